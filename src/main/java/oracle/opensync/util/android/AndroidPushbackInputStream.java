/*
 * Adapts a pushback stream that can hold up to size bytes to PushbackInput; a size of zero or less
 * throws IllegalArgumentException.
 */
package oracle.opensync.util.android;

import java.io.InputStream;
import java.io.PushbackInputStream;

import oracle.opensync.util.PushbackInput;

class AndroidPushbackInputStream extends PushbackInputStream implements PushbackInput
{
   public AndroidPushbackInputStream(InputStream in, int size)
   throws IllegalArgumentException
   {
      super(in, size);
   }

}
