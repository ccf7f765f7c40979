package fr.pcsoft.wdjava.ui.champs.slidingmenu.listener;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The pager that slides the content over the view behind it.
 */
public class ContentPager extends FrameLayout
{
  /**
   * Given at construction; this class never adds it as a child.
   */
  final BehindView behindView;
  
  public ContentPager(Context context, BehindView behindView)
  {
    super(context);
    this.behindView=behindView;
  }
  
  /**
   * The view under the content; its children can be turned off while the content moves.
   */
  public static class BehindView extends FrameLayout
  {
    public BehindView(Context context)
    {
      super(context);
    }
    
    public void setChildrenEnabled(boolean enabled)
    {
      // setEnabled does not pass to descendants, so only direct children change.
      for (int i=0;i<getChildCount();i++)
        getChildAt(i).setEnabled(enabled);
    }
  }
}
