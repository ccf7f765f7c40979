/*
 * Resolves message ids against a MessageBundle, formats any values into the text and hands the
 * result, as a LogMessage, to every registered LogHandler in the order the handlers were added.
 * The write overloads funnel into one another: values are gathered into an array, the bundle text
 * is looked up and formatted, and a LogMessage named after this writer is delivered by the
 * synchronized write.
 */
package oracle.opensync.util;

/**
 * Provides a simple interface to log messages.
 */
public final class LogWriter {
  public final static int TRACE_ID = 12014;

  private String name;
  private MessageBundle bundle;
  private LinkedList handlers;
  private boolean traceOn;

  public LogWriter() throws Exception {
    this("default");
  }

  public LogWriter(String name) throws Exception {
    this(name, "MainBundle");
  }

  public LogWriter(String name, String bundle) throws Exception {
    this(name, MessageBundle.getBundle(
      bundle, PlatformFactory.getInstance().getDefaultLocale()
    ));
  }

  public LogWriter(String name, MessageBundle bundle) throws Exception {
    this.name = name;
    this.bundle = bundle;
    handlers = new LinkedList();
  }

  /**
   * The same handler can be added twice; it then receives each message twice, and each
   * removeHandler call takes out only the first entry.
   */
  public synchronized void addHandler(LogHandler handler) {
    handlers.addLast(new LinkedNode(handler));
  }

  public String getName() {
    return name;
  }

  public synchronized void removeAllHandlers() {
    handlers.clear();
  }

  public synchronized void removeHandler(LogHandler handler) {
    LinkedIterator itor = handlers.iterator();

    while (itor.hasNext()) {
      LinkedNode node = (LinkedNode)itor.next();

      if (node.data() == handler) {
        itor.remove();
        break;
      }
    }
  }

  public void setTraceOn(boolean traceOn) {
      this.traceOn = traceOn;
  }

  public void trace(String msg) {
    if (traceOn) {
      // msg is a String, so this call resolves to the single-value overload. msg is formatted into
      // the bundle text for TRACE_ID rather than logged verbatim.
      write(LogMessage.INFO, TRACE_ID, msg);
    }
  }

  public void write(int type, int msgId) {
    // The cast picks the array overload; a null array leaves the bundle text unformatted.
    write(type, msgId, (Object[])null);
  }

  public void write(int type, int msgId, Object val) {
    write(type, msgId, new Object[] { val });
  }

  public void write(int type, int msgId, Object val1, Object val2) {
    write(type, msgId, new Object[] { val1, val2 });
  }

  public void write(int type, int msgId, Object val1, Object val2, Object val3) {
    write(type, msgId, new Object[] { val1, val2, val3 });
  }

  public void write(int type, int id, String text, Throwable cause) {
    write(new LogMessage(getName(), type, id, text, cause));
  }

  public void write(int type, int msgId, Object vals[]) {
    write(type, msgId, vals, null);
  }

  public void write(int type, int msgId, Object vals[], Throwable cause) {
    PlatformFactory factory = PlatformFactory.getInstance();
    String msg = bundle.getString(msgId);

    // The conditional has type String, so this calls the text-and-cause overload rather than
    // recursing.
    write(type, msgId, vals != null ? factory.formatString(msg, vals) : msg, cause);
  }

  public void write(Throwable ex, int msgId) {
    write(ex, msgId, (Object[])null);
  }

  public void write(Throwable ex, int msgId, Object val) {
    write(ex, msgId, new Object[] { val });
  }

  public void write(Throwable ex, int msgId, Object val1, Object val2) {
    write(ex, msgId, new Object[] { val1, val2 });
  }

  public void write(Throwable ex, int msgId, Object val1, Object val2, Object val3) {
    write(ex, msgId, new Object[] { val1, val2, val3 });
  }

  /**
   * Every Throwable overload logs at ERROR level, with the throwable as the cause.
   */
  public void write(Throwable ex, int msgId, Object vals[]) {
    write(LogMessage.ERROR, msgId, vals, ex);
  }

  public synchronized void write(LogMessage msg) {
    LinkedIterator itor = handlers.iterator();

    while (itor.hasNext()) {
      LinkedNode node = (LinkedNode)itor.next();
      LogHandler handler = (LogHandler)node.data();
      // Handlers run while this writer's lock is held, so a slow handler delays other threads that
      // log through the same writer.
      handler.handleLogMessage(msg);
    }
  }
}
