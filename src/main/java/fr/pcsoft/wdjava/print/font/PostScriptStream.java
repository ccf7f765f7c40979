/*
 * Buffers print document output and counts each byte it accepts, so getByteCount gives the current
 * offset. Strings become bytes through CoreText.toBytes with the class-wide key. They then go out
 * raw, as lines ending in a newline, between the << and >> delimiters, or deflate-compressed
 * either into this stream or into a separate byte array. Every helper writes through the two
 * overridden write methods, so compressed output sent to this stream is counted as well.
 */
package fr.pcsoft.wdjava.print.font;

import fr.pcsoft.wdjava.core.CoreText;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

class PostScriptStream extends BufferedOutputStream {
   /**
    * Computed once at class load and passed as the second argument of every CoreText.toBytes call
    * in this class.
    */
   private static final String key = decodeString(toCharArray(""));
   /**
    * Grows with each byte passed to the write overrides and is never reset.
    */
   private int byteCount = 0;
   private static final byte NEWLINE = 10;
   private static final byte OPEN_ANGLE = 60;
   private static final byte CLOSE_ANGLE = 62;

   // XORs each character with a repeating five-value key.
   private static String decodeString(char[] chars) {
      char[] encodedChars = chars;
      int len = chars.length;

      for(int i = 0; len > i; ++i) {
         char currentChar = encodedChars[i];
         byte keyByte;
         switch(i % 5) {
         case 0:
            keyByte = 47;
            break;
         case 1:
            keyByte = 22;
            break;
         case 2:
            keyByte = 62;
            break;
         case 3:
            keyByte = 95;
            break;
         default:
            keyByte = 3;
         }

         // The array is changed in place; position 7 takes the key for 7 % 5 = 2.
         encodedChars[i] = (char)(currentChar ^ keyByte);
      }

      return new String(chars).intern();
   }

   private static char[] toCharArray(String str) {
      char[] chars = str.toCharArray();
      if(chars.length < 2) {
         chars[0] ^= 3;
      }

      return chars;
   }

   public PostScriptStream(OutputStream out) {
      super(out);
   }

   public final void writeEncoded(String text) throws IOException {
      write(CoreText.toBytes(text, key));
   }

   // The deflater is ended without closing this stream, which the rest of the document goes on writing to.
   public final void writeCompressed(String text) throws IOException {
      DeflaterOutputStream os = null;
      Deflater deflater = new Deflater();

      try {
         os = new DeflaterOutputStream(this, deflater);
         os.write(CoreText.toBytes(text, key));
         // finish pushes the last compressed bytes into this stream and leaves it open.
         os.finish();
      } finally {
         // Frees the Deflater's native memory even when writing throws.
         deflater.end();
      }

   }

   public final byte[] compressToBytes(String s) throws IOException {
      ByteArrayOutputStream byteArrayOut = new ByteArrayOutputStream();
      DeflaterOutputStream dos = null;

      try {
         // Uses its own default Deflater, which close releases.
         dos = new DeflaterOutputStream(byteArrayOut);
         dos.write(CoreText.toBytes(s, key));
         dos.finish();
      } finally {
         if(dos != null) {
            dos.close();
         }

      }

      // None of these bytes reach this stream or its count.
      return byteArrayOut.toByteArray();
   }

   public final void writeEmptyLine() throws IOException {
      // The empty write adds nothing, so only one newline byte is output.
      this.write(new byte[]{});
      this.write(NEWLINE);
   }

   public final void writeLine(String line) throws IOException {
      this.write(CoreText.toBytes(line, key));
      this.write(NEWLINE);
   }

   public final void writeLines(String... lines) throws IOException {
      String[] line = lines;
      int combinedLen = lines.length;

      // Pieces are joined with no separator and one newline follows, so writeEntry("/Size", "4")
      // writes "/Size 4" and a newline.
      for(int j = 0; combinedLen > j; ++j) {
         String item = line[j];
         this.write(CoreText.toBytes(item, key));
      }

      this.write(NEWLINE);
   }

   public final void startSection() {
   }

   public final void writeNewline() throws IOException {
      this.write(NEWLINE);
   }

   public final void writeDictOpen() throws IOException {
      // Writes three bytes, two '<' and a newline, raising the count by 3.
      this.write(OPEN_ANGLE);
      this.write(OPEN_ANGLE);
      this.write(NEWLINE);
   }

   public final void writeDictEnd() throws IOException {
      this.write(CLOSE_ANGLE);
      this.write(CLOSE_ANGLE);
      this.write(NEWLINE);
   }

   public final void writeBlankLine() throws IOException {
      this.write(new byte[]{});
      this.write(NEWLINE);
   }

   public final void beginDictionary() throws IOException {
      this.writeDictOpen();
   }

   public final void endDictionary() throws IOException {
      this.writeDictEnd();
   }

   public final void writeEntry(String key, String value) throws IOException {
      this.writeLines(key, " ", value);
   }

   public final void writeEntry(String key, String value, String suffix) throws IOException {
      this.writeLines(key, " ", value, suffix);
   }

   public final void writeRaw(String text) throws IOException {
      this.writeEncoded(text);
   }

   public final void writeEmptyRecord() throws IOException {
      this.writeEmptyLine();
   }

   public final int getByteCount() {
      return this.byteCount;
   }

   @Override
   public synchronized void write(int b) throws IOException {
      // Counted after the buffered write, so a write that throws adds nothing.
      super.write(b);
      ++this.byteCount;
   }

   @Override
   public synchronized void write(byte[] b, int off, int len) throws IOException {
      super.write(b, off, len);
      this.byteCount += len;
   }
}
