/*
 * Implements the PlatformFactory services with standard Java SE classes. Each getter returns a new
 * wrapper over its argument, except getFiles and the date methods. getFiles hands out one shared
 * SEFiles, and formatDate and parseDate share one SimpleDateFormat under the instance lock. The
 * class is abstract, so a subclass supplies the members not defined here.
 */
package oracle.opensync.util.se.se4;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.SAXParserFactory;

import oracle.opensync.util.CryptoDigest;
import oracle.opensync.util.CryptoRandom;
import oracle.opensync.util.Files;
import oracle.opensync.util.HttpConnection;
import oracle.opensync.util.LineInput;
import oracle.opensync.util.LogHandler;
import oracle.opensync.util.PlatformFactory;
import oracle.opensync.util.SecureBinary;
import oracle.opensync.util.Utils;

import org.xml.sax.XMLReader;

public abstract class SEPlatformFactory extends PlatformFactory
{
	// Buffer size for BufferedInputStream/BufferedOutputStream
	protected static final int BUF_SIZE = 8192;
	
	// Encryption algorithm
	protected static final String A_RSA = "RSA";
	protected static final String A_AES = "AES";
	protected static final String T_RSA = "RSA/ECB/PKCS1Padding";
	/**
	 * With NoPadding, the data given to the AES cipher must be a multiple of the 16-byte block
	 * size.
	 */
	protected static final String T_AES = "AES/CBC/NoPadding";

	private static Cipher getAESCipher (SecureBinary key, byte iv[], boolean isEncrypt) throws Exception
	{
		Cipher cipher = Cipher.getInstance(T_AES); //get AES cipher
		// The raw key copy is cleared once SecretKeySpec holds its own copy. The iv must be 16
		// bytes for CBC.
		byte[] bkey = key.getBytes();
		SecretKeySpec aesKey = new SecretKeySpec(bkey, A_AES);
		Utils.clear(bkey);
		cipher.init(isEncrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, aesKey, new IvParameterSpec(iv));
		return cipher;
	}

	@Override
	public double exponent (double d)
	{
		return Math.exp(d);
	}
	
	private SEFiles fs;
	private SimpleDateFormat sdf;

	@Override
	public synchronized String formatDate (String fmt, long date)
	{
		// Both date methods create the formatter lazily and reapply the pattern on every call.
		// They are synchronized because one instance holds the current pattern. Example:
		// "yyyy-MM-dd" with 0 gives "1970-01-01" in a zone at UTC.
		if (sdf == null)
		{
			sdf = new SimpleDateFormat();
			sdf.setTimeZone(TimeZone.getDefault());
		}
		sdf.applyPattern(fmt);
		return sdf.format(new Date(date));
	}

	@Override
	public String formatString (String fmt, Object[] args)
	{
		return MessageFormat.format(fmt, args);
	}

	@Override
	public InputStream getBufferedInputStream (InputStream in)
	{
		return new BufferedInputStream(in, BUF_SIZE);
	}

	@Override
	public OutputStream getBufferedOutputStream (OutputStream out)
	{
		return new BufferedOutputStream(out, BUF_SIZE);
	}

	@Override
	public Throwable getCause (Throwable t)
	{
		return t.getCause();
	}

	@Override
	public CryptoDigest getCryptoDigest (String alg) throws Exception
	{
		return new SECryptoDigest(alg);
	}

	@Override
	public CryptoRandom getCryptoRandom (final byte[] seed)
	{
		return new SECryptoRandom(seed);
	}
	
	@Override
	public String getDefaultLocale ()
	{
		return Locale.getDefault().toString();
	}

	@Override
	public synchronized Files getFiles ()
	{
		// Created on first call; all later calls return the same SEFiles, so its cached home path
		// is shared.
		if (fs == null)
			fs = new SEFiles();
		return fs;
	}

	@Override
	public HttpConnection getHttpConnection (String url, String proxy) throws Exception
	{
		return new SEHttpConnection(url, proxy);
	}

	@Override
	public LineInput getLineReader (Reader r) throws IOException
	{
		return new SELineReader(r);
	}

	@Override
	public InputStream getPushbackInputStream (InputStream in, int size)
	{
		return new SEPushbackInputStream(in, size);
	}

	@Override
	public OutputStream getRSAOutputStream (OutputStream out, byte[] pubKey) throws Exception
	{
	    // pubKey must be an X.509 SubjectPublicKeyInfo encoding.
	    X509EncodedKeySpec pubSpec = new X509EncodedKeySpec(pubKey);
	    KeyFactory kf = KeyFactory.getInstance(A_RSA);
	    PublicKey publicKey = kf.generatePublic(pubSpec);
		Cipher cipher = Cipher.getInstance(T_RSA);
		cipher.init(Cipher.ENCRYPT_MODE, publicKey);
		// The RSA cipher buffers its input, so the encrypted block is written only when the stream
		// is closed. PKCS#1 padding limits the input to the key length minus 11 bytes, 245 for a
		// 2048-bit key.
		return new CipherOutputStream(out, cipher);
	}

	@Override
	public LogHandler getSystemLogHandler ()
	{
		// null means this platform has no system log handler.
		return null;
	}

	@Override
	public XMLReader getXMLReader () throws Exception
	{
		return SAXParserFactory.newInstance().newSAXParser().getXMLReader();
	}

	@Override
	public InputStream getZLibInputStream (InputStream in)
	{
		return new InflaterInputStream(in);
	}

	@Override
	public OutputStream getZLibOutputStream (OutputStream out)
	{
		// nowrap false keeps the zlib header and checksum, the format InflaterInputStream reads by
		// default.
		Deflater df = new Deflater(Deflater.DEFAULT_COMPRESSION, false);
		return new DeflaterOutputStream(out, df);
	}

	@Override
	public boolean isHttpError (Throwable t)
	{
		// Errors are classed by the exception's package. SocketTimeoutException counts; a plain
		// java.io.IOException does not.
		String p = t.getClass().getPackage().getName();
		return p.equals("java.net") || p.equals("javax.net.ssl");
	}

	@Override
	public double logarithm (double d)
	{
		return Math.log(d);
	}

	@Override
	public synchronized long parseDate (String fmt, String s) throws Exception
	{
		if (sdf == null)
		{
			sdf = new SimpleDateFormat();
			sdf.setTimeZone(TimeZone.getDefault());
		}
		sdf.applyPattern(fmt);
		// Text that does not fit the pattern makes parse throw ParseException.
		return sdf.parse(s).getTime();
	}

	@Override
	public String[] splitString (String s, String delim)
	{
		// delim is a set of single characters, and empty tokens are skipped: "a,,b" with "," gives
		// {"a","b"}, and an empty string gives an empty array.
		StringTokenizer st = new StringTokenizer(s, delim);
		String[] tk = new String[st.countTokens()];
		for (int i = 0; i < tk.length; i++)
			tk[i] = st.nextToken();
		return tk;
	}
}
