/*
 * Writes a dictionary with column and row counts and a declared length, then copies the raw bytes
 * of an InputStream after it, ending with a newline and an empty record. The input can be consumed
 * only once: writeBody reads it to the end and then drops the reference, as reset also does.
 */
package fr.pcsoft.wdjava.print.font;

import java.io.IOException;
import java.io.InputStream;

public class StreamElement extends ReportElement
{
	// Chaînes chiffrées, déchiffrées au chargement de la classe
	private final static String[] STRINGS = {decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars(""))};

	private int columns = 0;
	private int rows = 0;
	
	private long length = 0;
	
	private InputStream input;

	/**
	 * The length is written exactly as given and is never compared with the number of bytes
	 * actually copied from the input.
	 */
	public StreamElement(InputStream input, int columns, int rows, long length)
	{
		super();
		this.columns = columns;
		this.rows = rows;
		this.length = length;
		this.input = input;
	}
	
	private static String decode(char[] chars)
	{
		int length = chars.length;
		for (int i = 0; length > i; i++)
		{
			char c = chars[i];
			int key;
			switch (i % 5)
			{
			case 0:
				key = 125;
				break;
			case 1:
				key = 29;
				break;
			case 2:
				key = 2;
				break;
			case 3:
				key = 21;
				break;
			default:
				key = 44;
				break;
			}
			chars[i] = (char) (key ^ c);
		}
		return new String(chars).intern();
	}
	
	private static char[] toChars(String s)
	{
		char[] chars = s.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 0x2c;
		return chars;
	}
	
	@Override
	public void reset()
	{
		this.input = null;
	}

	@Override
	protected void writeBody(PdfDocument document) throws IOException
	{
		PostScriptStream writer = document.getWriter();
		
		writer.writeDictOpen();
		
		writer.   writeLine(STRINGS[6]);
		writer. writeLine(STRINGS[7]);
		writer. writeLine(STRINGS[3]);
		writer.writeLines(STRINGS[1], String.valueOf(columns));
		writer.writeLines(STRINGS[2], String.valueOf(rows));
		writer.   writeLine(STRINGS[5]);
		writer. writeLine(STRINGS[0]);
		writer.writeLines(STRINGS[4], String.valueOf(length));
		
		writer.writeDictEnd();
		writer.writeEmptyLine();
		
		int charCode;
		// Copies through a 4092-byte buffer (4*1023); read returns -1 at end of stream, which ends
		// the loop, and each pass writes exactly the count just read.
		byte[] buffer = new byte[4*1023];
		while ((charCode = input.read(buffer)) >= 0)
			writer.write(buffer,0,charCode);

		writer.writeNewline();
		writer.writeEmptyRecord();
		
		// The stream is not closed here; only the reference is released, so the element cannot be
		// written a second time.
		this.input = null;
	}
}
