/*
 * Encrypts and decrypts files and byte arrays with a secret key built directly from the bytes of
 * the stored key string, with no derivation step. Each call wraps CoreText.toBytes(key) in a
 * SecretKeySpec and gets a Cipher under the one transformation name, which serves both as key
 * algorithm and cipher transformation. Files stream in 1024-byte chunks through cipher streams.
 * Arrays go through doFinal and are encoded with CoreCodec after encryption and decoded before
 * decryption.
 */
package fr.pcsoft.wdjava.crypt;

import fr.pcsoft.wdjava.core.datetime.CoreCodec;
import fr.pcsoft.wdjava.core.CoreText;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

class SecretKeyStrategy extends CipherStrategy
{	
	/**
	 * Chaîne contenant le mot clé transmis lors de l'instanciation de l'objet, limitée à 16 caractères.
	 */
	private final String key;
	
	/**
	 * Resolved once at class load and shared by every instance and call.
	 */
	private final static String transformation = decodeString( toDecodableChars("") );
	 	
	/**
	 * Initialise la technique de cryptage avec la clé donnée.
	 * 
	 * @param key la chaîne de la clé.
	 */
	SecretKeyStrategy( String key )
	{
		// Keys longer than 16 characters keep only their first 16; a 20-character key keeps
		// indices 0 to 15, and shorter keys stay whole. If the resulting bytes are not a key
		// length the cipher accepts, cipher.init throws.
		this.key = ( key.length() > 16 )? key.substring( 0 , 16 ) : key;
	}
	
	// Décode une chaîne masquée.
	private static String decodeString( char[] chars )
	{
		// Each character is XORed with a mask picked by its position modulo 5; for example, index
		// 3 gives mask 112 and index 5 wraps back to mask 92. The array is changed in place, and
		// the result is interned.
		int length = chars.length;
		for( int index = 0 ; length > index ; index++ )
		{
			char current = chars[index];
			int mask;
			switch( index % 5 )
			{
				case 0:
					mask = 92;
					break;
				case 1:
					mask = 1;
					break;
				case 2:
					mask = 13;
					break;
				case 3:
					mask = 112;
					break;
				default:
					mask = 39;
					break;
			}
			chars[index] = (char) ( mask ^ current );
		}
		return new String( chars ).intern();
	}
	
	private static char[] toDecodableChars( String value )
	{
		char[] chars = value.toCharArray();
		// Only arrays shorter than two characters have their first character XORed with 0x27.
		if( chars.length < 2 )
		{
			chars[0] ^= 0x27;
		}
		return chars;
	}
	
	@Override
	public void decryptFile( File protectedFile , File outputFile ) throws Exception
	{
    	InputStream fis = null;
    	OutputStream fos = null;
		// A new key spec and cipher are built on every call, so no cipher state carries over
		// between operations.
		SecretKeySpec skeySpec = new SecretKeySpec( CoreText.toBytes( key ) , transformation );
        Cipher cipher = Cipher.getInstance( transformation );
        cipher.init( Cipher.DECRYPT_MODE , skeySpec );
		try
		{
			// Bytes are deciphered as they are read and copied unchanged into outputFile.
			fis = new CipherInputStream( new FileInputStream( protectedFile ) , cipher );
			fos = new FileOutputStream(  outputFile );
			int nbBytesRead;
			byte buff[] = new byte[1024];
			// The loop stops only when read returns -1 at end of stream.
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
		SecretKeySpec skeySpec = new SecretKeySpec( CoreText.toBytes( key ) , transformation);
        Cipher cipher = Cipher.getInstance( transformation );
        cipher.init( Cipher.ENCRYPT_MODE, skeySpec );		
		// The encrypted bytes are passed through CoreCodec.encode, which decryptData reverses
		// before deciphering.
		return CoreCodec.encode( cipher.doFinal( originalData ) );
	}
	
	@Override
	public void encryptFile( File srcFile , File destFile ) throws Exception
	{
    	InputStream fis = null;
    	OutputStream fos = null;
		SecretKeySpec skeySpec = new SecretKeySpec( CoreText.toBytes( key ) , transformation);
        Cipher cipher = Cipher.getInstance( transformation );
        cipher.init( Cipher.ENCRYPT_MODE , skeySpec );
		try
		{
			fis = new FileInputStream( srcFile );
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
			try
			{
				// Closing the CipherOutputStream finishes the cipher and writes its last block, so
				// destFile is complete only after this close.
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
		SecretKeySpec skeySpec = new SecretKeySpec( CoreText.toBytes( key ) , transformation );
		// Decoding comes first because encryptData encodes after enciphering.
		protectedData = CoreCodec.decode( protectedData );		
        Cipher cipher = Cipher.getInstance( transformation );
        cipher.init( Cipher.DECRYPT_MODE , skeySpec );
		return cipher.doFinal( protectedData ); 
	}
}
