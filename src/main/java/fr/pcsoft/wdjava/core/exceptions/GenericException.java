package fr.pcsoft.wdjava.core.exceptions;

/**
 * Une exception qui peut avoir pour origine les raisons classiques ou tout autre raison.
 */
public class GenericException extends WDBaseException
{

	private int errorCode = 0;

	/**
	 * Génère une exception standard sans message.
	 */
	public GenericException()
	{
		super("");
	}

	public GenericException(final String message)
	{
		super(message);
	}

	public GenericException(final String title, final int errorCode)
	{
		super(title);
		this.errorCode = errorCode;
	}

	public GenericException(final String title, final String detail)
	{
		super(title, detail);
	}

	/**
	 * Retourne le code l'erreur.
	 * 
	 * @return le code erreur de l'exception
	 */
	@Override
	public int getErrorCode()
	{
		return errorCode;
	}

}
