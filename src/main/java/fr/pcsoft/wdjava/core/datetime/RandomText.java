/*
 * Builds random strings of a requested length, either by drawing each character from a
 * caller-supplied set or, when no set is given, by mixing letter-digit pairs, predefined format
 * patterns filled with one digit, and a short run of separator characters. The two private helpers
 * each pick one character from a built-in alphabet. generate is the only entry point and creates a
 * fresh Random for each call.
 */
package fr.pcsoft.wdjava.core.datetime;

import java.util.Random;

public class RandomText
{
   private final static String[] alphabets = new String[]
   {
       decodeString(toChars("")), decodeString(toChars("")),
   };

   private final static String pattern[] = new String[]
   {
       decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
       decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
       decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), };

   final static private char randomLetter(Random iRandom)
   {
      // The modulus 39 bounds the index into the second alphabet, so that entry must hold at least
      // 39 characters.
      return alphabets[1].charAt(Math.abs(iRandom.nextInt()) % 39);
   }

   final static private char randomDigit(Random iRandom)
   {
      return alphabets[0].charAt(Math.abs(iRandom.nextInt()) % 11);
   }

   final static public String generate(int iLength, String iPattern)
   {
      if (iLength <= 0)
         return "";
      String lsPartie1 = null;
      Random loRandom = new Random();
      if (StringUtils.isEmpty(iPattern))
      {
         // si aucun ensemble de caractères n'est fourni
         // on construit une chaîne aléatoire à partir des alphabets et des motifs prédéfinis
         if (iLength == 1)
         {
            // une lettre ou un chiffre
            if ((Math.abs(loRandom.nextInt()) % 2) == 0)
            {
               lsPartie1 = String.valueOf(randomLetter(loRandom));
            }
            else
            {
               lsPartie1 = String.valueOf(randomDigit(loRandom));
            }
         }
         else
         {
            StringBuilder loConstructeur = new StringBuilder(iLength);
            // generating a random string
            int liSeparateurPos = Math.abs(loRandom.nextInt()) % (iLength);
            int liSeparateurSize = (Math.abs(loRandom.nextInt()) % (iLength / 2)) % 5;
            int liLength = 0;
            while (liLength < iLength)
            {
               String valeur = null;
               // si on a une séparation
               if ((liLength > liSeparateurPos) && (liLength < (liSeparateurPos + liSeparateurSize)))
               {
                  // ajout d'un séparateur
                  valeur = String.valueOf((char) ((Math.abs(loRandom.nextInt()) % 8) + 50));
                  liLength++;
               }
               else
               {
                  // ajout d'un séquence lettre chiffre ou d'un pattern
                  int test = iLength - liLength;
                  if (((test != 3) && (test < 5)) || ((Math.abs(loRandom.nextInt()) % 2) != 0))
                  {
                     // une lettre suivie d'un chiffre
                     valeur = String.valueOf(randomLetter(loRandom)) + (test > 1 ? String.valueOf(randomDigit(loRandom)) : "");
                  }
                  else
                  {
                     // construction d'une chaîne a partir d'un pattern et d'un digit
                     valeur = StringUtils.format(pattern[Math.abs(loRandom.nextInt()) % pattern.length], new String[]
                     {
                        String.valueOf(randomDigit(loRandom))
                     });
                  }
                  // Uses the real length of the appended piece, which for a pattern depends on
                  // that pattern's text.
                  liLength += valeur.length();
               }

               loConstructeur.append(valeur);
            }
            lsPartie1 = loConstructeur.toString();
         }
      }
      else
      {
         // on recupere un string à base d'un ensemble de caractères défini
         int iLetterSize = iPattern.length();
         if (iLetterSize == 1)
         {
            lsPartie1 = "";
         }
         else
         {
            StringBuilder loConstructeur = new StringBuilder(iLength);

            // Each character is drawn independently by index modulo the set size, so characters
            // may repeat.
            for (int i = 0; i < iLength; i++)
            {
               loConstructeur.append(iPattern.charAt(Math.abs(loRandom.nextInt()) % iLetterSize));
            }
            lsPartie1 = loConstructeur.toString();
         }
      }

      return lsPartie1;
   }

   // déchiffrement des chaînes constantes
   private static String decodeString(char[] data) { int size = data.length; for (int i = 0; size > i; ++i) { switch (i % 5) { case 0: data[i] = (char)(data[i] ^ 20); break; case 1: data[i] = (char)(data[i] ^ 45); break; case 2: data[i] = (char)(data[i] ^ 42); break; case 3: data[i] = (char)(data[i] ^ 96); break; default: data[i] = (char)(data[i] ^ 6); break; } } return new String(data).intern(); }
   private static char[] toChars(String s) { char[] result = s.toCharArray(); if (result.length < 2) result[0] = (char) (result[0] ^ 0x06); return result; }
}
