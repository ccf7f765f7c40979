/*
 * Raised by the file functions with a message, an optional detail such as an IOException message,
 * or a numeric code.
 */
package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.error.CodedException;

/**
 * Erreur d'une fonction de fichier.
 */
public class WDFileException extends CodedException
{
	public WDFileException(String message)
	{
		super(message);
	}

	public WDFileException(String message, String detail)
	{
		super(message, detail);
	}

	public WDFileException(int code, String message)
	{
		super(code, message);
	}
}
