/*
 * Error carrying an XMLExceptionConstants id, optional message arguments and an optional cause;
 * every constructor goes through BaseException.init, and MainBundle is named as the message
 * bundle.
 */
package oracle.opensync.util;

public class XMLException extends BaseException implements XMLExceptionConstants {
  public XMLException(int id) {
    init(id, null, null);
  }

  public XMLException(int id, Object arg) {
    init(id, new Object[] {arg}, null);
  }

  public XMLException(int id, Object arg1, Object arg2) {
    init(id, new Object[] {arg1, arg2}, null);
  }

  public XMLException(int id, Object arg, Throwable cause) {
    init(id, new Object[] {arg}, cause);
  }

  public XMLException(int id, Throwable cause) {
    init(id, null, cause);
  }

  public XMLException(int id, Object[] args, Throwable cause) {
    init(id, args, cause);
  }


  protected String getBundleName() {
    return "MainBundle";
  }
}
