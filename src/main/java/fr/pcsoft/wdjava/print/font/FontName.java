/*
 * The 14 standard PDF fonts, each pairing its PostScript name with an Encoding. The font classes
 * read both through the constant returned by their getFontName, and getFontByName maps a name back
 * to its constant.
 */
package fr.pcsoft.wdjava.print.font;

/**
 * Les 14 polices standard du PDF (nom PostScript et codage).
 */
public enum FontName
{
	COURIER("Courier", Encoding.WIN_ANSI),
	COURIER_BOLD("Courier-Bold", Encoding.WIN_ANSI),
	COURIER_OBLIQUE("Courier-Oblique", Encoding.WIN_ANSI),
	COURIER_BOLD_OBLIQUE("Courier-BoldOblique", Encoding.WIN_ANSI),
	HELVETICA("Helvetica", Encoding.WIN_ANSI),
	HELVETICA_BOLD("Helvetica-Bold", Encoding.WIN_ANSI),
	HELVETICA_OBLIQUE("Helvetica-Oblique", Encoding.WIN_ANSI),
	HELVETICA_BOLD_OBLIQUE("Helvetica-BoldOblique", Encoding.WIN_ANSI),
	TIMES("Times-Roman", Encoding.WIN_ANSI),
	TIMES_BOLD("Times-Bold", Encoding.WIN_ANSI),
	TIMES_ITALIC("Times-Italic", Encoding.WIN_ANSI),
	TIMES_BOLD_ITALIC("Times-BoldItalic", Encoding.WIN_ANSI),
	/**
	 * Symbol and ZapfDingbats are the only constants using STANDARD; the twelve others use
	 * WIN_ANSI.
	 */
	SYMBOL("Symbol", Encoding.STANDARD),
	ZAPFDINGBATS("ZapfDingbats", Encoding.STANDARD);

	private final String name;
	private final Encoding encoding;

	private FontName(String name, Encoding encoding)
	{
		this.name = name;
		this.encoding = encoding;
	}

	public String getName()
	{
		return name;
	}

	public Encoding getEncoding()
	{
		return encoding;
	}

	/** La police de ce nom PostScript, sans tenir compte de la casse ; null si aucune. */
	public static FontName getFontByName(String name)
	{
		if (name != null)
		{
			for (FontName font : values())
			{
				// The full PostScript name must match, and the first constant in declaration order
				// wins: "times-roman" finds TIMES, but "Times" finds nothing, since only
				// "Times-Roman" is stored.
				if (font.name.equalsIgnoreCase(name))
				{
					return font;
				}
			}
		}
		return null;
	}
}
