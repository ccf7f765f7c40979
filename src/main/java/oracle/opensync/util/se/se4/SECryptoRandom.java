/*
 * Supplies random bytes from java.security.SecureRandom, seeded with the given bytes when one is
 * passed, self-seeded otherwise.
 */
package oracle.opensync.util.se.se4;

import java.security.SecureRandom;

import oracle.opensync.util.CryptoRandom;

/**
 * The seed is fixed at construction, and every getBytes call fills the whole buffer it is given.
 */
class SECryptoRandom implements CryptoRandom
{
	SecureRandom secureRandom;

	SECryptoRandom ()
	{
		this(null);
	}

	SECryptoRandom (final byte[] seed)
	{
		this.secureRandom = seed != null ? new SecureRandom(seed) : new SecureRandom();
	}
	
	@Override
	public void getBytes (byte[] buf)
	{
    	this.secureRandom.nextBytes(buf);
	}
}
