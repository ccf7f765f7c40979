/*
 * Wraps a java.net HttpURLConnection for the platform-neutral HttpConnection API. The constructor
 * checks the URL scheme, opens the connection through openConnection and sets it up for output
 * with caching off. Most other methods delegate to the wrapped conn. For https URLs the
 * constructor may first call disableSslCertVerification, which fills the static verifier and
 * socket factory once. After that, every HTTPS connection this class opens gets those two objects.
 */
package oracle.opensync.util.se.se4;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

import oracle.opensync.util.Debug;
import oracle.opensync.util.HttpConnection;
import oracle.opensync.util.LogHandler;
import oracle.opensync.util.LogMessage;
import oracle.opensync.util.PlatformFactory;
import oracle.opensync.util.PropertiesManager;
import oracle.opensync.util.UtilException;
import oracle.opensync.util.UtilExceptionConstants;

public class SEHttpConnection extends HttpConnection implements UtilExceptionConstants
{
	// SSL cert init is not a per-connection operation, should
	// only be done once.
	private static boolean sslCertInited = false;
	/**
	 * Set only by disableSslCertVerification and shared by all instances. While it stays null,
	 * connections keep the JDK default hostname check.
	 */
	private static HostnameVerifier sslHostnameVerifier = null;
	/**
	 * Built from a TLS context whose trust manager accepts any server certificate. It stays null
	 * if building it fails.
	 */
	private static javax.net.ssl.SSLSocketFactory sslSocketFactory = null;
	
	/**
	 * Read once when the class loads; Log_i drops messages when it is null.
	 */
	private static LogHandler s_dbgLog = PlatformFactory.getInstance().getDebugLogHandler();
	private static String LOG_SRC = "SEHttpConnection"; 
	private static void Log_i(String lm)
	{
		if(s_dbgLog != null) s_dbgLog.handleLogMessage
				(new LogMessage(LOG_SRC, 0, 0, lm, null));
	}
	
	protected HttpURLConnection conn;

	public SEHttpConnection () throws Exception
	{
	}

	public SEHttpConnection (String url, String proxy) throws Exception
	{
		URLConnection uconn;

		// Disable SSL certificate if required
		boolean isHttps = url.startsWith("https://");
		// sslCertInited turns true only when the property is true, so until then the property is
		// read again for every https connection.
		if (isHttps && !sslCertInited){
			boolean disableSslCheck = 
				PropertiesManager.getInstance().getBoolean("NETWORK.DISABLE_SSL_CHECK");
	    	if(disableSslCheck) {
	        	Log_i("SSL open");
	    		disableSslCertVerification();
	            sslCertInited = true;
	        }
		}

	    // set connection
		if (url == null || !isHttps && !url.startsWith("http://"))
			throw new UtilException(INVALID_ARGUMENTS, "SEHttpConnection(url, proxy)", "url=" + url);
		// Proxy handling is left to openConnection, which subclasses can override.
		uconn = openConnection(new URL(url), proxy);
        Log_i("Got URLConnection");

		// Only http and https URLs get this far, so the URLConnection is expected to be an
		// HttpURLConnection.
		Debug.check(uconn instanceof HttpURLConnection);
		conn = (HttpURLConnection)uconn;
		// The shared SSL objects are applied per connection rather than installed as JDK-wide
		// defaults, so other code in the process is not affected.
		if (conn instanceof HttpsURLConnection) {
			if (sslHostnameVerifier != null)
				((HttpsURLConnection)conn).setHostnameVerifier(sslHostnameVerifier);
			if (sslSocketFactory != null)
				((HttpsURLConnection)conn).setSSLSocketFactory(sslSocketFactory);
		}

		// set connection for output
		conn.setDoOutput(true);
        Log_i("SET URLConnection for output");

		// disable cache
		conn.setDefaultUseCaches(false);
		conn.setUseCaches(false);
        Log_i("Connection cache disabled");
	}

    @Override
	public void close () throws Exception
	{
        Log_i("conn.disconnect()");
		conn.disconnect();
	}

	@Override
	public void enableChunked () 
		throws Exception
	{
		// Chunked output is always refused here, so callers must send a fixed length or buffer the
		// body.
		throw new UtilException(OPERATION_NOT_SUPPORTED, "HTTP output chunking");
	}

	@Override
	public int getContentLength () throws Exception
	{
		// Returns -1 when the response has no known length.
		return conn.getContentLength();
	}

	@Override
	public String getHeader (String name) throws Exception
	{
		return conn.getHeaderField(name);
	}

	@Override
	public int getHeaderInt (String name, int def) throws Exception
	{
		// def is returned when the header is missing or does not parse as an int.
		return conn.getHeaderFieldInt(name, def);
	}

	@Override
	public int getResponseCode () throws Exception
	{
		int rc = conn.getResponseCode();
        Log_i("getResponseCode: " + rc);
		return rc;
	}

	@Override
	public String getResponseMessage () throws Exception
	{
		return conn.getResponseMessage();
	}

	protected URLConnection openConnection (URL url, String proxy) throws Exception
	{
		// Every non-null proxy is rejected, so only direct connections open unless a subclass
		// overrides this.
		if (proxy != null)
		{
			// opening a URL through a proxy is not supported
			throw new UtilException(OPERATION_NOT_SUPPORTED, "URL.openConnection(proxy)");
		}
		return url.openConnection();
	}

	@Override
	public InputStream openInputStream () throws Exception
	{
		return conn.getInputStream();
	}

	@Override
	public OutputStream openOutputStream () throws Exception
	{
		return conn.getOutputStream();
	}

	@Override
	public void setContentLength (int length) throws Exception
	{
		Log_i("Content-Length: " + length);
		// The length is sent as a plain request header; nothing else is done to fix the body size.
		setHeader("Content-Length", "" + length);
	}

	@Override
	public void setHeader (String name, String value) throws Exception
	{
        Log_i("SET header: " + value);
		conn.setRequestProperty(name, value);
	}

	@Override
	public void setMethod (String method) throws Exception
	{
		conn.setRequestMethod(method);
	}

	/*
	 * Disable SSL cert verification
	 */
	private static void disableSslCertVerification ()
	{
		try
		{	
			// Set host name verifier for connections of this class
            sslHostnameVerifier = new HostnameVerifier() 
            {
            	@Override
            	public boolean verify (String arg0, SSLSession arg1)
            	{
            		// Accepts every host name, whatever the certificate names.
            		return true;
            	}
            };

            // Set SSL socket factory for connections of this class
            SSLContext sc = SSLContext.getInstance("TLS");
            X509TrustManager trustMgr[] = new X509TrustManager[] { new X509TrustManager()
            {
            	@Override
            	public void checkClientTrusted (X509Certificate[] arg0, String arg1) throws CertificateException
            	{
            	}

            	@Override
            	public void checkServerTrusted (X509Certificate[] arg0, String arg1) throws CertificateException
            	{
            	}

            	@Override
            	public X509Certificate[] getAcceptedIssuers ()
            	{
            		return new X509Certificate[0];
            	}
            }};
            // A null key-manager array means no client certificate is offered.
            sc.init(null, trustMgr, new SecureRandom());
            sslSocketFactory = sc.getSocketFactory();
		}
		catch (Exception ex)
		{
			// On failure the exception is only printed, and whichever static field is still null
			// leaves that part of the JDK default in force.
			ex.printStackTrace();
		}
	}
}
