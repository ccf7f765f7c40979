/*
 * Row view for a WDCombo list. bind copies text, colours, font and a row height onto the TextView.
 * onMeasure forces that height whatever the text needs. onDraw paints the background colour under
 * the text unless the row is selected or pressed.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.ui.champs.ItemView;
import fr.pcsoft.wdjava.ui.font.CachedFont;
import fr.pcsoft.wdjava.ui.text.TextHelper;
import fr.pcsoft.wdjava.ui.utils.SystemVersionProvider;
import fr.pcsoft.wdjava.ui.utils.ViewHelper;

class ComboItemView extends TextView implements ItemView
{
  final private WDCombo combo;
  /**
   * Row height in pixels used by onMeasure; it stays 48 until bind sets it.
   */
  private int pH=48;
  private int fond=Color.WHITE;
  protected int index=-1;
  
  public ComboItemView(WDCombo combo, Context context)
  {
    super(context);
    this.combo=combo;
    setPadding(SystemVersionProvider.itemPaddingLeft,0,SystemVersionProvider.itemPaddingRight,0);
    setBackgroundColor(Color.TRANSPARENT);
    ViewHelper.setLayerType(this,View.LAYER_TYPE_SOFTWARE);
  }
  
  @Override
  public TextView asTextView()
  {
    return this;
  }
  
  @Override
  public final void setIndex(int position)
  {
    index=position;
  }
  
  @Override
  public void bind(String texte, int couleurTexte, int couleurFond, CachedFont font, int hauteur)
  {
    setTextColor(couleurTexte);
    font.applyToTextView(this);
    pH=hauteur;
    TextHelper.setText(this,texte);
    fond=couleurFond;
  }
    
  @Override
  protected void onDraw(Canvas canvas)
  {
    // The solid colour is only painted in the idle state, so a selected or pressed row is not
    // covered by it.
    if (!isSelected()&&!isPressed())
    {
      canvas.drawColor(fond);
    }
    super.onDraw(canvas);
  }
  
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    // Width keeps the measured value, while height is replaced by pH regardless of
    // heightMeasureSpec.
    setMeasuredDimension(getMeasuredWidth(),pH);
  }
}
