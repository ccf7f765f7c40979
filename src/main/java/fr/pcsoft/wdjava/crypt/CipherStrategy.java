package fr.pcsoft.wdjava.crypt;

import java.io.File;

abstract class CipherStrategy
{
	/**
	 * Crypte le fichier source donné vers le fichier destination indiqué.
	 * 
	 * @param srcFile
	 *           Référence au fichier source.
	 * @param destFile
	 *           Référence au nouveau fichier crypté.
	 * @throws Exception
	 *            Si une erreur est rencontrée.
	 */
	public abstract void encryptFile( File srcFile , File destFile ) throws Exception;
	
	/**
	 * Décrypte le fichier source donné.
	 * 
	 * @param protectedFile
	 *           Référence au fichier source.
	 * @param outputFile
	 *           Référence au fichier en sortie.
	 * @throws Exception
	 *            Si une erreur est rencontrée.
	 */
	public abstract void decryptFile( File protectedFile , File outputFile ) throws Exception;
	
	/**
	 * Crypte le tableau de données donné.
	 * 
	 * @param originalData le tableau de données à crypter.
	 * @return Le tableau contenant les données cryptées.
	 * @throws Exception
	 *            Si une erreur est rencontrée.
	 */
	public abstract byte[] encryptData( byte[] originalData ) throws Exception;
	
	/**
	 * Décrypte le tableau de données donné.
	 * 
	 * @param protectedData le tableau de données à décrypter.
	 * @return le tableau contenant les données décryptées.
	 * @throws Exception
	 *            Si une erreur est rencontrée.
	 */
	public abstract byte[] decryptData( byte[] protectedData ) throws Exception;
}
