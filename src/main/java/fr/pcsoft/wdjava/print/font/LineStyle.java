/*
 * Holds the stroke settings of one line (width, cap, dash pattern and join) and, when write is
 * called, appends them as one text line to the buffer of the owning content's page. The dash
 * lengths start from two fixed base values and are scaled by the width only at write time. Alpha
 * is not stored: setAlpha does nothing, getAlpha returns 255, and release does nothing.
 */
package fr.pcsoft.wdjava.print.font;

import fr.pcsoft.wdjava.ui.dessin.stroke.DashStyle;
import fr.pcsoft.wdjava.ui.dessin.stroke.LineCap;
import fr.pcsoft.wdjava.ui.dessin.stroke.LineJoin;
import fr.pcsoft.wdjava.ui.dessin.stroke.StrokeStyle;
import fr.pcsoft.wdjava.util.MathUtil;

class LineStyle implements StrokeStyle
{
  /**
   * Constant text appended right after the dash pattern in write; it is built once, when the class
   * is loaded.
   */
  private static final String label          = decode(toChars(""));
  
  final PageContent owner;
  /**
   * Base dash lengths for a line of width 1; write multiplies them by the width without changing
   * these fields.
   */
  private final float dashShort;
  private final float dashLong;
  private double                            width            = 1;
  private LineCap                           capStyle         = LineCap.BUTT;
  private DashStyle                         dashStyle        = DashStyle.CONTINUOUS;
  private LineJoin                          join             = LineJoin.MITER;

  /**
   * Only the width is given here, so cap, dash and join keep their field defaults of BUTT,
   * CONTINUOUS and MITER.
   */
  public LineStyle(PageContent owner,double width)
  {
    this.owner     = owner; 
    this.dashShort = 0.85f;
    this.dashLong  = 2.88f;
    this.width = width;
  }
  
  @Override
  public void setAlpha(int alpha)
  {
  }

  @Override
  public LineCap getCapStyle()
  {
    return capStyle;
  }

  @Override
  public double getWidth()
  {
    return width;
  }

  @Override
  public DashStyle getDashStyle()
  {
    return dashStyle;
  }
    
  @Override
  public int getAlpha()
  {
    return 255;
  }

  @Override
  public LineJoin getJoin()
  {
    return join;
  }

  @Override
  public void release()
  {
  }
  
  /**
   * The defaults are set first and then overwritten by the arguments, so the arguments always win.
   * Cap, dash and join must not be null, because write switches on each of them.
   */
  public LineStyle(PageContent owner,double width,DashStyle dashStyle,LineCap capStyle,LineJoin join)
  {
    this.owner     = owner; 
    this.dashShort = 0.85f;
    this.dashLong  = 2.88f;
    this.width     = 1;
    this.capStyle  = LineCap.BUTT;
    this.dashStyle = DashStyle.CONTINUOUS;
    this.join      = LineJoin.MITER;
    
    this.width     = width;
    this.capStyle  = capStyle;
    this.dashStyle = dashStyle;
    this.join      = join;       
  }
  
  // Decodes an obfuscated string constant
  private static String decode(char[] chars)
  {
    final int len = chars.length;
    char c;
    // Each char is XORed with a key picked by its index modulo 5 and written back into the same
    // array. The result is interned, so equal constants share one String.
    for (int i=0;len>i;i++)
    {
      c = chars[i];
      switch (i % 5)
      {
        case 1:
          c ^= 29;
          break;
  
        case 2:
          c ^= 38;
          break;
  
        case 3:
          c ^= 11;
          break;
  
        case 4:
          c ^= 59;
          break;
  
        case 0:
        case 5:
          c ^= 100;
          break;
  
        default:
          break;
      }
      chars[i] = c;
    }
  
    return new String(chars).intern();
  }
  
  /**
   * A one-char source has its only char XORed with ';' before decode runs; a source of two or more
   * chars is returned as is.
   */
  private static char[] toChars(String source)
  {
    final char[] tmp = source.toCharArray();
    if (tmp.length < 2)
    {
      tmp[0] = (char) (';' ^ tmp[0]);  
    }
    return tmp;
  }
  
  
  @Override
  public void write()
  {
    
    int cap;
    double dashLong  = this.dashLong;
    double dashShort = this.dashShort;
    
    // Maps the cap to the numeric code written before 'J': square is 2, round is 1, and BUTT or
    // any other value is 0.
    switch (capStyle)
    {
      case SQUARE_CAP:
        cap = 2;
        break;
        
      case ROUND_CAP:
        cap = 1;
        break;
      case BUTT:
      default:
        cap = 0;
        break;
    }

    // Dash lengths scale with the line width
    if(width != 1)
    {
      // At width 2 the short length becomes 0.85 × 2 = 1.7 and the long one 2.88 × 2 = 5.76, each
      // rounded to two decimals by MathUtil.round. At width 1 the base values are used unrounded.
      dashShort = MathUtil.round(dashShort * width,2);
    }
    
    if(width != 1)
    {
      dashLong = MathUtil.round(dashLong * width,2);
    }

    String dash;
    // DASH repeats the long length twice, DOT alternates short and long, and DOTDASH gives long,
    // long, short, long. CONTINUOUS and any other style give an empty pattern, so only label
    // follows 'w'.
    switch(dashStyle)
    {
      case DASH:
        dash = dashLong + " " + dashLong;
        break;
      case DOT :
        dash = dashShort + " " + dashLong + " " + dashShort + " " + dashLong;
        break;
      case DOTDASH:
        dash = dashLong + " " + dashLong + " " + dashShort + " " + dashLong;
        break;
      case CONTINUOUS:
      default:
        dash = "";
        break;
    }

    // Join codes written before 'j' are MITERCLIP 1 and BEVEL 2; MITER and anything else give 0.
    int jin;
    switch(this.join)
    {
      case MITERCLIP:
        jin = 1;
        break;
      case BEVEL:
        jin = 2;
        break;
      case MITER:
      default:
        jin = 0;
        break;
    }
    
    // Builds the line in a fixed order: the width and 'w', then the dash text and label, then the
    // cap code and 'J', then the join code and 'j'. For example, width 2.0 with round caps and a
    // bevel join gives "2.0 w " plus the pattern and label, then " 1 J 2 j". The owner must
    // already have a page.
    owner.page.getBuffer()
             .append(width)
             .append(' ')
             .append('w')
             .append(' ')
             .append("")
             .append(dash)
             .append(label)
             .append(' ')
             .append(cap)
             .append(' ')
             .append('J')
             .append(' ')
             .append(jin)
             .append(' ')
             .append('j')
             .append('\n');
  }
}
