/*
 * Fills, once at class load, a table indexed by FontName ordinal that gives nine bold, oblique or
 * italic fonts the numbers 1 to 9; every other font keeps the array default 0.
 */
package fr.pcsoft.wdjava.print.font;

// Maps bold and oblique font names to switch case numbers.
class FontStyleOrdinalMap {
   /**
    * Sized from FontName.values(), so every ordinal is a valid index.
    */
   static final int[] fontStyleIndex = new int[FontName.values().length];

   static {
      // Each store has its own try, so a NoSuchFieldError for one constant leaves the other
      // entries set.
      try {
         fontStyleIndex[FontName.COURIER_BOLD.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         fontStyleIndex[FontName.HELVETICA_BOLD.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         fontStyleIndex[FontName.TIMES_BOLD.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         fontStyleIndex[FontName.COURIER_BOLD_OBLIQUE.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         fontStyleIndex[FontName.HELVETICA_BOLD_OBLIQUE.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         fontStyleIndex[FontName.TIMES_BOLD_ITALIC.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         fontStyleIndex[FontName.COURIER_OBLIQUE.ordinal()] = 7;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         fontStyleIndex[FontName.HELVETICA_OBLIQUE.ordinal()] = 8;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         fontStyleIndex[FontName.TIMES_ITALIC.ordinal()] = 9;
      } catch (NoSuchFieldError ignored) {
      }

   }
}
