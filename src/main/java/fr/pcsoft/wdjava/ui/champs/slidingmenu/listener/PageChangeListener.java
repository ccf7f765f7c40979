/*
 * Callbacks for a paged view's scroll state changes and its scroll offsets.
 */
package fr.pcsoft.wdjava.ui.champs.slidingmenu.listener;

public interface PageChangeListener
{
  void onScrollStateChanged(int state);
  
  void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
