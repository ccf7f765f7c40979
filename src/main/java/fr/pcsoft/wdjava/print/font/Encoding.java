package fr.pcsoft.wdjava.print.font;

/**
 * Codage des caractères d'une police PDF standard (nom PDF du codage).
 */
public enum Encoding
{
	/**
	 * The value is the PDF name of the encoding, written out as given.
	 */
	WIN_ANSI("WinAnsiEncoding"),
	// Symbol et ZapfDingbats : leur codage propre, le codage standard n'y change rien.
	STANDARD("StandardEncoding");

	private final String value;

	private Encoding(String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}
}
