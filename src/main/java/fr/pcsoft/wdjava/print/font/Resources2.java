/*
 * Keeps the fonts and images registered with a document, in registration order, and writes them as
 * one resource dictionary. Fonts are NamedValue entries and images are StreamElement entries, each
 * listed by its own object number. The debug assertions expect every entry to have a positive
 * index, that is, to be written before this dictionary; PdfDocument writes each entry when it is
 * added and this dictionary during finish.
 */
package fr.pcsoft.wdjava.print.font;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;

public class Resources2 extends ReportElement
{
  private static final String[]       labels = {toStringKey(toKeyedChars("")),
                                          toStringKey(toKeyedChars("")),
                                          toStringKey(toKeyedChars("")),
                                          toStringKey(toKeyedChars("")),
                                          toStringKey(toKeyedChars("")),
                                          toStringKey(toKeyedChars("")),
                                          toStringKey(toKeyedChars("")),
                                          toStringKey(toKeyedChars(""))};
  
  /**
   * Null until the first entry is added, and null again after reset.
   */
  private LinkedList<ReportElement> entries = null;
  
  
  
  /**
   * Does no duplicate check: LinkedList.add always returns true, so addFont and addImage always
   * report success.
   */
  @SuppressWarnings("synthetic-access")
  private final boolean addEntry(ReportElement element)
  {
    if(entries==null)
    {
      entries = new LinkedList<ReportElement>();
    }
    
    return entries.add(element);
  }

  // Decodes an obfuscated string constant
  private static String toStringKey(char[] chars)
  {
    final int len = chars.length;
    char c;
    // Each char is XORed in place with a key chosen by its index modulo 5 (38, 92, 120, 124, 51),
    // and the result is interned.
    for (int i=0;len>i;i++)
    {
      c = chars[i];
      switch (i % 5)
      {
        case 1:
          c ^= 92;
          break;
  
        case 2:
          c ^= 120;
          break;
  
        case 3:
          c ^= 124;
          break;
  
        case 4:
          c ^= 51;
          break;
  
        case 0:
        default:
          c ^= 38;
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
      tmp[0] = (char) (0x33 ^ tmp[0]);  
    }
    return tmp;
  }

  /**
   * Returns the first NamedValue whose text equals the name, ignoring case. Images are skipped,
   * and a null name matches nothing because equalsIgnoreCase returns false for null.
   */
  final NamedValue findFont(String name)
  {
    if(entries!=null)
    {
      ReportElement e;
      for (Iterator<ReportElement> it=entries.iterator();it.hasNext();)
      {
        e = it.next();
        if(e instanceof NamedValue && ((NamedValue)e).getText().equalsIgnoreCase(name))
        {
          return (NamedValue)e;          
        }
      }
    }
    return null;
  }

  /**
   * Every entry is reset before the list is dropped.
   */
  @Override
  public void reset()
  {
    if(entries!=null)
    {
      for (ReportElement entry : entries)
      {
        entry.reset();
      }
      entries.clear();
      entries = null;
    } 
  }
  
  @Override
  protected void writeBody(PdfDocument document) throws IOException
  {
    StringBuilder xobjects  = null;
    StringBuilder fonts = null;
    

    PostScriptStream stream  = document.getWriter();
    stream.beginDictionary();
    
    
    if(entries!=null)
    {
      int fid;
      // Each entry adds labels[6] or labels[7], its number twice separated by a space, and
      // labels[5] to the font or image group. For example, index 7 contributes "7 7" between those
      // labels.
      for (ReportElement entry : entries)
      {
        fid = entry.getIndex();
        if(entry instanceof NamedValue)
        {
          if(fonts==null)
          {
            fonts = new StringBuilder();
          }
          DebugLog.assertTrue(fid > 0, labels[1]);
          fonts.append(labels[6]).append(fid).append(' ').append(fid).append(labels[5]);
        }
        if(entry instanceof StreamElement)
        {
          if(xobjects==null)
          {
            xobjects = new StringBuilder();
          }
          DebugLog.assertTrue(fid > 0, labels[0]);
          xobjects.append(labels[7]).append(fid).append(' ').append(fid).append(labels[5]);
        }
      }
      
      // Each group is written as a sub-dictionary only when it has at least one entry, fonts
      // before images. The labels[2] line follows whenever the list exists.
      if(fonts!=null)
      {
        stream.writeLine(labels[4]);
        stream.beginDictionary();
        stream.writeRaw(fonts.toString());
        stream.endDictionary();
      }

      if(xobjects!=null)
      {
        stream.writeLine(labels[3]);
        stream.beginDictionary();
        stream.writeRaw(xobjects.toString());
        stream.endDictionary();
      }
      
      stream.writeLine(labels[2]);
    }
    // With no entries registered, the dictionary is written empty.
    stream.endDictionary();
  }

  @SuppressWarnings("synthetic-access")
  boolean addFont(NamedValue font)
  {    
    return addEntry(font);
  }

  final boolean addImage(StreamElement image)
  {
    return addEntry(image);
  }
}
