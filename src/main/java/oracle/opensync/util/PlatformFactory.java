/*
 * Selects and holds one platform-specific subclass for the whole process. getPlatformName reads
 * system properties once and maps them to one of the platform constants, and getInstance maps that
 * constant to a class name, loads the class by reflection and keeps the instance. Callers reach
 * the per-platform services (streams, dates, crypto, files, HTTP, logging, scheduling) through the
 * abstract methods of that instance, while the concrete methods give defaults a subclass may
 * override.
 */
package oracle.opensync.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;

import oracle.opensync.ose.OSEException;
import oracle.opensync.osp.PluginException;

import org.xml.sax.XMLReader;

/**
The PlatformFactory abstract class is used to return a platform-specific
utility object

<P>
*/

public abstract class PlatformFactory {

	/**
	 * Database type names; getPlatformDBType returns DBTYPE_SQLITE unless a subclass overrides it.
	 */
	public static final String DBTYPE_SQLITE  = "SQLite";
	public static final String DBTYPE_BDB     = "BDB";
	public static final String DBTYPE_JAVADB  = "JavaDB";
	/**
	 * These are the four values getPlatformName can return; getInstance maps each to a factory
	 * class, and SE_PLATFORM also takes any unrecognised name.
	 */
	public static final String J2ME_PLATFORM    = "J2ME";
    public static final String SE_PLATFORM      = "SE";
    public static final String ANDROID_PLATFORM = "ANDROID";
    public static final String RIM_PLATFORM     = "RIM";

    /**
     * Both are set on first successful use and never reset, so later calls skip detection and
     * class loading.
     */
    private static PlatformFactory pf;
    private static String platName;

    /**
     * @exclude
     */
	public static final String OSE_PROPERTIES_FILE = "ose";
	
    /**
     * @exclude
     */
	public static final char OSE_PROPERTIES_COMMENT = '#';
	
    /**
     * @exclude
     */
	private static final String ERROR_LOG = "err";

    /**
     * @exclude
     */
    private static String errorLogFileName;

	/**
    Returns the platform-specific PlatformFactory, creating it on first use
    <P>
    @return the PlatformFactory for the current platform
	*/
    public static PlatformFactory getInstance() {
        String platformFactoryName = null;
		// Only the first successful call builds the factory. If loading fails with anything other
		// than ClassNotFoundException, the error is printed, pf stays null and null is returned,
		// so the next call tries again.
		if(pf == null) {
				try {
					platformFactoryName = getPlatformName();

					// Dynamically create the platform factory depending on the platform name
					if (platformFactoryName.equals(RIM_PLATFORM)) {
						platformFactoryName = "oracle.opensync.util.rim.RIMPlatformFactory";
					}
					else if (platformFactoryName.equals(ANDROID_PLATFORM)) {
						platformFactoryName = "oracle.opensync.util.android.AndroidPlatformFactory";
					}
					else if (platformFactoryName.equals(J2ME_PLATFORM)) {
						platformFactoryName = "oracle.opensync.util.me.cdc.MEPlatformFactory";
					}
					else {
						platformFactoryName = "oracle.opensync.util.se.SEPlatformFactory";
					}

					// Create an instance of the platform factory.
					pf = (PlatformFactory)Class.forName(platformFactoryName).newInstance();

				} catch(java.lang.ClassNotFoundException cnfe) {
					// A missing class becomes an unchecked exception naming the class that was
					// tried.
					throw new RuntimeException("Could not load class - " + platformFactoryName);
				} catch(Throwable t) {
					t.printStackTrace();
				}
		}
		return(pf);
    }

    public abstract double exponent(double d);
    public abstract String formatDate(String format, long v);
    public abstract String formatString(String format, Object[] args);
    public abstract InputStream getBufferedInputStream(InputStream is);
    public abstract OutputStream getBufferedOutputStream(OutputStream os);

	/**
    Get Throwable cause from a BaseException or PluginException

    @return Throwable cause
	*/
    public Throwable getCause(Throwable t) {
    	    		
        // Only these two exception types expose a cause here; any other Throwable yields null,
        // even if it carries its own cause.
        if(t instanceof BaseException) {
            return(((BaseException)t).getCause());
        } else if(t instanceof PluginException) {
            return(((PluginException)t).getCause());
        } else {
            return(null);
        }
    }
                                                      
    public abstract CryptoDigest getCryptoDigest(String algorithm) throws Exception;
    public abstract CryptoRandom getCryptoRandom(byte[] a_seed);

    public LogHandler getDebugLogHandler() {
        // Debug output goes to the system log handler unless a subclass overrides this.
        return(getSystemLogHandler());
    }


	public abstract String getDefaultLocale();
    public abstract Files getFiles();
    public abstract HttpConnection getHttpConnection(String url, String method) throws Exception;
    public HttpConnection getHttpConnection(String url, String method, HttpAuth auth) throws Exception {
    	// With no auth the call falls through to the platform's own two-argument connection;
    	// otherwise the authenticating wrapper is used.
    	return( (auth == null) ? getHttpConnection(url, method) :
    							 new HttpConnWithAuth(auth, url, method) );
    }
    public abstract LineInput getLineReader(Reader reader) throws IOException;

    /**
     *  Get mobile db type to use.
     */
    public String getPlatformDBType() {
    	return(DBTYPE_SQLITE);
    }
    
    public PropertiesManager getProperties() throws Exception {
    	    		
		return(PropertiesManager.getInstance());
    }

	public static String getPlatformName(){
		String pureJavaAndroid;

		// The result is cached, so the system properties are read only on the first call.
		if (platName != null)
			return platName;

        // The Java ME property is preferred. Where it is absent, os.name is used instead, and
        // either value is upper-cased for the comparisons below.
        platName = System.getProperty("microedition.platform");
		if (platName == null) {
			platName = System.getProperty("os.name");
		}
		platName = platName.toUpperCase();
        // Any name beginning with RIM or BLACKBERRY counts as RIM, so "BlackBerry9700" becomes
        // "BLACKBERRY9700" and matches. A name matching no branch, such as "WINDOWS 10", ends as
        // SE_PLATFORM.
        if (platName.startsWith("RIM") || platName.startsWith("BLACKBERRY"))
		{
            platName = RIM_PLATFORM;
		}
		else if (platName.equals("LINUX"))
        {
            // The platform could still be Android depending on how the platform is configured.
            pureJavaAndroid = System.getProperty("java.vm.vendor");
            // Android reports os.name as Linux, so the VM vendor tells it apart from a desktop
            // Linux JVM, which falls back to SE.
            if (pureJavaAndroid.equals("The Android Project")) {
                platName = ANDROID_PLATFORM;
            } else {
                platName = SE_PLATFORM;
            }
		}
		else if (platName.equals("J2ME"))
			platName = J2ME_PLATFORM;
		else
			platName = SE_PLATFORM;

		return platName;

	}

    public abstract InputStream getPushbackInputStream(InputStream is, int size);
    public abstract OutputStream getRSAOutputStream(OutputStream os, byte[] key) throws Exception;
    public abstract Schedulers getSchedulers();
    /**
     * @exclude
     */
 	// get the cause text out of an OSEException or PluginException
    public String getStackTrace(Exception e) {
    	    		
		String causeText = "";
		try {
			// For OSEException and PluginException, the text of the cause is returned rather than
			// the exception's own. If that cause is null, the resulting NullPointerException is
			// caught and the empty string is returned.
			causeText = (e instanceof OSEException ? 
					     ((OSEException)e).getCause().toString() : e instanceof PluginException ? 
					     ((PluginException)e).getCause().toString() : e.toString());
		} catch (Exception excpt) {
			// no cause
		}
		return causeText;
	} 
    public abstract LogHandler getSystemLogHandler();
    public abstract XMLReader getXMLReader() throws Exception;
    public abstract InputStream getZLibInputStream(InputStream is);
    public abstract OutputStream getZLibOutputStream(OutputStream os);

    /**
     * Analyze Throwable to determine if an HTTP error exception was thrown.
     */
    public boolean isHttpError(Throwable t) {
        // The default answer is no; a platform subclass may override this to inspect its own HTTP
        // exception types.
        return(false);
    }  	

    /**
     * @exclude
     */
    public static boolean isPureJavaClient() {
        return(true);
    }

    public abstract double logarithm(double v);
    public abstract long parseDate(String s, String format) throws Exception;

    public String [] splitString(String string) {
        // Splits on space, tab, newline, carriage return and form feed.
        return(splitString(string, " \t\n\r\f"));
    }
    public abstract String [] splitString(String string, String delim);

}
