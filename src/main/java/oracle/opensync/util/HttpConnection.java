package oracle.opensync.util;

import java.io.InputStream;
import java.io.OutputStream;

/**
  An HttpConnection supports a HTTP/HTTPS submit/response.
*/
public abstract class HttpConnection implements HttpConstants {

    /**
      Close connection.
    */
    public abstract void close() throws Exception;

    /**
      Enable transport-layer data chunking.
    */
    public abstract void enableChunked() throws Exception;

    /**
      Get content length.
      @return content length in bytes or -1 if unspecified.
    */
    public int getContentLength() throws Exception {
        // Returns -1 when the header is missing or not a number.
        return getHeaderInt("Content-Length", -1);
    }

    /**
      Get previously cached header field.
      @param key header key
      @return the value of the named header field, or null not sent.
    */
    public abstract String getHeader(String key) throws Exception;

    /**
      Get previously cached header field as an integer.
      @param key header key
      @return the value of the named header field, or def if not sent.
    */
    public int getHeaderInt(String key, int def) throws Exception {
        try {
            // A missing header gives parseInt a null, which throws NumberFormatException, so def
            // is returned.
            def = Integer.parseInt(getHeader(key));
        } catch (NumberFormatException e) {
        }
        return def;    
    }

    /**
      Get response code.
      @return the response code (see HTTP_XXX in HttpConstants)
    */
    public abstract int getResponseCode() throws Exception;

    /**
      Get response message.
      @return the response message for the last submit, or null
    */
    public abstract String getResponseMessage() throws Exception;

    /**
      Open InputStream.
      @return input stream
    */
    public abstract InputStream openInputStream() throws Exception;

    /**
      Open OutputStream.
      @return output stream
    */
    public abstract OutputStream openOutputStream() throws Exception;

    /**
      Set content length.
      @param len length in bytes
    */
    public void setContentLength(int len) throws Exception {
        setHeader("Content-Length", len);
    }

    /**
      Set header.
      @param key header key
      @param value value as int
    */
    public void setHeader(String key, int value) throws Exception {
        setHeader(key, Integer.toString(value));
    }

    /**
      Set header.
      @param key header key
      @param value header value
    */
    public abstract void setHeader(String key, String value) throws Exception;

    /**
      Set connection method ("GET", "POST", "PUT" ...)
      @param method the HTTP method (GET, POST, PUT)
    */
    public abstract void setMethod(String method) throws Exception;

    /**
      Set timeout.
      @param msec connect and read timeout in milliseconds
    */
    public void setTimeout(int msec) throws Exception {
        // nothing
    }
}
