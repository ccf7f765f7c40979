package fr.pcsoft.wdjava.crypt;

import fr.pcsoft.wdjava.core.datetime.CoreCodec;

import java.io.File;

class PlainStrategy extends CipherStrategy
{
	@Override
	public void encryptFile( File srcFile , File destFile ) throws Exception
	{
		// Ne fait rien mais ne déclenche pas d'échec..
	}
	
	@Override
	public void decryptFile( File protectedFile , File outputFile ) throws Exception
	{
		// Ne fait rien mais ne déclenche pas d'échec..
	}
	
	@Override
	public byte[] encryptData( byte[] originalData ) throws Exception
	{
		return CoreCodec.encode( originalData );		
	}
	
	@Override
	public byte[] decryptData( byte[] protectedData ) throws Exception
	{
		return CoreCodec.decode( protectedData );
	}
}
