package fr.pcsoft.wdjava.ui.champs.slidingmenu.listener;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The sliding layout: the content over the menu and, if any, a secondary menu. Each panel's
 * listener hears when that panel is shown.
 */
public class SlidingMenuLayout extends FrameLayout
{
  /**
   * Null until set.
   */
  PanelListener leftPanelListener;
  PanelListener middlePanelListener;
  PanelListener rightPanelListener;
  
  final private View contentView;
  final private View menuView;
  final private View secondaryMenuView;
  
  public SlidingMenuLayout(Context context, View contentView, View menuView, View secondaryMenuView)
  {
    super(context);
    this.contentView=contentView;
    this.menuView=menuView;
    this.secondaryMenuView=secondaryMenuView;
    // A FrameLayout draws later children on top, so the content covers the menus; the secondary
    // menu may be null.
    addView(menuView);
    if (secondaryMenuView!=null)
      addView(secondaryMenuView);
    addView(contentView);
  }
  
  public View getContentView()
  {
    return contentView;
  }
  
  public View getMenuView()
  {
    return menuView;
  }
  
  public View getSecondaryMenuView()
  {
    return secondaryMenuView;
  }
  
  public interface PanelListener
  {
    void onPanelShown();
  }
}
