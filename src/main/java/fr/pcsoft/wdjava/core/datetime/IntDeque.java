/*
 * Keeps a growable double-ended queue of ints in one array, with the live values at indexes head
 * to tail inclusive. The queue is empty when tail is below head, and a removal of the last value
 * resets head to 0 and tail to -1. Appends and writes past the end go through ensureCapacity,
 * which either grows the array or slides the values down to index 0, so head is 0 afterwards.
 * Slots past tail may be preset to a fill value, and set relies on this when it writes beyond the
 * current end.
 */
package fr.pcsoft.wdjava.core.datetime;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.util.Arrays;

public class IntDeque implements Cloneable
{
   private static final String logTag;
   int                         head      = 0;
   int                         tail      = -1;
   int[]                       items;
   int                         fillValue = 0;

   public IntDeque(int iCapacite) {
      this(iCapacite, 0);
   }

   public IntDeque(int iCapacite, int iFillValue) {
      // Capacity is at least 4, so when the array is full, size plus half its size is always
      // larger than the array and growth yields at least one more slot.
      items = new int[Math.max(4, iCapacite)];
      fillValue = iFillValue;
      if (fillValue != 0) {
         Arrays.fill(items, 0, items.length, fillValue);
      }
   }

   /**
    * A zero argument asks for the current size plus half; if that is not above the array length,
    * the values are only moved down to index 0. Example: length 4, head 2, tail 3 gives a target
    * of 3, so the two values shift to slots 0 and 1 and tail becomes 1.
    */
   private final void ensureCapacity(int iCapacite) {
      int liCapaciteFinale = iCapacite;
      if (liCapaciteFinale == 0) {
         int iSize = size();
         liCapaciteFinale = iSize + (iSize / 2);
      }
      if (liCapaciteFinale > items.length) {
         int[] itemsTemp = new int[liCapaciteFinale];
         System.arraycopy(items, head, itemsTemp, 0, size());
         items = itemsTemp;
      }
      else {
         // on décale dans le tableau initial
         System.arraycopy(items, head, items, 0, size());
      }
      // Rebases tail on the new head of 0; this must follow the copy, which still reads from the
      // old head.
      tail -= head;
      head = 0;
      // on nettoie la suite du tableau
      if (fillValue != 0) {
         Arrays.fill(items, tail + 1, items.length, fillValue);
      }
   }

   public int removeFirst()
   {
      int i;
      // s'il reste plus d'un élément dans la file
      if (head < tail) {
         // on remet la case à zéro après avoir lu sa valeur
         i = items[head];
         items[head] = 0;
         head++;
         return i;
      }
      if (head == tail) {
         i = items[head];
         head = 0;
         tail = -1;
         return i;
      }
      throw new ArrayIndexOutOfBoundsException(); // File vide
   }

   /**
    * iIndex counts from head, not from the array start, and writing past tail extends the queue.
    * Example: length 4, head 1, set(v, 3) needs max(4, 6) = 6 slots, the values move to index 0,
    * and v lands at items[3] with tail 3.
    */
   public final void set(int iValeur, int iIndex) {
      if (iIndex < 0) {
         throw new ArrayIndexOutOfBoundsException();
      }

      if (head + iIndex >= items.length) {
         int liCapaciteNecessaire = Math.max(iIndex + 1, items.length + (items.length / 2));
         ensureCapacity(liCapaciteNecessaire);

         items[iIndex] = iValeur;
         tail = iIndex;

      }
      else {
         int iTemp = head + iIndex;
         items[iTemp] = iValeur;
         if (iTemp > tail) {
            tail = iTemp;
         }
      }
   }

   public int last()
   {
      if (head <= tail) {
         return items[tail];
      }
      throw new ArrayIndexOutOfBoundsException();
   }

   public void addLast(int iValeur){
      // on vérifie que l'on ne déborde pas
      if (tail == items.length - 1) {
         // si l'index max utilisé est le dernier
         // ajustement du tableau
         ensureCapacity(0);

      }
      // Pre-increment moves tail to the new slot first, so an empty queue writes at index 0.
      items[++tail] = iValeur;
   }

   public int get(int iIndex)
   {
      if (iIndex < 0 || iIndex >= size()) {
         throw new ArrayIndexOutOfBoundsException();
      }
      return items[head + iIndex];
   }

   public IntDeque copy() {
      try {
         IntDeque oCopy = (IntDeque)super.clone();
         oCopy.items = items.clone();
         return oCopy;
      }
      catch (CloneNotSupportedException e) {
         DebugLog.logException(logTag, e);
      }
      // Reached only if cloning fails, in which case the caller gets this same instance rather
      // than a copy.
      return this;
   }

   public int removeLast()
   {
      // s'il reste plus d'un élément dans la file
      if (head < tail) {
         // on remet la case à zéro après avoir lu sa valeur
         int i = items[tail];
         items[tail] = 0;
         tail--;
         return i;
      }
      if (head == tail) {
         int i = items[tail];
         head = 0;
         tail = -1;
         return i;
      }
      throw new ArrayIndexOutOfBoundsException(); // File vide
   }

   public final int max() {
      int retour = 0;
      if (size() != 0) {
         retour = Integer.MIN_VALUE;
         for (int i = head; i <= tail; i++) {
            if (items[i] > retour) {
               retour = items[i];
            }
         }
      }
      return retour;
   }

   public int first() {
      if (head <= tail) {
         return items[head];
      }
      throw new ArrayIndexOutOfBoundsException();
   }

   public int size()
   {
      return tail - head + 1;
   }

   public final int[] toArray() {
      int[] tableRetour = new int[size()];
      System.arraycopy(items, head, tableRetour, 0, tableRetour.length);
      return tableRetour;
   }

   public final int min() {
      int retour = 0;
      if (size() != 0) {
         retour = Integer.MAX_VALUE;
         for (int i = head; i <= tail; i++) {
            if (items[i] < retour) {
               retour = items[i];
            }
         }
      }
      return retour;
   }

   // déchiffrement des chaînes constantes
   private static String decodeString(char[] data) { int size = data.length; for (int i = 0; size > i; ++i) { switch (i % 5) { case 0: data[i] = (char)(data[i] ^ 104); break; case 1: data[i] = (char)(data[i] ^ 125); break; case 2: data[i] = (char)(data[i] ^ 14); break; case 3: data[i] = (char)(data[i] ^ 29); break; default: data[i] = (char)(data[i] ^ 47); break; } } return new String(data).intern(); }
   private static char[] toChars(String s) { char[] result = s.toCharArray(); if (result.length < 2) result[0] = (char) (result[0] ^ 0x2f); return result; }
   static { logTag = decodeString(toChars("")); }
}
