/*
 * Adapts java.io.PushbackInputStream to PushbackInput; size sets how many bytes may be unread.
 */
package oracle.opensync.util.se.se4;

import java.io.InputStream;
import java.io.PushbackInputStream;

import oracle.opensync.util.PushbackInput;

class SEPushbackInputStream extends PushbackInputStream implements PushbackInput
{
	/**
	 * A size of zero or less throws IllegalArgumentException.
	 */
	public SEPushbackInputStream (InputStream in, int size) throws IllegalArgumentException
	{
		super(in, size);
	}
}
