/*
 * Base class for every element written to the PostScriptStream. writeBlock stamps the element with
 * its index, writes that index in a header, delegates to the subclass's writeBody, and then closes
 * with a trailer line. Subclasses supply only the body and reset, which releases what they hold.
 */
package fr.pcsoft.wdjava.print.font;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import java.io.IOException;

public abstract class ReportElement
{
	// Chaînes chiffrées, déchiffrées au chargement de la classe
	private final static String[] STRINGS = {decode(toChars("")),
			decode(toChars("")),
			decode(toChars(""))};
	
	/**
	 * Index de l'objet dans la collection d'objet.
	 */
	protected int index=-1;
	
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
				key = 47;
				break;
			case 1:
				key = 7;
				break;
			case 2:
				key = 97;
				break;
			case 3:
				key = 102;
				break;
			default:
				key = 94;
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
			chars[0] ^= 0x5e;
		return chars;
	}
		
	/**
	 * Écrit l'objet sous l'index donné, encadré de son en-tête et de sa fin.
	 */
	public final void writeBlock(final int index,final PdfDocument document) throws IOException
	{
	  // Expects the index to still be at its initial -1, meaning this element has not yet been
	  // through writeBlock.
	  DebugLog.assertTrue(this.getIndex()==-1, STRINGS[1]);
	  // The index must be stored before the header is written, because getIndex() supplies the
	  // number written on the next line.
	  this.index=index;
		
		PostScriptStream ps = document.getWriter();

		ps.writeLines(String.valueOf(this.getIndex()), STRINGS[2]);
	  
		this.writeBody(document);
  	
  	// The trailer is written only after writeBody returns; if writeBody throws IOException, no
  	// trailer is written.
  	ps.writeLine(STRINGS[0]);
	}
		
	public final int getIndex()
	{
		return this.index;
	}
	
	protected abstract void writeBody(PdfDocument document) throws IOException;
	
	public abstract void reset();
}
