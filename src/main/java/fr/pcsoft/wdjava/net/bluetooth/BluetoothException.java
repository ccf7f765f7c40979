/*
 * Checked exception for Bluetooth failures, holding only a message.
 */
package fr.pcsoft.wdjava.net.bluetooth;

public class BluetoothException extends Exception
{
	public BluetoothException(String message)
	{
		super(message);
	}
}
