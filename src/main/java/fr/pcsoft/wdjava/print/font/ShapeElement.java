/*
 * Writes a dictionary that describes a drawn area, using two values read from the owner document.
 * It also refers by index to the page collection, the resources and its own TextElement buffer.
 * The constructor creates the buffer, and the buffer must have gone through its own writeBlock
 * before this body is written. The getters forward to the owner PdfDocument; after reset nulls
 * both owner and buffer, neither the getters nor writeBody can be used.
 */
package fr.pcsoft.wdjava.print.font;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ui.dessin.shape.DrawingArea;
import fr.pcsoft.wdjava.util.MathUtils;
import java.io.IOException;

public class ShapeElement extends ReportElement implements DrawingArea
{
	// Chaînes chiffrées, déchiffrées au chargement de la classe
	private final static String[] STRINGS = {decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars(""))};
	
	private TextElement buffer = null;
	private PdfDocument owner = null;
	
	ShapeElement(PdfDocument owner)
	{
		this.owner=owner;
		this.buffer = new TextElement();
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
				key = 15;
				break;
			case 1:
				key = 18;
				break;
			case 2:
				key = 57;
				break;
			case 3:
				key = 73;
				break;
			default:
				key = 120;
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
			chars[0] ^= 0x78;
		return chars;
	}
	
	/**
	 * Resets the buffer before dropping it, so the buffer's content is released too.
	 */
	@Override
	public void reset()
	{
		this.owner = null;
		if (this.buffer!=null)
		{
			this.buffer.reset();
			this.buffer = null;
		}
	}

	@Override
	protected void writeBody(PdfDocument document) throws IOException
	{
		// Both values pass through MathUtils.round with two places before being written, and the
		// same pair is written on two lines below.
		double y = MathUtils.round(this.getBaselineY(),2);
		double h = MathUtils.round(this.getLineHeight(),2);

		PostScriptStream ps = document.getWriter();

		ps.writeDictOpen();
		
		ps.writeLine(STRINGS[1]);
		
		// Both placeholder indexes read the same page collection index, and the assertions require
		// it to be above zero.
		int beginPlaceholderIndex=document.getPages().getIndex();
		int endPlaceholderIndex=document.getPages().getIndex();
		DebugLog.assertTrue(beginPlaceholderIndex>0, STRINGS[6]);
		DebugLog.assertTrue(endPlaceholderIndex>0, STRINGS[0]);
		
		ps.writeLines(STRINGS[4], String.valueOf(document.getPages().getIndex()),STRINGS[5]);
		
		ps. writeLines(STRINGS[3], String.valueOf(y), " ", String.valueOf(h), "");
		ps.writeLines(STRINGS[7], String.valueOf(y), " ", String.valueOf(h), "");
		
		ps.writeLines(STRINGS[9], String.valueOf(document.getResources().getIndex()),STRINGS[5]);
			
				// Only the buffer's own writeBlock sets its index, so the buffer must be written
				// before this shape; otherwise its index is still -1 and the assertion fails.
				DebugLog.assertTrue(this.buffer.getIndex()>0, STRINGS[2]);

		ps.writeLines(STRINGS[8],String.valueOf(this.buffer.getIndex()),STRINGS[5]);

		ps.writeDictEnd();
	}
	
	final PdfDocument getOwner()
	{
		return owner;
	}
	

	/**
	 * Each of these getters returns one value read from the owner document, so owner must not be
	 * null, and reset makes it null.
	 */
	public final double getPageWidth()
	{
		return owner.getMarginLeft();
	}
	
	public final double getPageHeight()
	{
		return owner.getMarginTop();
	}

			public final double getCursorX()
			{
					return owner.getMarginBottom();
			}
		
		
			public final double getCursorY()
			{
					return owner.getMarginRight();
			}
		
		
			public final double getLineHeight()
			{
					return owner.getPageHeight();
			}


			public final double getBaselineY()
			{
					return owner.getPageWidth();
			}

	final TextElement getBuffer()
	{
		return buffer;
	}
}
