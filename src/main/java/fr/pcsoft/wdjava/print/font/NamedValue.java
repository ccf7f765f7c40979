/*
 * Emits a dictionary that pairs a text with the value of an Encoding, after two fixed lines from
 * the decoded string table. The constructor sets the text and Encoding, and reset clears them.
 * writeBody must therefore run before reset; otherwise getValue() returns null and calling
 * getValue() on it throws a NullPointerException.
 */
package fr.pcsoft.wdjava.print.font;

import java.io.IOException;

public class NamedValue extends ReportElement
{
	// Chaînes chiffrées, déchiffrées au chargement de la classe
	private final static String[] STRINGS = {decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars(""))};
	
	private String text;
	private Encoding value;
	
	public NamedValue(String text, Encoding value)
	{
		this.text = text;
		this.value = value;
	}
	
	/**
	 * Uses the same XOR scheme as the other elements, but with this class's own five keys, and
	 * interns the output.
	 */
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
				key = 57;
				break;
			case 1:
				key = 85;
				break;
			case 2:
				key = 40;
				break;
			case 3:
				key = 109;
				break;
			default:
				key = 50;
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
			chars[0] ^= 0x32;
		return chars;
	}
	
	/**
	 * Drops both references so the element no longer holds the text or the Encoding once it has
	 * been written.
	 */
	@Override
	public void reset()
	{
		this.text = null;
		this.value = null;
	}

	@Override
	protected void writeBody(PdfDocument document) throws IOException
	{		
		PostScriptStream ps = document.getWriter();
		
		ps.writeDictOpen();
		
		ps.writeLine(STRINGS[1]);
		ps. writeLine(STRINGS[3]);
		ps. writeLines(STRINGS[2],this.getText());
		// Writes the value returned by the Encoding, not the object itself, so the value field
		// must be non-null here.
		ps.writeLines(STRINGS[0],this.getValue().getValue());
		ps.writeDictEnd();
		
	}

	public final String getText()
	{
		return text;
	}

	public final Encoding getValue()
	{
		return value;
	}
}
