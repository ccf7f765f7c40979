/*
 * Negative error ids for XMLException, all in the -10200 range.
 */
package oracle.opensync.util;

public interface XMLExceptionConstants {
  public static final int ATTR_NOT_FOUND        = -10200;
  public static final int UNEXPECTED_ELEMENT    = -10210;
  public static final int END_ELEMENT_MISMATCH  = -10206;
  public static final int INVALID_ATTR_VAL      = -10220;
  public static final int INVALID_TEXT          = -10225;
  public static final int UNEXPECTED_TEXT       = -10221;
  public static final int INVALID_ELEMENT       = -10222;

  /**
   * The ids are not in numeric order, so a new code must be checked against every listed value to
   * avoid reusing one.
   */
  public static final int WRITER_CALL_SEQUENCE  = -10223;
  public static final int UNINITIALIZED_WRITER_STREAM =-10224;
  
  public static final int PARSER_ERROR          = -10226;
  public static final int CREATE_READER_ERROR   = -10227;
}
