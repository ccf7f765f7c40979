/*
 * Spinner for a WDCombo. It draws the combo's frame as its background when the view has none, then
 * its children, then an arrow button on the right edge. Before opening, it lets an ItemAdapter
 * prepare itself from the combo when a data source is set.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import fr.pcsoft.wdjava.ui.cadre.ImageFrame;
import fr.pcsoft.wdjava.ui.champs.ItemAdapter;
import fr.pcsoft.wdjava.ui.utils.ArrowDrawer;

class DropDownSpinner extends Spinner
{
  final private WDCombo combo;
  
  DropDownSpinner(WDCombo combo, Context context, int mode)
  {
    super(context, mode);
    this.combo=combo;
  }
    
  @Override
  protected void dispatchDraw(Canvas canvas)
  {
    // The arrow needs arrowBackground, and it is dropped when the frame drawn here is an
    // ImageFrame.
    boolean DessinFleche=combo.arrowBackground!=null;
    if (getBackground()==null&&combo.cadre!=null)
    {
      combo.cadre.drawBackground(canvas,this,null);
      DessinFleche=DessinFleche&&!(combo.cadre instanceof ImageFrame);
    }
    
    super.dispatchDraw(canvas);
    if (DessinFleche)
    {
      final int Largeur=WDCombo.arrowButtonWidth;
      int Hauteur=getHeight();
      int X=getWidth()-Largeur;
      int Y=0;
      // The button box is inset by the frame border on top, bottom and right, so it sits inside
      // the border.
      if (combo.cadre!=null)
      {
        int  MargeCadre=combo.cadre.getBorderSize();
        Hauteur-=(MargeCadre*2);
        X-= MargeCadre;
        Y += MargeCadre;
      }
      combo.arrowBackground.draw(canvas,X,Y,Largeur,Hauteur,null);
      
      // Centres the arrow in the button box, rounding up; width 30 and arrowSize 11 give an offset
      // of ceil(9.5)=10.
      X=(int)(X+Math.ceil(((double)(Largeur-WDCombo.arrowSize))/2));
      Y=(int)(Y+ Math.ceil(((double)(Hauteur-WDCombo.arrowSize))/2));
      // The Paint is created on the first draw and reused afterwards.
      if (combo.arrowPaint==null)
        combo.arrowPaint=new Paint();
      ArrowDrawer.drawArrow(canvas,X,Y,WDCombo.arrowSize,2,combo.arrowColor,combo.arrowPaint);
    }
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    super.onClick(dialog,which);
  }
  
  @Override
  public boolean performClick()
  {
    SpinnerAdapter adapter=getAdapter();
    // The adapter is prepared only when a data source exists, just before the dropdown opens.
    if (combo.dataSource!=null&&adapter instanceof ItemAdapter)
    {
      ((ItemAdapter)adapter).prepare(combo);
    }
    return super.performClick();
  }
  
}
