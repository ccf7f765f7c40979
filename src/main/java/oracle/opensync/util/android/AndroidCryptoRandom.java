/*
 * Supplies random bytes from a SecureRandom that is seeded with the given bytes when a seed is
 * passed, and self-seeded otherwise.
 */
package oracle.opensync.util.android;

import java.security.SecureRandom;

import oracle.opensync.util.CryptoRandom;

class AndroidCryptoRandom implements CryptoRandom 
{
   SecureRandom random;

   AndroidCryptoRandom(byte[] seed)
   {
      if (seed != null) {
	     random = new SecureRandom(seed);
       } else {
	     random = new SecureRandom();
      }
   }

   public void getBytes(byte[] buf) 
   {
      random.nextBytes(buf);
   }
}
