package oracle.opensync.ose;

import java.io.InputStream;
import java.io.OutputStream;

import oracle.opensync.util.Debug;
import oracle.opensync.util.HttpAuth;
import oracle.opensync.util.HttpConnection;
import oracle.opensync.util.HttpConstants;
import oracle.opensync.util.PlatformFactory;
import oracle.opensync.util.PropertiesManager;
import oracle.opensync.util.Transport;
import oracle.opensync.util.UtilExceptionConstants;

// HttpTransport is the HTTP/HTTPS transport
//
class HttpTransport extends Transport implements HttpConstants,
  UtilExceptionConstants, OSEExceptionConstants
{
  private static final String PATH = "/mobile/Consolidator";
  private HttpConnection conn;
  private Engine eng;

  //
  // Constructor.
  // The actual processing will not occur until the client calls a method.
  //
  HttpTransport(Engine eng) throws Exception
  {
    this.eng = eng;
    init();
  }

  //
  // This may also be called after a session reset to re-initialize
  //
  private void init() throws Exception
  {
    Meta.UserDesc userDesc = eng.m.u;
    Meta.Net net = userDesc.net;

    // Verify the transport information
    if (net.url == null)
       throw new OSEException(INVALID_HTTP_URL);
    // A fullUrl already present is kept as is, so a reset does not rebuild it or touch eng.encType
    // again.
    if (net.fullUrl == null)
      net.fullUrl = makeUrl(net.url);

    // Set the HttpAuth credentials
    if (eng.httpAuth != null)
      eng.httpAuth.setCredentials(userDesc.name, userDesc.pwd);

    // Create a connection handler
    HttpConnection hc = PlatformFactory.getInstance().getHttpConnection(
      net.fullUrl, net.proxy, eng.httpAuth);
    // The field is written under the same lock that cancel() holds, so a cancel running on another
    // thread sees either the old or the new connection, never a partly set one.
    synchronized(this) { conn = hc; }

    // Use POST requests
    conn.setMethod("POST");
  }

  //
  // Add encoding info to a URL then add "/mobile/Consolidator"
  // if it has no path.
  //
  private String makeUrl(String fullUrl)
  {
    Debug.check(fullUrl != null);

    // Add encoding info to the url
    if (fullUrl.startsWith("https://")) {
      // An https URL switches the engine to encryption type 1; any other scheme drops type 1 back
      // to 0 but leaves other values alone.
      eng.encType = 1;
      fullUrl = fullUrl.substring("https://".length());
      if (fullUrl.startsWith("@!")) {
        // Skip the "@!" marker
        fullUrl = fullUrl.substring(2);
      }
    } else {
      if (eng.encType == 1)
        eng.encType = 0;
      if (fullUrl.startsWith("http://")) {
        fullUrl = fullUrl.substring("http://".length());
      }
    }

    // Add the path if needed
    String path;
    int idx = fullUrl.indexOf('/');
    if (idx == -1)
      path = fullUrl + PATH;
    else
      path = fullUrl;

    // Set the HTTP prefix
    String pref = eng.encType == 1 ? "https://" : "http://";

    return pref + path;
  }

  //
  // Prepare the request and set its headers
  //
  public void beginWrite() throws Exception
  {
    // Use chunked if using streams
    if (!eng.useFiles)
      conn.enableChunked();

    // Set the headers
    conn.setHeader("Content-Type", "application/octet-stream");
    conn.setHeader("x-omc-dmc", "2");
    conn.setHeader("Accept", "*/*");
    conn.setHeader("Connection", "Close");
  }

  //
  // Cancel the current send
  //
  public synchronized void cancel() throws Exception
  {
    // Exceptions from close are dropped here only; close() lets them propagate to the caller.
    try {
      conn.close();
    } catch(Exception ex) {
       // Ignore any execeptions since we are cancelling anyway
    }
  }

  //
  // Close all streams and connections
  //
  public void close() throws Exception
  {
    conn.close();
  }

  //
  // Check the http response value
  //
  public void endWrite() throws Exception
  {
    int code = conn.getResponseCode();
    if (code != 200) {
      // On 401 or 407 an HttpAuth object is installed and the OSE.HTTP_AUTH property is saved, so
      // the next init() after a reset passes credentials; the request still fails with -12035.
      if (code == 401 || code == 407) {
        eng.httpAuth = new HttpAuth();
        PropertiesManager pm = PropertiesManager.getInstance();
        pm.setBoolean("OSE.HTTP_AUTH", true);
        pm.save();
      }

      String msg = conn.getResponseMessage();
      // An empty message keeps the exception arguments non-null.
      if (msg == null)
        msg = "";
      throw new OSEException(HTTP_RESPONSE, new Integer(code), msg);
    }
  }

  //
  // Returns the length of the response stream or -1
  //
  public long getContentLength() throws Exception
  {
    return conn.getContentLength();
  }

  //
  // Get a header value
  //
  public String getHeader(String name) throws Exception
  {
    return conn.getHeader(name);
  }

  //
  // Opens the input(response) stream
  //
  public InputStream openInputStream() throws Exception
  {
    InputStream is = conn.openInputStream();
    return PlatformFactory.getInstance().getBufferedInputStream(is);
  }

  //
  // Opens the output(request) stream
  //
  public OutputStream openOutputStream() throws Exception
  {
    OutputStream os = conn.openOutputStream();
    return PlatformFactory.getInstance().getBufferedOutputStream(os);
  }

  //
  // Called after an exception or to set the initial state
  //
  public void reset() throws Exception
  {
    // The old connection is closed before init() builds a new one from the current user's network
    // settings.
    close();
    init();
  }

  //
  // Sets the content length
  //
  public void setContentLength(long length) throws Exception
  {
    // The length is narrowed to int, so values above Integer.MAX_VALUE wrap.
    conn.setContentLength((int)length);
  }

  //
  // Sets a request header
  //
  public void setHeader(String header, String value) throws Exception
  {
    conn.setHeader(header, value);
  }

  //
  // Sets the timeout value
  //
  public void setTimeout(long timeout) throws Exception
  {
    // The timeout is narrowed to int as well.
    conn.setTimeout((int)timeout);
  }

  //
  // Returns true if setContentLength is supported
  //
  public boolean supportsContentLength()
  {
    return true;
  }

  //
  // Returns true if getHeader is supported
  //
  public boolean supportsHeaders()
  {
    return true;
  }
}
