/*
 * Print error thrown by the PDF writer, optionally with a second, title string.
 */
package fr.pcsoft.wdjava.print.font;

import fr.pcsoft.wdjava.print.PrintException;

public class PdfException extends PrintException
{
  public PdfException(String msg)
  {
    super(msg);
  }
  
  public PdfException(String msg,String title)
  {
    super(msg,title);
  }
}
