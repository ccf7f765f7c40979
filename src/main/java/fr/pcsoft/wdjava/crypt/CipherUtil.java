/*
 * Encrypts and decrypts byte arrays with a block cipher chosen by three int codes for key type,
 * block mode and padding. createCipher turns the codes into an algorithm/mode/padding
 * transformation for Cipher.getInstance, and createKey resizes the raw key to the fixed length
 * getKeySize gives for that key type. Outside ECB mode, encrypt puts the IV the provider produced
 * in front of the ciphertext and decrypt reads it back from that same leading block, so both calls
 * need the same codes and key. Failures are reported as CodedException with a message taken from
 * an entry of the strings table.
 */
package fr.pcsoft.wdjava.crypt;

import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;
import fr.pcsoft.wdjava.error.CodedException;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtil {

	//
	// Type de padding utilisé
	//
	public final static int	paddingNone	= 1;
	/**
	 * With paddingNone, encrypt zero-fills the input to a block multiple, and decrypt returns
	 * those zero bytes as part of the plaintext.
	 */
	public final static int	paddingPkcs	= 2;

	//
	// Mode de chiffrement utilisé
	//
	public final static int	blockModeEcb	= 1;
	/**
	 * Any mode other than ECB makes encrypt prepend, and decrypt expect, an IV one cipher block
	 * long.
	 */
	public final static int	blockModeCbc	= 2;

	//
	// Type de clef utilisée
	//
	public final static int	keyTypeAes			= 1;
	/**
	 * The key type selects both the algorithm name and the key length in bytes (16, 8 or 24) that
	 * createKey enforces.
	 */
	public final static int	keyTypeDes				= 2;
	public final static int	keyTypeTripleDes	= 3;

	/**
	 * Built once at class load; entries are read by fixed index for algorithm, mode and padding
	 * names and for error messages, so reordering them changes both the transformations and the
	 * messages.
	 */
	private static final String[] strings=new String[]
	{
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars(""))
	};
	
	
	/**
	 * XORs each char in place with a key picked by its position modulo 5, so positions 0, 5 and 10
	 * use 11 and position 7 uses 110; the input array is overwritten and the result is interned.
	 */
	private static String decode(char[] chiffre)
	{
		final int tailleTab=chiffre.length;
		for(int x=0;tailleTab>x;x++)
		{
			int i=chiffre[x];
			switch(x%5)
			{
				case 0:
					i^=11;
					break;
				case 1:
					i^=35;
					break;
				case 2:
					i^=110;
					break;
				case 3:
					i^=53;
					break;
				default:
					i^=36;
					break;
			}
			chiffre[x]=(char)i;
		} // boucle sur la taille de la chaine.
		return new String(chiffre).intern();
	}


	private static char[] toChars(String line)
	{
		char[] carac=line.toCharArray();
		// A one-character line gets an extra XOR with 36 here, on top of the XOR with 11 that
		// decode applies at position 0.
		if(carac.length<2)
		{
			carac[0]^=36;
		}
		return carac;
	} // toChars()













	//
	// Nom de l'algorithme selon le type de clef
	//
	private final static String getAlgorithmName(int keyType) throws CodedException {
		final String algo;
		// Shared by createCipher and createKey so the transformation and the SecretKeySpec name
		// the same algorithm; an unknown key type fails with the same message as an unavailable
		// algorithm.
		switch( keyType ) {
		case CipherUtil.keyTypeAes:
			algo = CipherUtil.strings[2];
			break;
		case CipherUtil.keyTypeDes:
			algo = CipherUtil.strings[1];
			break;
		case CipherUtil.keyTypeTripleDes:
			algo = CipherUtil.strings[3];
			break;
		default:
			throw new CodedException( MessageResources.getGroupMessage( CipherUtil.strings[0]  ) );
		}

		return algo;
	}

	//
	// Cree le Cipher algorithme/mode/padding
	//
	private final static Cipher createCipher(int keyType, int blockMode, int paddingMode) throws CodedException {
		// Parts are checked in order (key type, then mode, then padding), so an unknown key type
		// is reported before a bad mode or padding.
		StringBuilder cipherInstanceName = new StringBuilder();
		cipherInstanceName.append( getAlgorithmName(keyType) ).append('/');
		switch( blockMode ) {
		case CipherUtil.blockModeCbc:
			cipherInstanceName.append( CipherUtil.strings[4] );
			break;
		case CipherUtil.blockModeEcb:
			cipherInstanceName.append( CipherUtil.strings[8] );
			break;
		default:
			throw new CodedException( MessageResources.getGroupMessage( CipherUtil.strings[9] ) );
		}

		cipherInstanceName.append('/');
		switch( paddingMode ) {
		case CipherUtil.paddingPkcs:
			cipherInstanceName.append( CipherUtil.strings[5] );
			break;
		case CipherUtil.paddingNone:
			cipherInstanceName.append( CipherUtil.strings[6] );
			break;
		default:
			throw new CodedException( MessageResources.getGroupMessage( CipherUtil.strings[7] ) );
		}

		// Provider lookup failures map back to the key type and padding messages, so callers see
		// the same text as for an invalid code.
		try {
			return Cipher.getInstance(cipherInstanceName.toString());
		}
		catch( NoSuchAlgorithmException e ) {
			throw new CodedException( MessageResources.getGroupMessage( CipherUtil.strings[0] ), e.getMessage() );
		}
		catch( NoSuchPaddingException e ) {
			throw new CodedException( MessageResources.getGroupMessage( CipherUtil.strings[7] ), e.getMessage() );
		}
	}

	private final static SecretKey createKey(byte[] key, int keyType) throws CodedException {
		final int keySize = getKeySize(keyType);
		// A key of the wrong length is zero-filled or truncated, never rejected: a 10-byte key for
		// the 16-byte type gets 6 trailing zero bytes, and a 30-byte key for the 24-byte type
		// keeps its first 24.
		if( key.length != keySize ) {
			byte[] adjustedKey = new byte[keySize];
			System.arraycopy(key, 0, adjustedKey, 0, Math.min( keySize, key.length ) );
			key = adjustedKey;
		}
		return new SecretKeySpec(key, getAlgorithmName(keyType)); 
	}

	/**
	 * Dechiffre les donnees ; hors mode ECB, le IV est lu en tete des donnees.
	 */
	public final static byte[] decrypt(byte[] encryptedData, byte[] key, int keyType, int blockMode, int paddingMode) throws CodedException {

		final Cipher cipher = createCipher(keyType, blockMode, paddingMode);//throws CodedException

		try {
			// Reads the layout encrypt writes: the first getBlockSize() bytes are the IV and the
			// rest is ciphertext; with a 16-byte block, 48 input bytes give a 16-byte IV and 32
			// bytes to decrypt.
			if( blockMode != CipherUtil.blockModeEcb ) {
				int ivSize = cipher.getBlockSize();

				// Input no longer than one block leaves no ciphertext after the IV, so it is
				// rejected before any slicing.
				if( ivSize >= encryptedData.length ) {
					throw new CodedException( MessageResources.getGroupMessage( CipherUtil.strings[12] ) );
				}
				
				byte[] iv = new byte[ivSize];
				byte[] oList = new byte[encryptedData.length - ivSize];
				System.arraycopy(encryptedData, 0, iv, 0, iv.length); 
				System.arraycopy(encryptedData, iv.length, oList, 0, oList.length); 

				//deCryption
				IvParameterSpec spec = new IvParameterSpec(iv);
				cipher.init(Cipher.DECRYPT_MODE, createKey(key, keyType), spec);
				// Reassigned so the shared doFinal below only sees the ciphertext, not the IV.
				encryptedData = oList;
			}
			else {
				cipher.init(Cipher.DECRYPT_MODE, createKey(key, keyType));
			}

			return cipher.doFinal(encryptedData);
		}
		catch( InvalidKeyException e ) {
			// Key problems get their own message; every other failure, bad padding or wrong block
			// length included, maps to the generic decryption message.
			throw new CodedException( MessageResources.getGroupMessage( CipherUtil.strings[10] ), e.getMessage());
		}
		catch( Exception e ) {
			throw new CodedException( MessageResources.getGroupMessage( CipherUtil.strings[11] ), e.getMessage());
		}

	}

	private final static int getKeySize(int keyType) throws CodedException {
		int keySize;
		switch( keyType ) {
		case CipherUtil.keyTypeAes:
			keySize = 16;
			break;
		case CipherUtil.keyTypeDes:
			keySize = 8;
			break;
		case CipherUtil.keyTypeTripleDes:
			keySize = 24;
			break;
		default:
			throw new CodedException( MessageResources.getGroupMessage( CipherUtil.strings[0] ) );
		}
		return keySize;
	}

	/**
	 * Chiffre les donnees ; hors mode ECB, le IV est place en tete du resultat.
	 */
	public final static byte[] encrypt(byte[] oList, byte[] key, int keyType, int blockMode, int paddingMode) throws CodedException {
		final Cipher cipher;

		cipher = createCipher(keyType, blockMode, paddingMode);//throws CodedException

		try {
			//
			// Initialise le chiffrement avec la clef
			//
			cipher.init(Cipher.ENCRYPT_MODE, createKey(key, keyType));

			if( paddingMode == CipherUtil.paddingNone ) {

				int blockSize = cipher.getBlockSize();
				final int oListLen = oList.length;
				// Without padding the cipher needs a block multiple: 20 bytes with a 16-byte block
				// become ceil(20/16)*16 = 32, ending in 12 zero bytes that decrypt does not strip.
				if( (oListLen % blockSize) != 0 ) {
					// Complete les donnees jusqu'a un multiple de la taille de bloc
					byte[] currentData = new byte[blockSize * (int) Math.ceil((double) oListLen / blockSize)];
					System.arraycopy(oList, 0, currentData, 0, oListLen); 
					oList = currentData;
				}
			}

			byte[] encryptedData = cipher.doFinal(oList);
			byte[] iv = cipher.getIV();

			byte[] result = null;


			// The IV goes first, matching the slice decrypt takes; in ECB nothing is prepended,
			// even if getIV reports a value.
			if( iv != null && blockMode != CipherUtil.blockModeEcb ) {

				//
				// Retourner le IV + datas
				//
				result = new byte[encryptedData.length + iv.length];
				System.arraycopy(iv, 0, result, 0, iv.length); 
				System.arraycopy(encryptedData, 0, result, iv.length, encryptedData.length); 
			}
			else {
				result = encryptedData;
			}

			return result;
		}
		catch( InvalidKeyException e2 ) {
			// Same key message as decrypt; any other failure maps to the encryption message at
			// strings index 13.
			throw new CodedException( MessageResources.getGroupMessage( CipherUtil.strings[10] ), e2.getMessage());
		}
		catch( Exception e2 ) {
			throw new CodedException( MessageResources.getGroupMessage( CipherUtil.strings[13] ), e2.getMessage() );
		}

	}
}
