/*
 * An exception type for the background agent. Every constructor hands init a code from the
 * constant interfaces, up to three message arguments and an optional cause. getBundleName supplies
 * "MainBundle" as the bundle name.
 */
package oracle.opensync.syncagent;

import oracle.opensync.util.BaseException;

public class BGException
  extends BaseException
  implements BGExceptionConstants, BGMessageConstants
{
  public BGException(int code)
  {
    init(code, null, null);
  }
  
  public BGException(int code, Object arg)
  {
    init(code, new Object[] { arg }, null);
  }
  
  public BGException(int code, Object arg1, Object arg2)
  {
    init(code, new Object[] { arg1, arg2 }, null);
  }
  
  public BGException(int code, Object arg1, Object arg2, Object arg3)
  {
    init(code, new Object[] { arg1, arg2, arg3 }, null);
  }
  
  public BGException(int code, Object arg, Throwable cause)
  {
    init(code, new Object[] { arg }, cause);
  }
  
  public BGException(int code, Throwable cause)
  {
    init(code, null, cause);
  }
  
  /**
   * Takes any number of arguments; args is passed through as given.
   */
  public BGException(int code, Object[] args, Throwable cause)
  {
    init(code, args, cause);
  }
  
  protected String getBundleName()
  {
    return "MainBundle";
  }
}
