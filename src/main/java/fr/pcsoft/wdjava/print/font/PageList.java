/*
 * Collects a document's page elements in insertion order and writes them as one dictionary object.
 * The dictionary lists each page by object number, followed by the page count. The list is created
 * on the first addPage, and reset resets every page and then drops the list.
 */
package fr.pcsoft.wdjava.print.font;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;

public class PageList extends ReportElement
{
  private static final String[]       labels = {toStringKey(toKeyedChars("")),
                                          toStringKey(toKeyedChars("")),
                                          toStringKey(toKeyedChars("")),
                                          toStringKey(toKeyedChars(""))};
  
  /**
   * Stays null until the first addPage; the getters treat null as "no pages".
   */
  private LinkedList<ShapeElement> pages = null;
  
  // Decodes an obfuscated string constant
  private static String toStringKey(char[] chars)
  {
    final int len = chars.length;
    char c;
    for (int i=0;len>i;i++)
    {
      c = chars[i];
      switch (i % 5)
      {
        case 1:
          c ^= 91;
          break;
  
        case 2:
          c ^= 72;
          break;
  
        case 3:
          c ^= 74;
          break;
  
        case 4:
          c ^= 68;
          break;
  
        case 0:
        default:
          c ^= 63;
          break;
      }
      chars[i] = c;
    }
  
    return new String(chars).intern();
  }
  
  private static char[] toKeyedChars(String source)
  {
    final char[] tmp = source.toCharArray();
    if (tmp.length < 2)
    {
      tmp[0] = (char) (0x44 ^ tmp[0]);  
    }
    return tmp;
  }
  
  /**
   * Each page is reset before the list is cleared. The list is then set back to null, so
   * getPageCount returns 0, and getLastPage and pageIterator return null.
   */
  @Override
  public void reset()
  {
    if(pages!=null)
    {
      for (ShapeElement page : pages)
      {
        page.reset();
      }
      pages.clear();
      pages = null;
    }    
  }
  
  final void addPage(ShapeElement page)
  {
    if(pages==null)
    {
      pages = new LinkedList<ShapeElement>();
    }
    pages.add(page);
  }
  
  @Override
  protected void writeBody(PdfDocument document) throws IOException
  {
    PostScriptStream stream = document.getWriter();
    stream.beginDictionary();

    stream.writeLine(labels[0]);

    // Page numbers are derived and not looked up: pid starts one past this element's own index.
    // With index 3 and two pages, 4 and 5 are appended, each followed by labels[3]. This only
    // holds because PdfDocument.writeDocument writes the pages immediately after this list.
    StringBuilder builder = new StringBuilder(labels[2]);
    if(pages!=null && !pages.isEmpty())
    {
      int pid = index+1;
      for (ShapeElement page : pages)
      {
        builder.append(pid).append(labels[3]);
        pid++;
      }
    }
    // The accumulated page references are passed as the entry key, with an empty value.
    stream.writeEntry(builder.toString(), "");
    stream.writeEntry(labels[1], String.valueOf(getPageCount()));
    stream.endDictionary();
  }
  
  public final int getPageCount()
  {
    return pages!=null ? pages.size() : 0;
  }
  
  public final ShapeElement getLastPage()
  {
    return pages!=null ? pages.getLast() : null;
  }

  public final Iterator<ShapeElement> pageIterator()
  {
    // Returns null rather than an empty iterator when no page was ever added, so callers must
    // check for null, as writeDocument does.
    return pages!=null ? pages.iterator() : null;
  }
  
}
