/*
 * Adapts java.io.LineNumberReader to LineInput, so the standard class supplies line reading and
 * counting.
 */
package oracle.opensync.util.se.se4;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.Reader;

import oracle.opensync.util.LineInput;

class SELineReader extends LineNumberReader implements LineInput
{
	SELineReader (Reader reader) throws IOException
	{
		super(reader);
	}
}
