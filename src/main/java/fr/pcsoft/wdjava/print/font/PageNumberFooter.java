/*
 * Writes a small dictionary that includes the current index of the document's page collection,
 * framed by fixed decoded strings. Like the date footer, it keeps only the document reference, so
 * reset has nothing to clear.
 */
package fr.pcsoft.wdjava.print.font;

import java.io.IOException;

class PageNumberFooter extends ReportElement
{
	// Chaînes chiffrées, déchiffrées au chargement de la classe
	private final static String[] STRINGS = {decode(toChars("")), decode(toChars("")), decode(toChars(""))};
	
	final PdfDocument document;
	
	PageNumberFooter(PdfDocument document)
	{
				this.document = document;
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
				key = 93;
				break;
			case 1:
				key = 94;
				break;
			case 2:
				key = 124;
				break;
			case 3:
				key = 26;
				break;
			default:
				key = 60;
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
			chars[0] ^= 0x3c;
		return chars;
	}
	
	@Override
	public void reset()
	{
	}

	@Override
	protected void writeBody(PdfDocument document) throws IOException
	{		
				PostScriptStream writer = document.getWriter();
				
				writer.writeDictOpen();
				
				writer.   writeLine(STRINGS[2]);
				// The page collection's index is read when the body is written, not when the
				// footer is built, so the number reflects the document's state at write time.
				writer.   writeLines(STRINGS[1],String.valueOf(document.getPages().getIndex()),STRINGS[0]);
				writer.writeDictEnd();
	}
}
