package oracle.opensync.util;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Stack;

/**
 * Streaming XML writer. Elements open and close in stack order, and the indent grows by four
 * spaces per open element.
 */
public class XMLWriter implements XMLExceptionConstants 
{
   private PrintStream out;
   private Stack stack;
   /**
    * Set once text has been written inside the current element, so the end tag stays on the same
    * line as the text.
    */
   boolean sameLine;
   /**
    * True while a start tag has been written without its closing '>', so attributes may still be
    * added.
    */
   boolean inSE;

   /**
    * Creates new unitialized XML writer. The <code>setOutput</code> method should
    * be called before using this instance otherwise exception will be raised when
    * next method is called.
    *@see XMLWriter#setOutput
    */
   public XMLWriter()
   {
   }

   /**
    * Creates new XML writer with the specified output stream for
    * writing data. 
    *
    *@param 	os the non null output stream.
    */
   public XMLWriter(OutputStream os)
   {
      setOutput(os);
   }

   private void checkHdl() throws XMLException
   {
      if (out == null) {
	 throw new XMLException(UNINITIALIZED_WRITER_STREAM);
      }
   }

   /**
    * Closes a pending start tag before any child content is written. Without this, content would
    * land inside the tag.
    */
   private void checkSE()
   {
      if (inSE) {
	 out.print('>');
	 inSE = false;
      }
   }

   /**
    * Starts a new line indented by the open-element depth. For example, a depth of 2 gives 8
    * spaces.
    */
   private void pad()
   {
      out.println();
      int indent = stack.size()*4;
      for (int i = 0; i < indent; i++) {
	 out.print(' ');
      }
   }

   /**
    * Escapes the five XML special characters. It is used for names, attribute values and text, but
    * not for CDATA or comment bodies.
    */
   private void printText(String value)
   {
      int len = value.length();
      for (int i = 0; i < len; i++) {
	 char ch = value.charAt(i);
	 switch (ch) { 
	   case '<':
	     out.print("&lt;");
	     break;
	   case '>':
	     out.print("&gt;");
	     break;
	   case '"':
	     out.print("&quot;");
	     break;
	   case '&':
	     out.print("&amp;");
	     break;
	   case '\'':
	     out.print("&apos;");
	     break;
	   default:
	     out.print(ch);
	     break;
	 }
      }
   }

   /**
    * Closes XML writer and the underlying output stream. This method can be
    * called if writer is no longer required. Data may be lost if last
    * end-element is not written.
    */
   public void close()
   {
      if (out != null) {
	 out.close();
      }
   }

   /**
    * Sets the output stream for this writer. This destination is used to
    * output requested data.
    *
    *@param os  the non null output stream   
    */
   public void setOutput(OutputStream os)
   {
      // Resets all state, so a writer can be reused on a new stream with no open elements.
      out = new PrintStream(os);
      stack = new Stack();
      inSE = false;
      sameLine = false;
   }

   /**
    * Writes attribute to this writer. Attributes can only be written
    * while the start element is still open. 
    *
    *@param name the non null attribute name
    *@param value the non null attribute value   
    *@exception XMLException could be raised if data cannot be written
    *to output stream or internal state of writer is invalid.
    */
   public void writeAttribute(String name, String value) throws XMLException
   {
      checkHdl();
      // Attributes are only valid while the start tag is still open.
      if (!inSE) {
	 throw new XMLException(WRITER_CALL_SEQUENCE, "writeAttribute");
      }
      out.print(' ');
      printText(name);
      out.print("=\"");
      printText(value);
      out.print('"');
   }

   /**
    * Writes CDATA element to this writer. 
    *
    *@param data the elements data not null */
   public void writeCData(String data) throws XMLException
   {
      checkHdl();
      checkSE();
      if (!sameLine) {
	 pad();
      }
      out.print("<![CDATA[");
      // Data goes out unescaped, so it must not contain "]]>".
      out.print(data);
      out.print("]]>");
   }

   /**
    * Writes a comment  to this writer. 
    *
    * @param comment the non null comment 
    */
   public void writeComment(String comment) throws XMLException
   {
      checkHdl();
      checkSE();
      if (!sameLine) {
	 pad();
      }
      out.print("<!--");
      // The comment goes out unescaped, so it must not contain "--".
      out.print(comment);
      out.print("-->");
   }

   /**
    * Writes whole element at once to this writer. 
	*@param name the element name
	*@param value the string containing the value of the element. If value is null, an empty element is written.
    */
   public void writeElement(String name, String value) throws XMLException
   {
      checkHdl();
      writeStartElement(name);
      if (value != null) {
	     writeText(value);
      }
      writeEndElement();
   }

   /**
    * Closes all open elements and flushes the underlying stream.
    */
   public void writeEndDocument() throws XMLException
   {
      checkHdl();
      while (stack.size() != 0) {
	 writeEndElement();
      }
      // Ends the output with a newline and flushes, because PrintStream buffers through the
      // wrapped stream.
      out.println();
      out.flush();
   }

   /**
    * Writes end element to this writer. 
    */
   public void writeEndElement() throws XMLException
   {
      checkHdl();
      // An end element with no open element is a state error.
      if (stack.size() == 0) {
	 throw new XMLException(WRITER_CALL_SEQUENCE, "writeEndElement");
      }			
      String name = (String)stack.pop();
      // An element with no content is written as a self-closing tag.
      if (inSE) {
	 out.print("/>");
	 inSE = false;
      } else {
	 if (!sameLine) {			
	    pad();
	 }
	 // The sameLine flag is cleared here, so the parent's end tag gets its own padded line.
	 sameLine = false;			
	 out.print("</");
	 printText(name);			
	 out.print('>');
      }
   }

   /**
    * Starts writing XML document to output stream. Typically this is the first 
    * method call, however implementation should be prepared to handle following
    * sequence of writer calls:
    *<code>
    *writer.writeStartDocument();
    *writer.writeComment("My comment")
    *...
    *</code>
    */
   public void writeStartDocument() throws XMLException
   {
      checkHdl();
      out.print("<?xml version=\"1.0\"?>");
   }

   /**
    * Writes a start element to this writer. 
    *
    *@param name the non null start element name  */
   public void writeStartElement(String name) throws XMLException
   {
      checkHdl();
      checkSE();
      // Each start tag goes on a new indented line, even right after text.
      pad();
      // The push happens after pad(), so the new element's tag is indented at its parent's depth.
      stack.push(name);
      out.print('<');
      printText(name);
      inSE = true;
   }

   /**
    * Writes element text to this writer. 
    *
    @param text the non null element text */
   public void writeText(String text) throws XMLException
   {
      checkHdl();
      checkSE();
      printText(text);
      sameLine = true;
   }
}
