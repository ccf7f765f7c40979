/*
 * Writes a PDF file incrementally: each object is appended to the stream as soon as it exists, and
 * its starting byte offset is recorded in objectOffsets, so its 1-based position there is its
 * object number. The constructor writes the header line and opens the first page. addPage writes
 * the previous page's content before starting the next one, and fonts and images are written when
 * first added. finish(true) writes the remaining objects, the cross-reference table and the
 * trailer, then closes the stream; afterwards every writing call fails through checkOpen.
 */
package fr.pcsoft.wdjava.print.font;

import fr.pcsoft.wdjava.core.datetime.IntDeque;
import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;
import fr.pcsoft.wdjava.file.FileLocator;
import fr.pcsoft.wdjava.print.PaperFormat;
import fr.pcsoft.wdjava.print.PrintUnits;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

public class PdfDocument
{
  // State bit set once the output has been closed
  private static final int CLOSED_FLAG = 1;  
  
  private static final String[] labels = {
                                    toStringKey(toChars("")),
                                    toStringKey(toChars("")),
                                    toStringKey(toChars("")),
                                    toStringKey(toChars("")),
                                    toStringKey(toChars("")),
                                    toStringKey(toChars("")),
                                    toStringKey(toChars("")),
                                    toStringKey(toChars("")),
                                    toStringKey(toChars("")),
                                    toStringKey(toChars("")),
                                    toStringKey(toChars("")),
                                    toStringKey(toChars("")),
                                    
                                    toStringKey(toChars("")),
                                    toStringKey(toChars("")),
                                    toStringKey(toChars(""))};

  
  /**
   * Default margin on all four sides: 1.69 converted to points by PrintUnits.
   */
  private static final double   unit      = PrintUnits.toPoints(1.69);
  
  /**
   * Bit set of document states. Only CLOSED_FLAG is used: finish sets it, and checkOpen and
   * dispose read it.
   */
  private int             state    = 0;
  
  private PostScriptStream writer   = null;
  private Resources2      resources = null;
  
  private PageList        pages    = null;
  /**
   * Entry i is the byte offset where object number i + 1 starts, so size() is always the number of
   * the last object written.
   */
  private IntDeque        objectOffsets = new IntDeque(10);
  
  private PageContent     pageContent = null;
  private ShapeElement    currentPage = null;
  
  private String          path        = null;
  
  private double            pageWidth;
  private double            pageHeight;
  
  private double            marginRight;
  private double            marginLeft;
  private double            marginBottom;
  private double            marginTop;
  
  
  
  /**
   * The order matters: page size and margins first, then the resources, the page list and the
   * writer, then the header line, and only then addPage, which needs pages to exist. Any
   * IOException is turned into a PdfException.
   */
  private PdfDocument(OutputStream os) throws PdfException
  { 
    
    try
    {
      setPageSize(PaperFormat.A4);
      
      marginLeft   = unit;
      marginRight  = marginLeft;
      marginBottom = marginLeft;
      marginTop    = marginLeft;

      resources = new Resources2();
      pages     = new PageList();
      writer    = new PostScriptStream(os);
      writer.writeLine(labels[12]);
      addPage();
      
    }
    catch (IOException e)
    {
      throw new PdfException(MessageResources.getGroupMessage(labels[13]),e.getMessage());
    }
  }
  
  /**
   * Creates the file if it is missing; FileOutputStream then truncates any existing content. The
   * path is stored only after construction succeeds.
   */
  public static PdfDocument create(File file) throws PdfException
  {
    try
    {
      if(!file.exists())
      {
        file.createNewFile();
      }
      final PdfDocument doc = new PdfDocument(new FileOutputStream(file));
      doc.path = file.getPath();
      return doc;
    }
    catch (IOException e)
    {
      throw new PdfException(MessageResources.getGroupMessage(labels[11]),e.getMessage());
    }        
  }

  /**
   * Does nothing when the page is unchanged. An already created pageContent is rebound to the new
   * page; otherwise getPageContent binds it later to whatever page is current.
   */
  private final void setCurrentPage(ShapeElement  page)
  {
    if(page != currentPage)
    {
      currentPage = page;
      if(pageContent!=null)
      {
        pageContent.setPage(page);
      }
    }
  }

  /**
   * Resolves the name through FileLocator and delegates to create, so open also creates or
   * overwrites the file.
   */
  public static PdfDocument open(String file) throws PdfException
  {
    return create(FileLocator.toFile(file));
  }
  
  
  
  /**
   * Writes the table header and an entry count one higher than the number of recorded objects,
   * then one line per object offset in object-number order. The StringBuilder size is only a
   * capacity hint.
   */
  private final void writeXref() throws IOException
  {
    checkOpen();

    final int objectCount = objectOffsets.size();
    
    writer.writeLine(labels[7]);
    
    writer.writeEntry(labels[8],String.valueOf(objectCount + 1));
    writer.writeLine(labels[10]);

    int i;
    
    final StringBuilder xref = new StringBuilder(objectCount * 19);
    for (i=0;i<objectCount;i++)
    {
      String offset = String.valueOf(objectOffsets.get(i));
      // Offsets are zero-padded to ten digits
      for (int j = 0; j < 10 - offset.length(); j++)
      {
        // Left-pads with zeros to ten digits, so offset 1234 becomes 0000001234. An offset of ten
        // or more digits gets no padding.
        xref.append('0');
      }  
      xref.append(offset);
      xref.append(labels[9]);
    }    
    writer.writeRaw(xref.toString());
  }
  
  

  /**
   * Object numbers follow write order: resources, date footer, page list, every page, then the
   * page-number footer. The page list numbers its pages from its own index plus one, so nothing
   * may be written between the list and its pages.
   */
  private final void writeDocument() throws IOException
  {
    checkOpen();
    
    // Flushes the content of the last page, which addPage has not written yet. The constructor
    // always adds a page, so a last page exists while the document is open.
    setPageSize(pages.getLastPage().getBuffer()); 

    final ReportElement resources = this.resources;
    writeObject(resources);
    
    final ReportElement pageDate = new DateFooter(this);
    writeObject(pageDate);
    
    
    writeObject(pages);
    
    final Iterator<ShapeElement> it = pages.pageIterator();
    if(it != null)
    {
      while(it.hasNext())
      {
        writeObject(it.next());
      }
    }
    
    writeObject(new PageNumberFooter(this));
    
    
    
    // Byte position where the cross-reference table begins; it is written near the end so that a
    // reader can locate the table.
    final int offset = writer.getByteCount();
    
    
    
    writeXref();    
    
    writer.writeLine(labels[3]);
    writer.beginDictionary();
    writer.writeEntry(labels[4],String.valueOf(objectOffsets.size() + 1));
    // objectOffsets.size() is the number of the page-number footer, the last object written. The
    // following entry refers to the date footer by its index.
    writer.writeEntry(labels[6],String.valueOf(objectOffsets.size()),labels[1]);
    writer.writeEntry(labels[5],String.valueOf(pageDate.getIndex()),labels[1]);
    
    writer.endDictionary();
    

    writer.writeLine(labels[0]);
    writer.writeLine(String.valueOf(offset));
    writer.writeLine(labels[2]);
    
   
    writer.flush();

    
  }
  
  /**
   * Fails with an IOException once the document is closed; the public callers turn it into a
   * PdfException.
   */
  private final void checkOpen() throws IOException
  {
    if((state & CLOSED_FLAG) == CLOSED_FLAG)
    {
      throw new IOException(labels[14]);
    }
  }
  
  
  // Decodes an obfuscated string constant
  private static String toStringKey(char[] chars)
  {
    final int len = chars.length;
    char c;
    
    // Same scheme as in the other classes, with keys 111, 116, 95, 22 and 41 chosen by index
    // modulo 5; the chars are changed in place and the result is interned.
    for (int i=0;len>i;i++)
    {
      c = chars[i];
      switch (i % 5)
      {
        case 1:
          c ^= 116;
          break;
                        
        case 2:
          c ^= 95;
          break;
  
        case 3:
          c ^= 22;
                        
          break;
          
        case 4:
          c ^= 41;
          break;
          
        case 0:
        case 5:
          c ^= 111;
          break;
  
        default:
          break;
      }
      chars[i] = c;
    }
    
  
    return new String(chars).intern();
  }  


  /**
   * A one-char source has its char XORed with ')' before decoding; longer sources pass through
   * unchanged.
   */
  private static char[] toChars(String source)
  {
    final char[] tmp = source.toCharArray();
    if (tmp.length < 2)
    {
      tmp[0] = (char) (')' ^ tmp[0]);  
    }
    return tmp;
  }
  
  public final PostScriptStream getWriter()
  {
    return writer;
  }

  /**
   * Returns null after dispose has released the resources; matching is case-insensitive, as done
   * by Resources2.findFont.
   */
  public final NamedValue findFont(String fontname)
  {
    return resources!=null ? resources.findFont(fontname) : null;
  }
  
  public final void setMargins(double left, double top, double right, double bottom)
  {
    this.marginLeft   = left;
    this.marginTop    = top;
    this.marginRight  = right;
    this.marginBottom = bottom;
  }
  
  
  /**
   * Writes a font object only the first time a name is registered. Because lookup ignores case,
   * "Arial" and "ARIAL" share one object. The style comes from the text box's font.
   */
  public final void addFont(FormattedText textbox) throws PdfException
  {
    try
    {
      checkOpen();      
      if(resources==null 
         || resources.findFont(textbox.getFontName())==null)
      {
        final NamedValue font = new NamedValue(textbox.getFontName(),
                                                textbox.getFont().getStyle());
        if(resources.addFont(font))
        {
          writeObject(font);    
        }
      }
    }
    catch(IOException e)
    {
      throw new PdfException(MessageResources.getGroupMessage(labels[13]),e.getMessage());
    }
  }
  
  /**
   * The offset is recorded before the object writes itself, so it points at the object's start.
   * The new list size becomes the object's number: the third object written gets 3.
   */
  final void writeObject(fr.pcsoft.wdjava.print.font.ReportElement object) throws IOException
  {
    objectOffsets.addLast(writer.getByteCount());
    object.writeBlock(objectOffsets.size(),this);
  }
  

  /**
   * Resources2.addImage returns the result of LinkedList.add, which is always true, so every call
   * writes the image again, even for an image already added.
   */
  public final void addImage(StreamElement image) throws PdfException
  {
    try
    {
      checkOpen();
      if(resources.addImage(image))
      {
        writeObject(image);
      }
    }
    catch(IOException e)
    {
      throw new PdfException(MessageResources.getGroupMessage(labels[13]),e.getMessage());
    }
  }
    
  /**
   * Converts the paper format's width and height to points without checking orientation; call
   * setOrientation afterwards to swap them.
   */
  public final void setPageSize(PaperFormat size)
  {
    pageWidth = PrintUnits.toPoints(size.getWidth());
    pageHeight = PrintUnits.toPoints(size.getHeight());
  }

  // Given a page's content, writes it out: a page refers to its content's object number, so the
  // content of the last page is written before another page starts and before the pages.
  private void setPageSize(TextElement content) throws IOException
  {
    writeObject(content);
  }
  
  
  /**
   * With save false the stream is only closed, and nothing more is written. The flag is set in
   * finally, so the document counts as closed even when writing or closing fails.
   */
  public final void finish(boolean save) throws PdfException
  {
    try
    {
      if(save)
      {
        writeDocument();
      }
      
      if(writer!=null)
      {
        writer.close();
      }
    }
    catch (IOException e)
    {
      throw new PdfException(MessageResources.getGroupMessage(labels[13]),e.getMessage());
    }
    finally
    {
      state |= CLOSED_FLAG;
    }
  }
    
  /**
   * The writer is closed only if finish has not already closed it, and errors while closing are
   * ignored. Afterwards pages, resources, objectOffsets and the page content are all null, so the
   * document cannot be used again.
   */
  public void dispose()
  {
    if(writer!=null)
    {
      if((state & CLOSED_FLAG)==0)
      {
        try
        {
          writer.close();
        }
        catch(IOException e1)
        {
        }
      }
      
      writer.startSection();
    }
    
    if(pages!=null)
    {
      pages.reset();    
      pages = null;
    }
    
    if(resources!=null)
    {
      resources.reset();    
      resources = null;
    }
    
    objectOffsets = null;
    
    
    if(pageContent!=null)
    {
      pageContent.release();
      pageContent = null;
    }
    
    
    
    currentPage = null;
  }
  

  
  /**
   * Swaps width and height only when the requested orientation differs. A square page counts as
   * portrait, so asking for landscape swaps two equal values and changes nothing.
   */
  public final void setOrientation(boolean portrait)
  {
    if (portrait != isPortrait())
    {
      final double val = pageHeight;
      pageHeight = pageWidth;
      pageWidth = val;
    }
  }

  public final double getMarginTop()
  {
    return marginTop;
  }

  public final String getPath()
  {
    return path;
  }

  public final boolean isPortrait()
  {
    return pageHeight >= pageWidth;
  }
  
  public final double getMarginLeft()
  {
    return marginLeft;
  }

  public final PageList getPages()
  {
    return pages;
  }
  
  /**
   * Before the new page is added, the previous last page's content is written so that it has an
   * object number; for the first page nothing is written. The new page then becomes current.
   */
  public final ShapeElement addPage() throws PdfException 
  {
    try
    {
      checkOpen();
      final ShapeElement page = new ShapeElement(this);
      if(pages.getPageCount() > 0)
      {
        setPageSize(pages.getLastPage().getBuffer());
      }
      pages.addPage(page);
      setCurrentPage(page);
      return page;
    }
    catch(IOException e)
    {
      throw new PdfException(MessageResources.getGroupMessage(labels[13]),e.getMessage());
    }
    
  }

  public final double getPageWidth()
  {
    return pageWidth;
  }

  public final Resources2 getResources()
  {
    return resources;
  }

  public final double getPageHeight()
  {
    return pageHeight;
  }

  public final double getMarginBottom()
  {
    return marginBottom;
  }

  public final double getMarginRight()
  {
    return marginRight;
  }
  
  public final ShapeElement getCurrentPage()
  {
    return currentPage;
  }

  /**
   * Created on first request, bound to the current page; later page changes rebind it through
   * setCurrentPage.
   */
  public final PageContent getPageContent()
  {
    if(pageContent == null)
    {
      pageContent = new PageContent(getCurrentPage());
    }
    return pageContent;
  }
}
