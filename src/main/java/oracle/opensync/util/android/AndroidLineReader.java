/*
 * Adapts a line-numbering reader over the given reader to the LineInput interface, adding no
 * behavior of its own.
 */
package oracle.opensync.util.android;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.Reader;

import oracle.opensync.util.LineInput;

class AndroidLineReader extends LineNumberReader implements LineInput
{
   AndroidLineReader(Reader in) throws IOException
   {
      super(in);
   }
}
