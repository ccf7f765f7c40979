/*
 * Turns a scroll-state value into a shown-panel callback: 0, 1 and 2 notify the menu's left,
 * middle or right panel listener, if one is set.
 */
package fr.pcsoft.wdjava.ui.champs.slidingmenu.listener;

class PanelDispatchListener implements PageChangeListener
{
  /**
   * The state argument of onScrollStateChanged is compared against these values.
   */
  final public static  int PANEL_LEFT=0;
  final public static  int PANEL_MIDDLE=1;
  final public static  int PANEL_RIGHT=2;
  
  final private SlidingMenuLayout menu;
  
  PanelDispatchListener(SlidingMenuLayout menu)
  {
    this.menu=menu;
  }
  
  /**
   * Scroll offsets are ignored; only state changes are dispatched.
   */
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }
  
  @Override
  public void onScrollStateChanged(int state)
  {
    if (state==PANEL_LEFT&&menu.leftPanelListener!=null)
    {
      menu.leftPanelListener.onPanelShown();
    }
    else if (state==PANEL_MIDDLE&&menu.middlePanelListener!=null)
    {
      menu.middlePanelListener.onPanelShown();
    }
    else if (state==PANEL_RIGHT&&menu.rightPanelListener!=null)
    {
      menu.rightPanelListener.onPanelShown();
    }
  }
}
