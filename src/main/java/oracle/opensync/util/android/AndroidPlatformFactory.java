/*
 * Supplies Android versions of the platform services the sync code uses: files, HTTP connections,
 * buffering, compression and RSA encryption streams, random bytes, logging, XML parsing and
 * schedulers. setContext must be called with a context before anything that needs one, such as the
 * file home lookup, because both contexts start out null. The files object and the random source
 * are created on first request and then reused. Readers, connections, parsers and log handlers are
 * created anew on each call.
 */
package oracle.opensync.util.android;

import android.content.Context;
import android.os.Build;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.xml.parsers.SAXParserFactory;

import oracle.opensync.util.CryptoRandom;
import oracle.opensync.util.Debug;
import oracle.opensync.util.Files;
import oracle.opensync.util.HttpConnection;
import oracle.opensync.util.LineInput;
import oracle.opensync.util.LogHandler;
import oracle.opensync.util.Schedulers;
import oracle.opensync.util.SecureString;
import oracle.opensync.util.UtilException;
import oracle.opensync.util.UtilExceptionConstants;
import oracle.opensync.util.se.SEPlatformFactory;
import oracle.opensync.util.se.SESchedulers;

import org.xml.sax.XMLReader;

/**
 * PlatformFactory implementation for Android.
 */
public class AndroidPlatformFactory extends SEPlatformFactory
{
   /**
    * Buffer size in bytes for both buffered stream wrappers.
    */
   private static final int BUF_SIZE = 8192;

   /**
    * These three make up the cipher transformation "RSA/ECB/PKCS1Padding", and CIPHER_TYPE also
    * selects the key factory.
    */
   private final static String CIPHER_TYPE = "RSA";
   private final static String CIPHER_MODE = "ECB";
   private final static String CIPHER_PAD = "PKCS1Padding";

   private AndroidFiles mFs;
   private AndroidCryptoRandom mSCR;
   private Context ctx;
   private Context appCtx;

   /**
    * Uses MessageFormat placeholders, so "{0} of {1}" with arguments 3 and 5 yields "3 of 5".
    */
   public String formatString(String fmt, Object[] args)
   {
      return MessageFormat.format(fmt, args);
   }

   /** Returns numeric value of Android API level from build version. */
   public int getAPILevel()
   {
      int ret = -1;
      String relString = Build.VERSION.RELEASE;

      // Releases below 1.6 are mapped by prefix instead of reading SDK_INT. The string compare
      // puts "1.5" below "1.6", giving level 3, and "2.2" above it, so that one is read from
      // SDK_INT. Unmatched old releases keep -1.
      if (relString.compareTo("1.6") < 0) {
	     if (relString.startsWith("1.0")) {
	         ret = 1;
          } else if (relString.startsWith("1.1")) {
	         ret = 2;
          } else if (relString.startsWith("1.5")) {
	         ret = 3;
	      }
      } else {
	     try {
	        // The field is read by reflection, and any failure is passed to Debug.raiseError.
	        Class buildVer = Build.VERSION.class;
	        Field sdkIntF = buildVer.getField("SDK_INT");
            ret = sdkIntF.getInt(null);
          } catch (Exception e) {
            Debug.raiseError(e);
          }
      }
      return ret;
   }

   /** Returns Application Context */
   public synchronized Context getAppContext() 
   {
     return appCtx;
   }

   public InputStream getBufferedInputStream(InputStream is)
   {
      return new BufferedInputStream(is, BUF_SIZE);
   }

   public OutputStream getBufferedOutputStream(OutputStream os)
   {
      return new BufferedOutputStream(os, BUF_SIZE);
   }

   /** Returns Context of Activity */
   public synchronized Context getContext() 
   {
     return ctx;
   }

   /**
    * The seed is used only on the first call; later calls return the same instance whatever seed
    * they pass.
    */
   public CryptoRandom getCryptoRandom(byte[] seed)
   {
      if (mSCR == null) {
	     mSCR = new AndroidCryptoRandom(seed);
      }
      return mSCR;
   }

   public String getDefaultLocale()
   {
      return Locale.getDefault().toString();
   }

   public Files getFiles() 
   {
      if (mFs == null) {
	     mFs = new AndroidFiles();
      }
      return mFs;
   }

   public HttpConnection getHttpConnection(String url, String proxy) 
   throws Exception
   {
      return new AndroidHttpConnection(url, proxy);
   }

   public LineInput getLineReader(Reader rd) throws IOException
   {
      return new AndroidLineReader(rd);
   }

   public InputStream getPushbackInputStream(InputStream in, int size)
   {
      return new AndroidPushbackInputStream(in, size);
   }

   public OutputStream getRSAOutputStream(OutputStream os, byte[] keyBytes) 
   throws Exception
   {
      // keyBytes must hold an X.509 SubjectPublicKeyInfo encoding of an RSA public key.
      X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
      KeyFactory kf = KeyFactory.getInstance(CIPHER_TYPE);
      PublicKey key = kf.generatePublic(keySpec);

      Cipher cipher =Cipher.getInstance(CIPHER_TYPE + '/' +  CIPHER_MODE + '/' + CIPHER_PAD);
      cipher.init(Cipher.ENCRYPT_MODE, key);

      // Bytes written are encrypted with the public key, and the stream must be closed for the
      // cipher to complete its final block.
      return new CipherOutputStream(os, cipher);
   }

   public Schedulers getSchedulers() 
   {
      // Returns the shared singleton, whereas the superclass builds a new container on each call.
      return SESchedulers.getInstance();
   }

   public String getStackTrace(Exception e) 
   {
      StringWriter buf = new StringWriter();
      PrintWriter pw = new PrintWriter(buf);
      e.printStackTrace(pw);
      return buf.toString();
   }
    
   public LogHandler getSystemLogHandler() 
   {
      return new LogcatHandler();
   }

   public XMLReader getXMLReader() throws Exception 
   {
      SAXParserFactory spf = SAXParserFactory.newInstance();
      return spf.newSAXParser().getXMLReader();
   }

   public InputStream getZLibInputStream(InputStream is)
   {
      return new InflaterInputStream(is);
   }

   public OutputStream getZLibOutputStream(OutputStream os)
   {
      // nowrap false keeps the zlib header and checksum, which matches the InflaterInputStream
      // default used for reading.
      return new DeflaterOutputStream(os, new Deflater(Deflater.DEFAULT_COMPRESSION, false));
   }

   /* exceptions from Apache HTTP classes are treated as HTTP errors too */
   public boolean isHttpError(Throwable e)
   {
      // Any exception whose class lives in a package starting with org.apache.http also counts as
      // an HTTP error.
      return super.isHttpError(e) || e.getClass().getPackage().getName().startsWith("org.apache.http");
   }

   public synchronized void setContext(Context ad) 
   {
     ctx = ad;
     // Derives the application context from the given one, so a null argument throws here.
     appCtx = ctx.getApplicationContext();
   }

   public void setHttpCredentials(String user, SecureString pwd) throws Exception
   {
      // Always throws, so HTTP credentials cannot be set on this platform.
      throw new UtilException(UtilExceptionConstants.OPERATION_NOT_SUPPORTED, "Http Client Authentication");
   }

   public String[] splitString(String buf, String delim)
   {
      // The delimiters act as a set of single characters and empty tokens are skipped, so "a,,b"
      // split on "," gives ["a", "b"].
      StringTokenizer st = new StringTokenizer(buf, delim);
      String[] ret = new String[st.countTokens()];
      for (int i = 0; i < ret.length; i++) {
	     ret[i] = st.nextToken();
      }
      return ret;
   }
}
