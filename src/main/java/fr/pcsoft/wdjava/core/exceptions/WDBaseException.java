package fr.pcsoft.wdjava.core.exceptions;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Exception de base
 */
public abstract class WDBaseException extends Exception
{

	private String detail = null;

	/**
	 * Créé un message avec pour valeur le descriptif fournit (vide si null)
	 * 
	 * @param message le message descriptif de l'exception
	 */
	public WDBaseException(String message)
	{
		super(message != null ? message : "");
	}

	public WDBaseException(String message, String detail)
	{
		super(message);
		this.detail = detail;
	}

	public String getHint()
	{
		return "";
	}

	public String getDetail()
	{
		return detail != null ? detail : "";
	}

	public double getRatio()
	{
		return 0;
	}

	public boolean isRecoverable()
	{
		return false;
	}

	public boolean isBlocking()
	{
		return false;
	}

	public WDObjet getPayload()
	{
		return null;
	}

	public String getSource()
	{
		return "";
	}

	public long getTimestamp()
	{
		return 0;
	}

	public int getSeverity()
	{
		return 0;
	}

	/**
	 * Retourne le code l'erreur.
	 * 
	 * @return 0: correspond à la valeur par défaut : l'erreur n'a pas de code traduisible en wlangage
	 */
	public int getErrorCode()
	{
		return 0;
	}

}
