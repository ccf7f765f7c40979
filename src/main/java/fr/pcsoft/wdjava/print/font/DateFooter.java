/*
 * Writes a dictionary to the document's PostScriptStream that holds the product description and
 * the current date, formatted with a pattern from the class's decoded string table.
 * ReportElement.writeBlock wraps this body in the index header and trailer. reset does nothing
 * because the element keeps only the document reference.
 */
package fr.pcsoft.wdjava.print.font;

import fr.pcsoft.wdjava.core.info.ProductInfo;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

class DateFooter extends ReportElement
{
	// Chaînes chiffrées, déchiffrées au chargement de la classe
	private final static String[] STRINGS = {decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars(""))};
	
	final PdfDocument document;
	
	DateFooter(PdfDocument document)
	{
		this.document = document;
	}
	
	/**
	 * Decodes in place by XORing each char with one of five keys, chosen by its position modulo 5,
	 * then interns the result so equal decoded strings share one instance.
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
				key = 21;
				break;
			case 1:
				key = 109;
				break;
			case 2:
				key = 19;
				break;
			case 3:
				key = 63;
				break;
			default:
				key = 101;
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
			chars[0] ^= 0x65;
		return chars;
	}
	
	@Override
	public void reset()
	{
	}

	@Override
	protected void writeBody(PdfDocument document) throws IOException
	{			
		PostScriptStream ps = document.getWriter();

		ps.writeDictOpen();

		// String.valueOf(220).substring(0, 2) yields "22", which is written between decoded
		// fragments.
		ps.    writeLines(STRINGS[3], String.valueOf(220).substring(0, 2), STRINGS[0], ProductInfo.getDescription(), STRINGS[1]);
		
		// A new SimpleDateFormat is built on each call, so the date is the moment the body is
		// written, not when the footer was created.
		ps.      writeLines(STRINGS[2], new SimpleDateFormat(STRINGS[4]).format(new Date()), "");
		ps.      writeDictEnd();
	}

}
