/*
 * Error from a native-library call, with a message and an optional detail that WDBaseException
 * receives.
 */
package fr.pcsoft.wdjava.jni;

import fr.pcsoft.wdjava.core.exceptions.WDBaseException;

public class WDJNIException extends WDBaseException
{
	public WDJNIException(String message)
	{
		super(message);
	}

	public WDJNIException(String message, String detail)
	{
		super(message, detail);
	}
}
