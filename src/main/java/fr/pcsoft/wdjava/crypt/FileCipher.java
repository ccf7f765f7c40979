package fr.pcsoft.wdjava.crypt;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;
import fr.pcsoft.wdjava.file.FileLocator;
import fr.pcsoft.wdjava.file.FileOperations;
import fr.pcsoft.wdjava.file.WDFileException;

import java.io.File;
import java.io.IOException;

/**
 * Réalise les opérations de cryptage et décryptage de données ou de fichiers.<br>
 * Les classes permettant le cryptage seront différentes en fonction du mode de cryptage passé (clé secrète, PBE,...).
 */
public class FileCipher
{
	/**
	 * Aucun cryptage.
	 */
	public static final int MODE_PLAIN = 0;
	
	/**
	 * Cryptage par clé secrète (mode par défaut). La clé est limitée à ses 16 premiers caractères.
	 */
	public static final int MODE_SECRET_KEY = 1;
	
	/**
	 * Cryptage PBE (Password Based Encryption).
	 */
	public static final int MODE_PBE = 2;
	
	/**
	 * Mot de passe par défaut utilisé par les méthodes <code>encryptWithDefaultKey</code> et <code>decryptWithDefaultKey</code>.
	 */
	private static final String defaultKey = decodeString( toDecodableChars("") );
	
	private static final String[] messages = new String[]{
		/*00*/ decodeString( toDecodableChars("") ),
		/*01*/ decodeString( toDecodableChars("") ),
		/*02*/ decodeString( toDecodableChars("") ),
		/*03*/ decodeString( toDecodableChars("") ),
		/*04*/ decodeString( toDecodableChars("") ),
		/*05*/ decodeString( toDecodableChars("") ),
		/*06*/ decodeString( toDecodableChars("") ),
		/*07*/ decodeString( toDecodableChars("") ),
		/*08*/ decodeString( toDecodableChars("") ),
		/*09*/ decodeString( toDecodableChars("") )
	};
	
	
	/**
	 * Retourne la stratégie de cryptage/décryptage des données en fonction du type de technique passé en paramètre.
	 * 
	 * @param cryptMode le type de technique de cryptage
	 * @param password le mot de passe utilisé
	 * @return la stratégie de cryptage ou <code>null</code> si le mot de passe est vide pour un mode avec cryptage.
	 */
	private static CipherStrategy createStrategy( int cryptMode , String password )
	{
		CipherStrategy e = null;
		switch( cryptMode )
		{
			case MODE_PLAIN:
				// Aucun cryptage.
				e = new PlainStrategy();
				break;
				
			case MODE_PBE:
				// Cryptage PBE
				if( !password.equals( "" ) )
				{
					e = new PbeStrategy( password );
				}
				break;
				
			default:
				// Cryptage par clé secrète par défaut si le mot de passe n'est pas vide.
				if( !password.equals( "" ) )
				{
					e = new SecretKeyStrategy( password );
				}
				break;
		}
		
		return e;
	}
	
	private static void checkArguments( String password , int cryptMode ) throws CipherException
	{
		if( password.equals( "" ) && cryptMode != MODE_PLAIN )
		{
			throw new CipherException( MessageResources.getGroupMessage( messages[8] ) );
		}
		
		if( cryptMode < 0 || cryptMode > MODE_PBE )
		{
			throw new CipherException( MessageResources.getGroupMessage( messages[7] ) );
		}
	}
	
	/**
	 * Crypte le fichier dont le chemin est passé en paramètre vers le chemin destination indiqué avec la
	 * clé transmise et le mode de cryptage.<br>
	 * Les raisons possibles des problèmes peuvent être dues:
	 * <ul>
	 * <li>à l'indisponibilité du fichier source ou de son chemin</li>
	 * <li>impossible d'enregistrer la nouvelle version du fichier crypté à un autre endroit</li>
	 * <li>clé de cryptage invalide</li>
	 * <li>type de cryptage invalide</li>
	 * </ul>
	 * 
	 * @param srcFilePath le chemin du fichier à crypter.
	 * @param destFilePath le chemin du fichier crypté.
	 * @param password le mot de passe à utiliser pour crypter le fichier.
	 * @param cryptMode le mode de cryptage (constante <code>MODE_X</code>).
	 * @throws CipherException en cas de problème rencontré lors du cryptage.
	 * @throws WDFileException si le fichier source n'existe pas.
	 * @see #MODE_SECRET_KEY
	 * @see #MODE_PBE
	 * @see #MODE_PLAIN
	 */
	public static void encryptFile( String srcFilePath , String destFilePath , String password , int cryptMode ) throws CipherException ,
																												 WDFileException
	{
		checkArguments( password , cryptMode );
		
		File srcFile = FileLocator.getFile( srcFilePath );
		if( !srcFile.exists() )
		{
			// Le chemin ne correspond pas à un fichier existant sur la plate-forme ou n'a pu être résolu.
			throw new WDFileException( MessageResources.getGroupMessageWithArg( messages[0] , srcFilePath ) ,
					MessageResources.getGroupMessage( messages[1] ) );
		}
		
		if( cryptMode == MODE_PLAIN )
		{
			FileOperations.copyFile( srcFilePath , destFilePath , 0 , true , false );
		}
		else
		{
			File destFile = FileLocator.getFile( destFilePath );
			try
			{
				CipherStrategy cm = createStrategy( cryptMode , password );
				if( cm != null )
				{
					cm.encryptFile( srcFile , destFile );
				}
			}
			catch( Exception e )
			{
				throw new CipherException( MessageResources.getGroupMessage( messages[3] ) ,
						e instanceof IOException ? MessageResources.getGroupMessage( messages[2] ) : "" );
			}
		}
	}
	
	/**
	 * Décrypte le fichier dont le chemin est passé en paramètre vers le chemin destination indiqué avec la
	 * clé et le mode de cryptage bien spécifiés.<br>
	 * Les raisons possibles des problèmes peuvent être dues:
	 * <ul>
	 * <li>à l'indisponibilité du fichier source ou de son chemin</li>
	 * <li>impossible d'enregistrer la nouvelle version du fichier décrypté à un autre endroit</li>
	 * <li>clé de cryptage invalide</li>
	 * <li>type de cryptage invalide</li>
	 * </ul>
	 * 
	 * @param srcFilePath le chemin du fichier à décrypter.
	 * @param destFilePath le chemin du fichier décrypté.
	 * @param password le mot de passe à utiliser pour décrypter le fichier.
	 * @param cryptMode le mode de cryptage (constante <code>MODE_X</code>).
	 * @throws CipherException en cas de problème rencontré lors du décryptage.
	 * @throws WDFileException si le fichier source n'existe pas.
	 * @see #MODE_SECRET_KEY
	 * @see #MODE_PBE
	 * @see #MODE_PLAIN
	 */
	public static void decryptFile( String srcFilePath , String destFilePath , String password , int cryptMode ) throws CipherException , WDFileException
	{
		checkArguments( password , cryptMode );
		
		File srcFile = FileLocator.getFile( srcFilePath );
		if( !srcFile.exists() )
		{
			// Le chemin ne correspond pas à un fichier existant sur la plate-forme ou n'a pu être résolu.
			throw new WDFileException( MessageResources.getGroupMessageWithArg( messages[0] , srcFilePath ) ,
					MessageResources.getGroupMessage( messages[1] ) );
		}
		
		if( cryptMode == MODE_PLAIN )
		{
			FileOperations.copyFile( srcFilePath , destFilePath , 0 , true , false );
		}
		else
		{
			File destFile = FileLocator.getFile( destFilePath );
			try
			{
				CipherStrategy cm = createStrategy( cryptMode , password );
				if( cm != null )
				{
					cm.decryptFile( srcFile , destFile );
				}
			}
			catch( Exception e )
			{
				throw new CipherException( MessageResources.getGroupMessage( messages[5] ) ,
						e instanceof IOException ? MessageResources.getGroupMessage( messages[2] ) : "" );
			}
		}
	}
	
	/**
	 * Crypte les données transmises avec la clé et le mode de cryptage bien spécifiés.
	 * <p>
	 * Les raisons possibles des problèmes peuvent être dues:
	 * <ul>
	 * <li>clé de cryptage invalide</li>
	 * <li>type de cryptage invalide</li>
	 * </ul>
	 * 
	 * @param data bloc de données à crypter.
	 * @param password le mot de passe à utiliser pour crypter les données.
	 * @param cryptMode le mode de cryptage (constante <code>MODE_X</code>).
	 * @return les données cryptées, ou le tableau vide transmis s'il est vide.
	 * @throws CipherException en cas de problème rencontré lors du cryptage.
	 * @see #MODE_SECRET_KEY
	 * @see #MODE_PBE
	 * @see #MODE_PLAIN
	 */
	public static byte[] encryptBytes( byte[] data , String password , int cryptMode ) throws CipherException
	{
		checkArguments( password , cryptMode );
		
		if( data.length != 0 )
		{
			CipherStrategy cm = createStrategy( cryptMode , password );
			if( cm == null )
			{
				data = new byte[0];
			}
			else
			{
				try
				{
					data = cm.encryptData( data );
				}
				catch( Exception e )
				{
					throw new CipherException( e.getMessage() );
				}
			}
		}
		return data;
	}
	
	/**
	 * Décrypte les données transmises avec la clé et le mode de cryptage bien spécifiés.
	 * <p>
	 * Les raisons possibles des problèmes peuvent être dues:
	 * <ul>
	 * <li>clé de cryptage invalide</li>
	 * <li>type de cryptage invalide</li>
	 * </ul>
	 * 
	 * @param data bloc de données à décrypter.
	 * @param password le mot de passe à utiliser pour décrypter les données.
	 * @param cryptMode le mode de cryptage (constante <code>MODE_X</code>).
	 * @return les données décryptées, ou le tableau vide transmis s'il est vide.
	 * @throws CipherException en cas de problème rencontré lors du décryptage.
	 * @see #MODE_SECRET_KEY
	 * @see #MODE_PBE
	 * @see #MODE_PLAIN
	 */
	public static byte[] decryptBytes( byte[] data , String password , int cryptMode ) throws CipherException
	{
		checkArguments( password , cryptMode );
		
		if( data.length != 0 )
		{
			CipherStrategy cm = createStrategy( cryptMode , password );
			if( cm == null )
			{
				data = new byte[0];
			}
			else
			{
				try
				{
					data = cm.decryptData( data );
				}
				catch( Exception e )
				{
					throw new CipherException( MessageResources.getGroupMessage( messages[9] ) );
				}
			}
		}
		
		return data;
	}
	
	/**
	 * Crypte les données transmises en mode PBE à l'aide du mot de passe par défaut.
	 * 
	 * @param data tableau contenant les données à crypter.
	 * @return un tableau contenant les données cryptées, ou un tableau vide si un problème est survenu.
	 * @see #MODE_PBE
	 */
	public static byte[] encryptWithDefaultKey( byte[] data )
	{
		if( data.length != 0 )
		{
			CipherStrategy cm = new PbeStrategy( defaultKey );
			try
			{
				data = cm.encryptData( data );
			}
			catch( Exception e1 )
			{
				DebugLog.logException( messages[6] , e1 );
				data = new byte[0];
			}
		}
		return data;
	}
	
	/**
	 * Décrypte les données transmises en mode PBE à l'aide du mot de passe par défaut.
	 * 
	 * @param data données cryptées à décrypter
	 * @return un tableau contenant les données décryptées, ou un tableau vide si un problème est survenu.
	 * @see #MODE_PBE
	 */
	public static byte[] decryptWithDefaultKey( byte[] data )
	{
		if( data.length != 0 )
		{
			CipherStrategy cm = new PbeStrategy( defaultKey );
			try
			{
				data = cm.decryptData( data );
			}
			catch( Exception e )
			{
				DebugLog.logException( messages[4] , e );
				data = new byte[0];
			}
		}
		return data;
	}
	
	// Décode une chaîne masquée.
	private static String decodeString( char[] chars )
	{
		int length = chars.length;
		for( int index = 0 ; length > index ; index++ )
		{
			char current = chars[index];
			int mask;
			switch( index % 5 )
			{
				case 0:
					mask = 110;
					break;
				case 1:
					mask = 19;
					break;
				case 2:
					mask = 124;
					break;
				case 3:
					mask = 6;
					break;
				default:
					mask = 63;
					break;
			}
			chars[index] = (char) ( mask ^ current );
		}
		return new String( chars ).intern();
	}
	
	private static char[] toDecodableChars( String value )
	{
		char[] chars = value.toCharArray();
		if( chars.length < 2 )
		{
			chars[0] ^= 0x3f;
		}
		return chars;
	}
}
