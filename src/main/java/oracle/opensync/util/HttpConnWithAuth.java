package oracle.opensync.util;

import java.io.InputStream;
import java.io.OutputStream;

/**
  A HttpConnWithAuth connection supports a HTTP/HTTPS submit/response 
  via HttpConnection and implements authentication.
*/
public class HttpConnWithAuth extends HttpConnection {

    /**
      The HTTP authentication handler.
    */
    private HttpAuth auth;

    /**
      True to include an initial unauthenticated response even if 
      Digest challenge already exists.
    */
    private boolean alwaysChallenge = true;

    /**
      Cached response code (-1 if not yet received).
    */
    private int rc = -1;

    /**
      The connection to use.
    */
    private HttpConnection conn;

    /**
      The proxy url.
    */
    private String proxy;

    /**
      The url.
    */
    private String url;

    /**
      Construct.
      @param auth the authentication object
      @param url URL string
      @param proxy proxy URL
    */
    HttpConnWithAuth(HttpAuth auth, String url, String proxy) 
        throws Exception {
        this.auth = auth;
        this.url = url;
        this.proxy = proxy;
        // The inner connection is opened once here, and the URL is given to auth so its digest URI
        // matches this request.
        conn = PlatformFactory.getInstance().getHttpConnection(url, proxy);
        auth.setURL(url);
    }

    /**
      Close connection.
    */
    public void close() throws Exception {
        conn.close();
    }

    /**
      Enable transport-layer data chunking.
    */
    public void enableChunked() throws Exception {
        conn.enableChunked();
    }

    /**
      Get content length.
      @return content length in bytes or -1 if unspecified.
    */
    public int getContentLength() throws Exception {
        getResponseCode();
        return conn.getContentLength();
    }

    /**
      Get previously cached header field.
      @param key header key
      @return the value of the named header field, or null not sent.
    */
    public String getHeader(String key) throws Exception {
        getResponseCode();
        return conn.getHeader(key);
    }

    /**
      Get previously cached header field as an integer.
      @param key header key
      @return the value of the named header field, or def if not sent.
    */
    public int getHeaderInt(String key, int def) throws Exception {
        getResponseCode();
        return conn.getHeaderInt(key, def);
    }

    /**
      Get response code.
      @return the response code (see HTTP_XXX in HttpConstants)
    */
    public int getResponseCode() throws Exception {
        if (rc == -1) {
            rc = conn.getResponseCode();
            // The challenge is parsed once when the code is first read; rc caches the code so
            // later calls do not parse again.
            if (rc == 401) {
                auth.setChallenge(conn.getHeader("WWW-Authenticate"), 
                    false);
            } else if (rc == 407) {
                auth.setChallenge(conn.getHeader("Proxy-Authenticate"),
                    true);
            }
        }
        return rc;
    }

    /**
      Get response message.
      @return the response message for the last submit, or null
    */
    public String getResponseMessage() throws Exception {
        getResponseCode();
        return conn.getResponseMessage();    
    }

    /**
      Open InputStream.
      @return input stream
    */
    public InputStream openInputStream() throws Exception {
        getResponseCode();
        return conn.openInputStream();
    }

    /**
      Open OutputStream.
      @return output stream
    */
    public OutputStream openOutputStream() throws Exception {
        // A probe connection gets a fresh challenge before each Digest request when
        // alwaysChallenge is set, and for either scheme when none is held.
        if ((auth.isDigest() && alwaysChallenge) || 
            !auth.hasChallenge()) {
            // send a dummy request to get Digest/Basic challenge
            HttpConnWithAuth admin = new HttpConnWithAuth(
                auth, url, proxy);
            // Reading the probe's response code stores any 401/407 challenge in the shared auth
            // object.
            try {
                admin.getResponseCode();
            } finally {
                admin.close();
            }
        }
        if (auth.hasChallenge()) {
            // 407 challenges answer with Proxy-Authorization; all others with Authorization.
            conn.setHeader(auth.usingProxy() ? "Proxy-Authorization" : "Authorization",
                auth.createAuthorization());
        }
        return conn.openOutputStream();
    }

    /**
      Set content length.
      @param len length in bytes
    */
    public void setContentLength(int len) throws Exception {
        conn.setContentLength(len);
    }

    /**
      Set header.
      @param key header key
      @param value value as int
    */
    public void setHeader(String key, int value) throws Exception {
        conn.setHeader(key, value);
    }

    /**
      Set header.
      @param key header key
      @param value header value
    */
    public void setHeader(String key, String value) throws Exception {
        conn.setHeader(key, value);
    }

    /**
      Set connection method ("GET", "POST", "PUT" ...)
      @param method the HTTP method (GET, POST, PUT)
    */
    public void setMethod(String method) throws Exception {
        conn.setMethod(method);
        // Digest hashes the method, so auth must follow the same method as the connection.
        auth.setMethod(method);
    }

    /**
      Set timeout.
      @param msec connect and read timeout in milliseconds
    */
    public void setTimeout(int msec) throws Exception {
        conn.setTimeout(msec);
    }
}
