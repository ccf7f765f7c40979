/*
 * Combines log handling with both code interfaces so implementers can use message and error codes
 * unqualified.
 */
package oracle.opensync.syncagent;

import oracle.opensync.util.LogHandler;

public abstract interface BGMessageHandler
  extends LogHandler, BGMessageConstants, BGExceptionConstants
{}
