/*
 * Holds per-page print state for one formatted text element: a page number, 0 until set, and a
 * drawing color that starts as WDColor's default. release drops the element and the color, after
 * which both of their getters return null.
 */
package fr.pcsoft.wdjava.print.font;

import fr.pcsoft.wdjava.print.PageInfo;
import fr.pcsoft.wdjava.ui.color.WDColor;

public class PrintPageState implements PageInfo
{
  private int pageNumber;
  private WDColor    drawing;
  private FormattedText element;
  
  PrintPageState(FormattedText element)
  {
    this.drawing = WDColor.getDefault();
    this.element = element;
  }

  @Override
  public WDColor getDrawing()
  {
    return drawing;
  }

  @Override
  public void setPageNumber(int pageindex)
  {
    this.pageNumber = pageindex;
  }

  @Override
  public void setDrawing(WDColor drawing)
  {
    this.drawing = drawing;
  }

  @Override
  public void release()
  {
    element = null;
    drawing = null;     
  }
  
  @Override
  public int getPageNumber()
  {
    return pageNumber;
  }

  public FormattedText getElement()
  {
    return element;
  }
}
