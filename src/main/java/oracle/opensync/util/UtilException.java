/*
 * Error carrying a UtilExceptionConstants id and up to two message arguments; MainBundle is named
 * as its message bundle.
 */
package oracle.opensync.util;

public class UtilException extends BaseException implements UtilExceptionConstants {
  public UtilException(int id) {
    init(id, null, null);
  }

  public UtilException(int id, Object arg) {
    init(id, new Object[] {arg}, null);
  }

  public UtilException(int id, Object arg1, Object arg2) {
    init(id, new Object[] {arg1, arg2}, null);
  }

  protected String getBundleName() {
    return "MainBundle";
  }
}
