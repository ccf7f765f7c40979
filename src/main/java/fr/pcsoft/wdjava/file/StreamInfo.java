package fr.pcsoft.wdjava.file;

/**
 * Ce que l'en-tête d'un flux apprend sur son texte : le jeu de caractères indiqué par sa marque
 * d'ordre des octets, s'il en a une.
 */
public class StreamInfo
{
	/**
	 * null when no byte order mark was found, and also before analyze has run.
	 */
	private final String charset;

	StreamInfo(String charset)
	{
		this.charset = charset;
	}

	/**
	 * Le jeu de caractères de la marque d'en-tête, null si le flux n'en a pas.
	 */
	public String getCharset()
	{
		return charset;
	}
}
