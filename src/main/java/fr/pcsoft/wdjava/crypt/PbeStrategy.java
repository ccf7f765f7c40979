/*
 * Encrypts and decrypts files and byte arrays with password-based encryption. Every operation
 * rebuilds the key from the stored password, SALT and ITERATION_COUNT through the key factory
 * named by keyAlgorithm. It then gets a Cipher for the key's algorithm and initialises it with a
 * PBEParameterSpec holding the same salt and count. File methods stream 1024-byte chunks through
 * cipher streams. Data methods run the whole array through doFinal and CoreCodec, so output from
 * encryptData must go back through decryptData.
 */
package fr.pcsoft.wdjava.crypt;

import fr.pcsoft.wdjava.core.datetime.CoreCodec;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

class PbeStrategy extends CipherStrategy
{
	/**
	 * Nombre d'itérations utilisé pour la dérivation de la clé.
	 */
	private static final int ITERATION_COUNT = 19;
	
	/**
	 * Nom de l'algorithme de la fabrique de clés PBE.
	 */
	private static final String keyAlgorithm = decodeString( toDecodableChars("") );

	/**
	 * Sel utilisé pour la dérivation de la clé (vide).
	 */
	private static final byte[] SALT = new byte[0];
	
	/**
	 * Mot de passe à l'origine du cryptage.
	 */
	private final String password;	
	
	/**
	 * Initialise la technique de cryptage avec la clé donnée.
	 * 
	 * @param key Le mot de passe.
	 */
	PbeStrategy( String key )
	{
		// The password is kept as given and turned into a fresh char array at each call, so one
		// instance can serve any number of operations.
		this.password = key;
	}
	
	// Décode une chaîne masquée.
	private static String decodeString( char[] chars )
	{
		// Each character is XORed with a mask chosen by its position modulo 5; for example, index
		// 7 gives 7 % 5 = 2 and mask 10. The array passed in is changed in place, and the result
		// is interned.
		int length = chars.length;
		for( int index = 0 ; length > index ; index++ )
		{
			char current = chars[index];
			int mask;
			switch( index % 5 )
			{
				case 0:
					mask = 90;
					break;
				case 1:
					mask = 49;
					break;
				case 2:
					mask = 10;
					break;
				case 3:
					mask = 60;
					break;
				default:
					mask = 117;
					break;
			}
			chars[index] = (char) ( mask ^ current );
		}
		return new String( chars ).intern();
	}
	
	private static char[] toDecodableChars( String value )
	{
		char[] chars = value.toCharArray();
		// Only arrays shorter than two characters have their first character XORed with 0x75;
		// longer arrays are returned unchanged.
		if( chars.length < 2 )
		{
			chars[0] ^= 0x75;
		}
		return chars;
	}
	
	@Override
	public void decryptFile( File protectedFile , File outputFile ) throws Exception
	{
    	InputStream fis = null;
    	OutputStream fos = null;
		// The salt and iteration count here must match those used at encryption, or decryption
		// yields wrong bytes or an exception from the cipher.
		PBEKeySpec keySpec = new PBEKeySpec( password.toCharArray(), SALT , ITERATION_COUNT );
		SecretKey key = SecretKeyFactory.getInstance( keyAlgorithm ).generateSecret( keySpec );
        // The cipher is requested under the name the generated key reports, so its algorithm
        // always follows the key factory's.
        Cipher cipher = Cipher.getInstance( key.getAlgorithm() );
		cipher.init( Cipher.DECRYPT_MODE , key , new PBEParameterSpec( SALT , ITERATION_COUNT ) );
		try
		{
			// Deciphering happens on read: bytes come out of the CipherInputStream already
			// decrypted and are copied unchanged.
			fis = new CipherInputStream( new FileInputStream( protectedFile ) , cipher );
			fos = new FileOutputStream(  outputFile );
			int nbBytesRead;
			byte buff[] = new byte[1024];
			// read returns -1 only at end of stream, so a zero-length read just writes nothing and
			// the loop goes on.
			while( ( nbBytesRead = fis.read( buff ) ) >= 0 )
			{
				fos.write( buff , 0 , nbBytesRead );
			}		
		}
		catch( IOException e )
		{
			throw e;
		}
		finally
		{
			try
			{
				if( fis != null ) fis.close();
				if( fos != null ) fos.close();
			}
			catch( IOException e1 )
			{
				throw e1;
			}
		}
	}
	
	@Override
	public byte[] encryptData( byte[] originalData ) throws Exception
	{
		PBEKeySpec keySpec = new PBEKeySpec( password.toCharArray(), SALT , ITERATION_COUNT );
		SecretKey key = SecretKeyFactory.getInstance( keyAlgorithm ).generateSecret( keySpec );
        Cipher cipher = Cipher.getInstance( key.getAlgorithm() );
		cipher.init( Cipher.ENCRYPT_MODE , key , new PBEParameterSpec( SALT , ITERATION_COUNT ) );
		// doFinal handles the whole array in one pass, and its output is then passed through
		// CoreCodec.encode, which decryptData undoes first.
		return CoreCodec.encode( cipher.doFinal( originalData ) );
	}
	
	@Override
	public void encryptFile( File srcFile , File destFile ) throws Exception
	{
    	InputStream fis = null;
    	OutputStream fos = null;
		PBEKeySpec keySpec = new PBEKeySpec( password.toCharArray(), SALT , ITERATION_COUNT );
		SecretKey key = SecretKeyFactory.getInstance( keyAlgorithm ).generateSecret( keySpec );
        Cipher cipher = Cipher.getInstance( key.getAlgorithm() );
		cipher.init( Cipher.ENCRYPT_MODE , key , new PBEParameterSpec( SALT , ITERATION_COUNT ) );
		try
		{
			fis = new FileInputStream( srcFile );
			// Encryption happens on write, so the plain bytes read from srcFile are copied into
			// the CipherOutputStream.
			fos = new CipherOutputStream( new FileOutputStream( destFile ) , cipher );
			int nbBytesRead;
			byte buff[] = new byte[1024];
			while( ( nbBytesRead = fis.read( buff ) ) >= 0 )
			{
				fos.write( buff , 0 , nbBytesRead );
			}			
		}
		catch( IOException e )
		{
			throw e;
		}
		finally
		{
			// Closing the CipherOutputStream finishes the cipher and writes its final block, so
			// destFile is incomplete until fos.close() runs.
			try
			{
				if( fis != null ) fis.close();
				if( fos != null ) fos.close();
			}
			catch( IOException e1 )
			{
				throw e1;
			}
		}
	}
	
	@Override
	public byte[] decryptData( byte[] protectedData ) throws Exception
	{
		PBEKeySpec keySpec = new PBEKeySpec( password.toCharArray(), SALT , ITERATION_COUNT );
		SecretKey key = SecretKeyFactory.getInstance( keyAlgorithm ).generateSecret( keySpec );
		// Decoding must come before doFinal because encryptData encodes after enciphering; the
		// steps run in reverse order.
		protectedData = CoreCodec.decode( protectedData );
        Cipher cipher = Cipher.getInstance( key.getAlgorithm() );
		cipher.init( Cipher.DECRYPT_MODE , key , new PBEParameterSpec( SALT , ITERATION_COUNT ) );
		return cipher.doFinal( protectedData ); 
	}
}
