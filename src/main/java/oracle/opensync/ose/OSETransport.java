package oracle.opensync.ose;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * <p> The <code>OSETransport</code> interface defines a basic API
 * for communication between a Client and a Server.
 * The binary data is exchanged through an InputStream and an
 * OutputStream.
 */
public interface OSETransport
{
  /**
   * Intended call order: connect, then open the streams, then disconnect.
   */
  public void connect() throws Exception;
  public InputStream openInputStream() throws Exception;
  public OutputStream openOutputStream() throws Exception;
  public void disconnect() throws Exception;
}
