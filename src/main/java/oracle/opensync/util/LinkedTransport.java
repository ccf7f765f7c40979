/*
 * Wraps another Transport held in in and forwards every operation straight to it, returning its
 * result unchanged. This covers streams, headers, content length, resume and timeouts. Being
 * abstract, it serves as a base for a layer that overrides only the calls it alters and inherits
 * pass-through for the rest.
 */
package oracle.opensync.util;

import java.io.InputStream;
import java.io.OutputStream;

public abstract class LinkedTransport extends Transport {
  /**
   * The wrapped transport that receives every forwarded call, for reading and writing alike. It is
   * protected, so a subclass can reach it directly.
   */
  protected Transport in;

  protected LinkedTransport(Transport in) {
    this.in = in;
  }

  public void beginRead() throws Exception {
    in.beginRead();
  }

  public void beginWrite() throws Exception {
    in.beginWrite();
  }

  public void cancel() throws Exception {
    in.cancel();
  }

  public void close() throws Exception {
    in.close();
  }

  public void endRead() throws Exception {
    in.endRead();
  }

  public void endWrite() throws Exception {
    in.endWrite();
  }

  public long getContentLength() throws Exception {
    return in.getContentLength();
  }

  public String getHeader(String name) throws Exception {
    return in.getHeader(name);
  }

  /**
   * The wrapped transport's streams are returned as they are, so bytes read or written through
   * them pass by this layer unless these methods are overridden.
   */
  public InputStream openInputStream() throws Exception {
    return in.openInputStream();
  }

  public OutputStream openOutputStream() throws Exception {
    return in.openOutputStream();
  }

  public void reset() throws Exception {
    in.reset();
  }

  public boolean resumeRead(long offset) throws Exception {
    return in.resumeRead(offset);
  }

  public long resumeWrite() throws Exception {
    return in.resumeWrite();
  }

  public void setContentLength(long len) throws Exception {
    in.setContentLength(len);
  }

  public void setHeader(String name, String value) throws Exception {
    in.setHeader(name, value);
  }

  public void setTimeout(long timeout) throws Exception {
    in.setTimeout(timeout);
  }

  public boolean supportsContentLength() {
    return in.supportsContentLength();
  }

  public boolean supportsHeaders() {
    return in.supportsHeaders();
  }

  public boolean supportsResume() {
    return in.supportsResume();
  }
}
