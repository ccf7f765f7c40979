package fr.pcsoft.wdjava.crypt;

import fr.pcsoft.wdjava.core.exceptions.WDBaseException;

/**
 * Classe permettant de remonter les erreurs rencontrées lors du cryptage ou
 * du décryptage des données ou des fichiers.
 */
public class CipherException extends WDBaseException
{
	public CipherException( String strMessage )
	{
		super( strMessage );
	}
	public CipherException( String strMessage , String strDetail )
	{
		super( strMessage , strDetail );
	}
}
