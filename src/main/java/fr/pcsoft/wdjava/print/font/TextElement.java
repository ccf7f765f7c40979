package fr.pcsoft.wdjava.print.font;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.util.MathUtils;
import java.io.IOException;

public class TextElement extends ReportElement
{
	// Chaînes chiffrées, déchiffrées au chargement de la classe
	private final static String[] STRINGS = {decode(toChars("")), decode(toChars(""))};
	
	private StringBuilder content = new StringBuilder();
	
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
				key = 49;
				break;
			case 1:
				key = 76;
				break;
			case 2:
				key = 14;
				break;
			case 3:
				key = 92;
				break;
			default:
				key = 53;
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
			chars[0] ^= 0x35;
		return chars;
	}

	@Override
	public void reset()
	{
		this.content = null;
	}

	@Override
	protected void writeBody(PdfDocument document) throws IOException
	{
		PostScriptStream ps = document.getWriter();

		ps.writeDictOpen();
		
		String content = this.content.toString();
		// En mode débogage, le contenu est écrit sans compression
		if (DebugLog.isDebugMode())
		{
			ps.      writeLines(STRINGS[0], String.valueOf(content.length()));
			ps.writeDictEnd();
			ps.writeEmptyLine();
			ps.writeLine(content);
			ps.writeEmptyRecord();
		}
		else
		{
			ps.writeLine(STRINGS[1]);
			byte[] data = ps.compressToBytes(content);
			ps.      writeLines(STRINGS[0], String.valueOf(data.length));
			ps.writeDictEnd();
			ps.writeEmptyLine();
			ps.write(data);
			ps.writeNewline();
			ps.writeEmptyRecord();
		}
		
		this.content = null;
	}
	
	/**
	 * Inclut du texte à la suite du texte existant.
	 */
	public final TextElement append(String string)
	{
		this.content.append(string);
		return this;
	}
	
	/**
	 * Inclut un nombre à la suite du texte existant.
	 */
	public final TextElement append(int number)
	{
		this.content.append(number);
		return this;
	}
	
	/**
	 * Inclut un nombre, arrondi à deux décimales, à la suite du texte existant.
	 */
	public final TextElement append(float number)
	{
		this.content.append(MathUtils.round(number,2));
		return this;
	}
	
	/**
	 * Inclut un nombre, arrondi à deux décimales, à la suite du texte existant.
	 */
	public final TextElement append(double number)
	{
		this.content.append(MathUtils.round(number,2));
		return this;
	}
	
	/**
	 * Inclut un caractère à la suite du texte existant.
	 */
	public final TextElement append(char ch)
	{
		this.content.append(ch);
		return this;
	}
	
}
