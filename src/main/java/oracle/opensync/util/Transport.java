/*
 * Abstract byte transport whose subclasses must supply input and output streams; every other hook
 * is a no-op or reports no support by default. Callers check supportsContentLength,
 * supportsHeaders and supportsResume before relying on those features.
 */
package oracle.opensync.util;

import java.io.InputStream;
import java.io.OutputStream;

public abstract class Transport {
  public void beginRead() throws Exception {}
  
  public void beginWrite() throws Exception {}

  public void cancel() throws Exception {}
  
  public void close() throws Exception {}
  
  public void endRead() throws Exception {}
  
  public void endWrite() throws Exception {}
  
  public long getContentLength() throws Exception {
    return -1;
  }
  
  public String getHeader(String name) throws Exception {
    return null;
  }
  
  public abstract InputStream openInputStream() throws Exception;
  
  public abstract OutputStream openOutputStream() throws Exception; 
  
  public void reset() throws Exception {}
  
  /**
   * By default resumeRead returns false and resumeWrite returns -1, both meaning no resume is
   * possible.
   */
  public boolean resumeRead(long count) throws Exception {
    return false;
  }
  
  public long resumeWrite() throws Exception {
    return -1;
  }
  
  public void setContentLength(long len) throws Exception {}
  
  public void setHeader(String name, String value) throws Exception {}
  
  public void setTimeout(long timeout) throws Exception {}

  public boolean supportsContentLength() {
    return false;
  }
  
  public boolean supportsHeaders() {
    return false;
  }
  
  public boolean supportsResume() {
    return false;
  }
}
