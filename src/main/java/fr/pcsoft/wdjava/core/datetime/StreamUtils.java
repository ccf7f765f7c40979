/*
 * Gathers stream helpers: a Knuth-Morris-Pratt byte search over an InputStream, opening a named
 * resource or file as a buffered stream with optional analysis reported through a callback, and
 * copying, reading or closing streams. The copy and read helpers close the stream they are given
 * in a finally block, so the caller gives up ownership of it. closeQuietly logs close failures
 * instead of throwing. Failures while opening become WDFileException, with messages taken from the
 * texts table.
 */
package fr.pcsoft.wdjava.core.datetime;

import fr.pcsoft.wdjava.core.Callback;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.WDResourceManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;
import fr.pcsoft.wdjava.file.FileLocator;
import fr.pcsoft.wdjava.file.StreamInfo;
import fr.pcsoft.wdjava.file.TrackedInputStream;
import fr.pcsoft.wdjava.file.WDFileException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StreamUtils
{
   private static final String[] texts = new String[]{
         decodeString(toChars("")), decodeString(toChars("")),
         decodeString(toChars("")), decodeString(toChars("")),
         decodeString(toChars("")) };

   /**
    * Skip the input stream to the end of the searched <code>pattern</code>
    * 
    * @param iStream
    *           the input stream to skip
    * @param iPattern
    *           the pattern to find
    * @param lPosition
    *           the position at which the search starts in the input stream
    * @return the position of the start of the pattern in the input stream or -1 if the pattern was not found
    * @throws IOException
    */
   final static public long skipAndSearch(InputStream iStream, byte[] iPattern, long lPosition) throws IOException
   {
      // Only positive offsets are skipped; a short skip, as at end of stream, gives -1, and
      // lPosition is then the base for counting bytes read.
      if (lPosition > 0)
      {
         // place the stream at the beginning of the position
         long iSkipped;
         iSkipped = iStream.skip(lPosition);
         if (iSkipped < lPosition)
         {
            // failed to skip the stream
            return -1;
         }
      }

      // build the failure table of the Knuth - Morris - Pratt search algorithm
      int[] failure = new int[iPattern.length + 1];
      // failure[k] is the length of the longest proper prefix of the pattern that is also a suffix
      // of its first k bytes, with -1 at index 0 to stop the fallback loops; for the pattern ABAB
      // the table is -1, 0, 0, 1, 2.
      failure[0] = -1;
      int j, kk = -1;
      for (j = 0; j < iPattern.length; j++)
      {
         while ((kk >= 0) && (iPattern[j] != iPattern[kk]))
         {
            kk = failure[kk];
         }

         kk = kk + 1;
         failure[j + 1] = kk;
      }

      // we search the whole expression with the Knuth - Morris - Pratt algorithm
      kk = 0;
      // kk is the number of bytes of the pattern already matched
      int iByte;
      while ((iByte = iStream.read()) != -1)
      {
         ++lPosition;
         // On a mismatch kk falls back through the table, and reaching -1 ends the loop so the
         // increment restarts at 0. The int from read is cast to byte so values 128 to 255 compare
         // equal to the signed pattern bytes.
         while (kk >= 0 && ((byte) iByte) != iPattern[kk])
            kk = failure[kk];
         kk = kk + 1;
         if (kk == iPattern.length)
         {
            // lPosition counts every byte consumed, including the skip, so subtracting the pattern
            // length gives the start: from position 0, finding ABAB in xxABAB reads 6 bytes and
            // returns 2.
            return lPosition - iPattern.length;
         }
      }
      // return -1 if the pattern was not found
      return -1;
   }

   static public final InputStream openStream(Object file, Callback<StreamInfo> callback) throws WDFileException
   {
      String fileName = null;
      try
      {
         File f = null;
         InputStream stream = null;
         if (file instanceof File)
         {
            f = (File) file;
            fileName = f.getPath();
         }
         else
         {
            // A non-File argument is treated as a name: an embedded resource is tried first, and
            // only when none opens is the name located as a file.
            fileName = file.toString();
            stream = WDResourceManager.openRawStream(fileName);
            if (stream == null)
            {
               f = FileLocator.locate(fileName);
            }
         }
         if (f != null)
         {
            File f2 = f;
            if (!f2.exists())
            {
               throw new WDFileException(
                     MessageResources.getGroupMessageWithArg(texts[2], f.toString()),
                     MessageResources.getGroupMessage(texts[1]));
            }
            // The file length sizes the buffer: beyond the int range it is rejected, a length of 0
            // becomes 1 because BufferedInputStream refuses a size of 0, and the buffer is capped
            // at 8192 bytes.
            long fileLen = f.length();
            if (fileLen > 0x7FFFFFFF)
            {
               throw new WDFileException(texts[3]);
            }
            if (fileLen <= 0)
            {
               fileLen = 1;
            }
            int bufSize = fileLen > 8192 ? 8192 : (int) fileLen;
            stream = new BufferedInputStream(new FileInputStream(f), bufSize);
         }
         // With a callback, the stream is wrapped and analysed before returning, the information
         // is reported synchronously, and the wrapper is returned in place of the raw stream.
         if (callback != null)
         {
            TrackedInputStream streamState = new TrackedInputStream(stream);
            streamState.analyze();
            callback.onResult(streamState.getInfo());
            stream = streamState;
         }
         return stream;
      }
      catch (IOException e)
      {
         // I/O failures while opening are rethrown carrying the requested name and the original
         // message.
         throw new WDFileException(MessageResources.getGroupMessageWithArg(texts[0], fileName), e.getMessage());
      }
   }

   static public final void closeQuietly(Closeable closeable)
   {
      if (closeable != null)
      {
         try
         {
            closeable.close();
         }
         catch (IOException ioe)
         {
            DebugLog.logException(texts[4], ioe);
         }
      }
   }

   final static public void copyToFile(InputStream iInput, File iDest) throws IOException
   {
      BufferedOutputStream loOut = null;
      try
      {
         loOut = new BufferedOutputStream(new FileOutputStream(iDest));
         byte[] buffer = new byte[4092];
         int count;
         while ((count = iInput.read(buffer)) >= 0)
         {
            loOut.write(buffer, 0, count);
         }
         loOut.flush();
      }
      finally
      {
         // Both streams are closed even when copying fails, so iInput cannot be reused by the
         // caller.
         closeQuietly(iInput);
         closeQuietly(loOut);
      }
   }

   final static public byte[] readAllBytes(InputStream iInput) throws IOException
   {
      try
      {
         // available() serves only as an initial size hint; the loop still reads until end of
         // stream.
         ByteArrayOutputStream loOut = new ByteArrayOutputStream(iInput.available());
         byte[] buffer = new byte[4092];
         int count;
         while ((count = iInput.read(buffer)) >= 0)
         {
            loOut.write(buffer, 0, count);
         }
         return loOut.toByteArray();
      }
      finally
      {
         closeQuietly(iInput);
      }
   }

   public static final String readText(InputStream iStream) throws IOException
   {
      StringBuilder loDestination = new StringBuilder();
      if (iStream != null)
      {
         // lecture du contenu
         BufferedReader loReader = null;
         try
         {
            // lecture avec l'encodage par défaut du système
            loReader = new BufferedReader(new InputStreamReader(iStream));
            char[] buffer = new char[4092];
            int count;
            while ((count = loReader.read(buffer)) >= 0)
            {
               loDestination.append(buffer, 0, count);
            }
         }
         finally
         {
            closeQuietly(loReader);
         }
      }
      return loDestination.toString();
   }

   // déchiffrement des chaînes constantes
   private static String decodeString(char[] data) { int size = data.length; for (int i = 0; size > i; ++i) { switch (i % 5) { case 0: data[i] = (char)(data[i] ^ 12); break; case 1: data[i] = (char)(data[i] ^ 7); break; case 2: data[i] = (char)(data[i] ^ 127); break; case 3: data[i] = (char)(data[i] ^ 102); break; default: data[i] = (char)(data[i] ^ 15); break; } } return new String(data).intern(); }
   private static char[] toChars(String s) { char[] result = s.toCharArray(); if (result.length < 2) result[0] = (char) (result[0] ^ 0x0f); return result; }
}
