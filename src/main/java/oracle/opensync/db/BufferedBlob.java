package oracle.opensync.db;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import oracle.opensync.util.ByteBuffer;
import oracle.opensync.util.ByteBufferOutputStream;

/**
 * Implementation of blob over a byte buffer.
 */
public class BufferedBlob extends BaseBlob {
  /**
   * Backing buffer; array() exposes it directly, so writes through the output stream are visible
   * to readers.
   */
  ByteBuffer buf;

  public BufferedBlob() {
    buf = new ByteBuffer();
  }

  public BufferedBlob(int size) {
    buf = new ByteBuffer(size);
  }

  public BufferedBlob(byte[] array) {
    buf = new ByteBuffer(array);
  }

  public byte[] array() {
    return buf.array();
  }

  public ByteBuffer getBuf() {
    return buf;
  }

  public InputStream getInputStream() throws DBException {
    // Reads only the first size() bytes of the backing array.
    return new ByteArrayInputStream(buf.array(), 0, buf.size());
  }

  /**
   * get an OutputStream to write the Blob (if supported).
   */
  public OutputStream getOutputStream() throws DBException {
    // Each call returns a new stream appending to the same buffer.
    return new ByteBufferOutputStream(buf);
  }

  /**
   * get size of this blob (if supported in implementation).
   */
  public long size() throws DBException {
    return buf.size();
  }
}
