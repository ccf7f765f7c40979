/*
 * Keeps one process-wide key/value map, read lazily from a plain key=value file whose path comes
 * from the platform Files service. The first read loads the file, and setProperty changes the map
 * in memory and records the key in modKeys. save and clear reread the file, copy only the recorded
 * keys onto the fresh map and write it back, so entries written to the file by other code in the
 * meantime survive. Public methods that touch the map are synchronized on the singleton.
 */
package oracle.opensync.util;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;

/**
Replacement for J2SE Properties class

<P>
*/
public class PropertiesManager {
  /**
   * Written as the first line, a comment, of every file this class saves.
   */
  private static final String COMMENTS = "ORACLE MOBILE SYNC PARAMETERS";
  private static PropertiesManager pm;
  /**
   * Null until the first read and again after clear; accessors load it on demand.
   */
  private Hashtable m_props;
  /**
   * Keys set since the last save, in order and possibly repeated; null means nothing is pending.
   */
  private StringList modKeys;
  private String propPath;

  private void applyAndSave() throws Exception {
    Debug.check(m_props!=null);
    // The in-memory map holding the pending values is kept aside because doLoad replaces m_props.
    Hashtable props = m_props;
    doLoad();
    applyChanges(props);
    doSave();
  }

  private void applyChanges(Hashtable props) throws Exception {
    Object value;
    String key;
    for (int i=0; i < modKeys.size(); ++i) {
      key = modKeys.getString(i);
      value = props.get(key);
      // A pending key missing from the given map is deleted from the reloaded one; otherwise the
      // in-memory value overwrites the file's value.
      if (value==null)
        m_props.remove(key);
      else
        m_props.put(key, value);
    }
    // Clearing the list marks the changes as applied.
    modKeys = null;
  }

  public static boolean booleanValue(String value) {
    return(booleanValue(value, false));
  }

  public static boolean booleanValue(String value, boolean deflt) {
    // YES, ON and TRUE in any case are true and any other text is false; only null gets the
    // default.
    return(value!=null ? value.equalsIgnoreCase("YES") || value.equalsIgnoreCase("ON") || value.equalsIgnoreCase("TRUE") : deflt);
  }

  static public void clearCache() {
    getInstance().clear();
  }

  private void doLoad() throws Exception {
      PlatformFactory pf;
      Files fl;
      InputStream is;

      pf = PlatformFactory.getInstance();
      fl = pf.getFiles();
      is = pf.getBufferedInputStream(fl.getInputStream(getPropertiesPath()));
      try {
          doLoad(is);
      } finally {
          // The stream is closed even when parsing fails.
          is.close();
      }
  }

  private void doLoad(InputStream is) throws Exception {
    String line;
    String key;
    String value;
    int idx;
    LineInput li;

    // A new map replaces the old one, so keys deleted from the file disappear from memory.
    m_props = new Hashtable();
    li = PlatformFactory.getInstance().getLineReader(new InputStreamReader(is));

    while ((line = li.readLine()) != null) {
        idx = line.indexOf('=');
        // Skips lines with no key before '=' and comment lines starting with '#'. A '#' inside
        // the value is kept as part of the value.
        if (idx < 1 || line.trim().startsWith("#"))
            continue;
        // For example, "  port = 80 # x" gives key "port" and value "80 # x". A later line with
        // the same key overwrites an earlier one.
        key = line.substring(0, idx);
        key = key.trim();
        value = line.substring(idx+1);
        value = value.trim();
        m_props.put(key, value);
    }
  }

  private void doSave() throws Exception {
    doSave(COMMENTS);
  }

  private void doSave(OutputStream os, String comments) throws Exception {
    Enumeration enumeration;
    Object key;

    if (comments != null)
        os.write(("#" + comments + "\n").getBytes());
    if (m_props != null) {
      enumeration = m_props.keys();
      while (enumeration.hasMoreElements()) {
          key = enumeration.nextElement();
          // Pairs come out in Hashtable order, not file order, and comments read from the file are
          // not kept; getBytes uses the platform default charset.
          os.write((key.toString() + "=" + m_props.get(key)).getBytes());
          os.write('\n');
      }
    }
  }

  private void doSave(String comments) throws Exception {
      PlatformFactory pf;
      Files fl;
      OutputStream os;

      pf = PlatformFactory.getInstance();
      fl = pf.getFiles();
      os = pf.getBufferedOutputStream(fl.getOutputStream(getPropertiesPath()));
      try {
          doSave(os, comments);
          // Flushed before close so buffered bytes reach the file; close runs even if writing
          // fails.
          os.flush();
      } finally {
          os.close();
      }
  }

  static public synchronized PropertiesManager getInstance() {
    return(pm==null ? pm = new PropertiesManager() : pm);
  }

  private String getPropertiesPath() throws Exception {
    Files fl;
    String dir;

    if (propPath == null) {
      fl = PlatformFactory.getInstance().getFiles();
      dir = fl.getPropertiesDir();
      // The file name is the ose constant plus the platform's ini extension, placed inside the
      // properties directory.
      propPath = fl.makePath(dir, PlatformFactory.OSE_PROPERTIES_FILE + fl.getIniExt());

      // The directory and an empty file are created if missing, so the first read on a new install
      // finds an empty map.
      if( ! fl.exists( dir ) )
          fl.mkdir( dir );

      if (!fl.exists(propPath)) fl.create(propPath);
    }
    return(propPath);
  }

  public static int intValue(String value) {
    return(intValue(value, 0));
  }

  public static int intValue(String value, int deflt) {
    // Null gives the default, while non-numeric text makes Integer.parseInt throw
    // NumberFormatException.
    return(value!=null ? Integer.parseInt(value) : deflt);
  }

  public static String stringValue(int value) {
    return(Integer.toString(value));
  }

  public static String stringValue(boolean value) {
    // YES and NO read back correctly through booleanValue.
    return(value ? "YES" : "NO");
  }

  public synchronized void clear() {
    // Pending changes are flushed first and any failure there is swallowed; the cache is dropped
    // either way, so the next read reloads the file.
    if (modKeys != null)
      try {
        applyAndSave();
      } catch (Throwable t) {
      }
    m_props = null;
  }

  public boolean getBoolean(String key) {
    return(booleanValue(getProperty(key)));
  }

  public boolean getBoolean(String key, boolean deflt) {
    return(booleanValue(getProperty(key), deflt));
  }

  public int getInt(String key) {
    return(intValue(getProperty(key)));
  }

  public int getInt(String key, int deflt) {
      return(intValue(getProperty(key), deflt));
  }

  public String getProperty(String key) {
      return(getProperty(key, null));
  }

  public synchronized String getProperty(String key, String deflt) {
    String t;
    // If loading fails, the default is returned and m_props stays null, so the next call tries
    // again.
    if (m_props == null)
        try {
            doLoad();
        } catch (Exception e) {
            return deflt;
        }
    t = (String)m_props.get(key);
    // A stored value wins over the default, even an empty string.
    if (t !=null) deflt = t;
    return(deflt);
  }

  public String getString(String key) {
      return(getString(key, null));
  }

  public String getString(String key, String deflt) {
      return(getProperty(key, deflt));
  }

  public synchronized void list(PrintStream ps) {
    Enumeration enumeration;
    Object o;

    if (m_props == null)
    try {
      doLoad();
    } catch (Throwable t) {
    }
    if (m_props != null) {
    enumeration = m_props.keys();
    while (enumeration.hasMoreElements()) {
      o = enumeration.nextElement();
      ps.println(o.toString() + "=" + m_props.get(o));
    }
    }
  }

  public synchronized void load() throws Exception {
    Hashtable props = m_props;
    doLoad();
    // Unsaved changes are copied from the previous map onto the reloaded one so a reload does not
    // lose them.
    if (modKeys!=null) applyChanges(props);
  }

  public synchronized void load(InputStream is) throws Exception {
    Hashtable props = m_props;
    doLoad(is);
    if (modKeys!=null) applyChanges(props);
  }

  /**
  * @exclude
  */
  public synchronized void save() throws Exception {
    if (modKeys!=null) applyAndSave();
  }

  public boolean setBoolean(String key, boolean value) {
    // Returns the previous value parsed as a boolean, or false if there was none.
    return(booleanValue(setString(key, stringValue(value)), false));
  }

  public int setInt(String key, int value) {
    return(intValue(setString(key, stringValue(value)), 0));
  }

  public synchronized Object setProperty(String key, String value) {
    Object prev;
    if (m_props == null)
      try {
        doLoad();
      } catch (Throwable t) {
      }
    prev = m_props.put(key, value);
    if (modKeys==null) modKeys = new StringList();
    // Recording the key is what makes save and clear write it; a key set twice is listed twice,
    // and applyChanges simply applies it again.
    modKeys.add(key);
    return(prev);
  }

  public String setString(String key, String value) {
    return( (String)setProperty(key, value) );
  }

  /**
  * @exclude
  */
  public synchronized void store(OutputStream os, String comments) throws Exception {
    // Writes the current map, unsaved changes included, to the caller's stream; modKeys is left
    // untouched, so those changes still count as pending for save.
    if (m_props == null)
    doLoad();
    doSave(os, comments);
  }
}
