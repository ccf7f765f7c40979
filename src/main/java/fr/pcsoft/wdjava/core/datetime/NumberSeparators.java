/*
 * Reads the default locale's grouping and decimal separators once, at class load, into two public
 * static fields. A non-breaking space used for grouping is replaced with a plain space.
 */
package fr.pcsoft.wdjava.core.datetime;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class NumberSeparators {
   /**
    * Both fields hold 0 only until the static initializer runs. They are public and not final, so
    * other code can overwrite them.
    */
   public static char groupingSeparator = 0x00;
   public static char decimalSeparator = 0x00;

   static {
      // Runs once when the class is first loaded, so a later locale change is not picked up.
      initSeparators();
   }

   private static void initSeparators() {
      DecimalFormatSymbols eSymbols = (new DecimalFormat())
            .getDecimalFormatSymbols();

      groupingSeparator = eSymbols.getGroupingSeparator();
      // 160 is the non-breaking space (U+00A0) that some locales use for grouping.
      if (groupingSeparator == 160) {
         groupingSeparator = ' ';
      }
      decimalSeparator = eSymbols.getDecimalSeparator();
   }
}
