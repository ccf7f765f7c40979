/*
 * Parses an XML stream into an XMLElement tree using a platform SAX reader. The constructor wires
 * one Handler as both content and error handler; parse resets it, runs the reader and returns the
 * root it built. The handler keeps a stack of Info records, one per open element, that collect
 * text and finished children. When an element closes, its record becomes an XMLElement attached to
 * the parent record, or the root once the stack is empty. The handler and its stack belong to the
 * builder, so one builder serves one parse at a time.
 */
package oracle.opensync.util;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * XML document builder.
 */
public final class XMLBuilder implements XMLExceptionConstants {
  private Handler   handler;
  private XMLReader reader;

  public XMLBuilder() throws XMLException {
    try {
      reader = PlatformFactory.getInstance().getXMLReader();
    } catch(Exception e) {
      throw new XMLException(CREATE_READER_ERROR, e);
    }
    // External general and parameter entities are turned off where the reader honours these flags,
    // so the parser does not load them.
    disableFeature(reader, "http://xml.org/sax/features/external-general-entities");
    disableFeature(reader, "http://xml.org/sax/features/external-parameter-entities");
    handler = new Handler();
    reader.setContentHandler(handler);
    reader.setErrorHandler(handler);
  }

  // Turns off a reader feature if the reader supports it
  private static void disableFeature(XMLReader reader, String feature) {
    try {
      reader.setFeature(feature, false);
    } catch(Exception e) {
      // feature not supported by this reader
    }
  }

  /**
   * Any reader failure, including the SAXException raised for mismatched end tags, surfaces as
   * PARSER_ERROR with the original as cause.
   */
  public XMLElement parse(InputStream in) throws XMLException {
    handler.reset();
    try {
      reader.parse(new InputSource(in));
    } catch(Exception e) {
      throw new XMLException(PARSER_ERROR, e);
    }
    return handler.getTree();
  }

  /**
   * Scratch record for one open element; the text buffer and child list are created on first use,
   * so empty elements allocate neither.
   */
  static final class Info {
    String      name;
    StringBuffer textBuffer;
    Hashtable   attrs;
    ObjectList  elements;

    Info(String name, Hashtable attrs) {
      this.name  = name;
      this.attrs = attrs;
    }

    /**
     * SAX may deliver one run of text in several chunks, so chunks are appended; whitespace
     * between child elements is kept as text too.
     */
    void addChars(char[] ch, int off, int len) {
      if(textBuffer == null) {
        textBuffer = new StringBuffer(256);
      }
      textBuffer.append(ch, off, len);
    }

    void addElement(XMLElement e) {
      if(elements == null) {
        elements = new ObjectList(4);
      }
      elements.add(e);
    }
  }

  /**
   * Default SAX 2 handler for the parsing of the document.
   */
  private static class Handler extends DefaultHandler implements XMLExceptionConstants {
    private XMLElement root;
    private Stack      stack;

    Handler() {
      stack = new Stack();
    }

    /**
     * Keys are local names, so two attributes sharing a local name in different namespaces
     * collapse to the last one put. No attributes gives null rather than an empty table.
     */
    private static Hashtable attrs2hash(Attributes attrs) {
      int len = (attrs != null) ? attrs.getLength() : 0;
      Hashtable h = null;
      if(len != 0) {
        h = new Hashtable(len);
        for(int idx = 0; idx < len; idx++) {
          h.put(attrs.getLocalName(idx), attrs.getValue(idx));
        }
      }
      return h;
    }

    public void characters(char[] ch, int start, int length) throws SAXException {
      Debug.check(!stack.empty());

      Info rec = (Info)stack.peek();
      rec.addChars(ch, start, length);
    }

    public void endElement(String namespaceURI, String localName, String qName) 
        throws SAXException {
      Debug.check(!stack.empty());
      
      Info rec = (Info)stack.pop();

      // The name is chosen as in startElement, qName first, so the comparison with the popped
      // record is consistent.
      String eName = (qName.equals("")) ? localName : qName;

      if(!rec.name.equals(eName)) {
        throw new SAXException(new XMLException(END_ELEMENT_MISMATCH, eName, rec.name));
      }

      // An empty stack after the pop means the outermost element has just closed.
      if(stack.empty()) {
        this.root = new XMLElement(rec);
      } else {
        ((Info)stack.peek()).addElement(new XMLElement(rec));
      }
    }

    XMLElement getTree() {
      Debug.check(stack.empty());
      return root;
    }

    /**
     * setSize(0) discards records left on the stack by an earlier parse that failed partway.
     */
    final void reset() {
      this.root = null;
      stack.setSize(0);
    }

    public void startElement(String namespaceURI, String localName, String qName,
        Attributes attrs) throws SAXException {
      String eName = (qName.length() != 0) ? qName : localName;
      stack.push(new Info(eName, attrs2hash(attrs)));
    }
  }
}
