/*
 * Read-only view of one parsed element holding its name, concatenated text, attribute table and
 * children, copied from an Info record when the element closes. Strict getters throw XMLException
 * naming the element when an attribute is missing or a value will not parse; soft getters return
 * null, false or a caller's default instead. Numbers are parsed as long, and the int variants cast
 * that long.
 */
package oracle.opensync.util;

import java.util.Hashtable;

public final class XMLElement implements XMLExceptionConstants {
  private String    eName;
  private String    text;
  private Hashtable attrs;
  private XMLElement[] children;

  XMLElement(XMLBuilder.Info info) {
    this.eName = info.name;
    // An element without text gets "", so getText is never null, though getTextAsLong on it throws
    // INVALID_TEXT.
    this.text = (info.textBuffer != null) ? info.textBuffer.toString() : "";
    this.attrs = info.attrs;
    // A leaf keeps children null, so getElements returns null rather than an empty array.
    int len = (info.elements != null) ? info.elements.size() : 0;
    if(len != 0) {
      this.children = new XMLElement[len];
      for(int idx = 0; idx < len; idx++) {
        children[idx] = (XMLElement)info.elements.get(idx);
      }
    }
  }

  private long av2long(String attrName, String str) throws XMLException {
    try {
      return Long.parseLong(str);
    } catch(NumberFormatException e) {
      Object[] args = new Object[] {str, attrName, eName};
      throw new XMLException(INVALID_ATTR_VAL, args, e);
    }
  }

  /**
   * Example: "Yes", "true" and "ON" give true; "1", "no" and null give false.
   */
  private boolean str2boolean(String val) {
    return val != null && (val.equalsIgnoreCase("YES") ||
        val.equalsIgnoreCase("TRUE") ||
        val.equalsIgnoreCase("ON"));
  }

  public void checkName(String name) throws XMLException {
    if(!eName.equals(name)) {
      throw new XMLException(UNEXPECTED_ELEMENT, eName, name);
    }
  }

  public String getAttr(String attrName) throws XMLException {
    String attr = getAttrSoft(attrName);

    if(attr == null) {
      throw new XMLException(ATTR_NOT_FOUND, attrName, eName);
    }

    return attr;
  }

  public boolean getAttrAsBoolean(String attrName) {
    return str2boolean(getAttrSoft(attrName));
  }

  /**
   * The cast keeps only the low 32 bits: "4294967297" parses as a long and becomes 1.
   */
  public int getAttrAsInt(String attrName) throws XMLException {
    return (int)getAttrAsLong(attrName);
  }

  public int getAttrAsInt(String attrName, int defVal) throws XMLException {
    return (int)getAttrAsLong(attrName, defVal);
  }

  public long getAttrAsLong(String attrName) throws XMLException {
    return av2long(attrName, getAttr(attrName));
  }

  public long getAttrAsLong(String attrName, long defVal) throws XMLException {
    String attr = getAttrSoft(attrName);

    if(attr != null) {
      return av2long(attrName, attr);
    } else {
      return defVal;
    }
  }

  public String getAttrSoft(String attrName) {
    return (attrs != null) ? (String)attrs.get(attrName) : null;
  }

  public XMLElement[] getElements() {
    return children;
  }

  /**
   * Only direct children are searched, by exact name, and the first match in document order wins.
   */
  public XMLElement getFirstElement(String eTemplate) {
    if(children != null) {
      for(int i = 0; i < children.length; i++) {
        XMLElement e = children[i];
        if(eTemplate.equals(e.eName)) {
          return e;
        }
      }
    }
    return null;
  }

  public String getName() {
    return eName;
  }

  public String getText() {
    return text;
  }

  public boolean getTextAsBoolean() {
    return str2boolean(text);
  }

  public int getTextAsInt() throws XMLException {
    return (int)getTextAsLong();
  }

  /**
   * Long.parseLong does not trim, so text such as " 12 " with surrounding whitespace throws
   * INVALID_TEXT.
   */
  public long getTextAsLong() throws XMLException {
    try {
      return Long.parseLong(text);
    } catch(NumberFormatException e) {
      throw new XMLException(INVALID_TEXT, text, eName);
    }
  }

  public boolean hasAttribute(String attrName) {
    return attrs != null && attrs.containsKey(attrName);
  }
}
