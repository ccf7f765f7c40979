/*
 * Writes each log message as one MSG element through an XMLWriter, with time, type and id
 * attributes, an optional TEXT child and nested CAUSE elements for the exception chain.
 * handleLogMessage does not throw: an XMLException from the current message is stored,
 * getException and hasException report it, and the next message clears it.
 */
package oracle.opensync.util;

import java.io.OutputStream;

public class XMLLogHandler implements StreamLogHandler {
  private XMLWriter  xmlWriter;
  private XMLException exception;

  private static final String E_MSG         = "MSG";
  private static final String E_CAUSE       = "CAUSE";
  private static final String E_TXT         = "TEXT";
  private static final String A_TIME        = "time";
  private static final String A_TYPE        = "type";
  private static final String A_ID          = "id";

  /**
   * Indexed by LogMessage.type: 0 is info, 1 warning and 2 error; any other value fails the Debug
   * check in msgTypeName.
   */
  private static final String[] TYPE_NAMES  = {
      "info",
      "warning",
      "error"
  };

  XMLLogHandler() {
    this.xmlWriter = new XMLWriter();
  }

  XMLLogHandler(OutputStream out) {
    this.xmlWriter = new XMLWriter(out);
  }

  private static String msgTypeName(int msgType) {
    Debug.check(msgType >= 0 && msgType < TYPE_NAMES.length);
    return TYPE_NAMES[msgType];
  }

  private static String time2str(long time) {
    return PlatformFactory.getInstance().formatDate(
        "yyyy-MM-dd HH:mm:ss", time);
  }

  /**
   * Recurses through the chain returned by PlatformFactory.getCause, so each deeper cause nests
   * inside its parent's CAUSE element before that element is closed. A BaseException also writes
   * its error code as id.
   */
  private void writeCause(Throwable cause) throws XMLException {
    xmlWriter.writeStartElement(E_CAUSE);
    xmlWriter.writeAttribute(A_TYPE, cause.getClass().getName());
    if (cause instanceof BaseException) {
      int id = ((BaseException)cause).getErrorCode();
      xmlWriter.writeAttribute(A_ID, Integer.toString(id));
    }

    String txt = cause.getMessage();
    if (txt != null) {
      xmlWriter.writeElement(E_TXT, txt);
    }
    
    cause = PlatformFactory.getInstance().getCause(cause);
    if (cause != null) {
      writeCause(cause);
    }
    xmlWriter.writeEndElement();
  }

  public void close() {
    xmlWriter.close();
  }

  public Exception getException() {
    return exception;
  }

  public void handleLogMessage(LogMessage msg) {
    exception = null;
    try {
      xmlWriter.writeStartElement(E_MSG);
      xmlWriter.writeAttribute(A_TIME, time2str(msg.time));
      xmlWriter.writeAttribute(A_TYPE, msgTypeName(msg.type));
      xmlWriter.writeAttribute(A_ID, Integer.toString(msg.id));

      if (msg.text != null) {
        xmlWriter.writeElement(E_TXT, msg.text);
      }

      if (msg.cause != null) {
        writeCause(msg.cause);
      }

      xmlWriter.writeEndElement();
      xmlWriter.writeEndDocument();
    } catch(XMLException e) {
      exception = e;
    }
  }

  public boolean hasException() {
    return exception != null;
  }

  public void setOutput(OutputStream out) {
    xmlWriter.setOutput(out);
  }
  
}
