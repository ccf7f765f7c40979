/*
 * Empty PageChangeListener base that also adds onPageSelected, so subclasses override only the
 * callbacks they need.
 */
package fr.pcsoft.wdjava.ui.champs.slidingmenu.listener;

public class SimplePageListener implements PageChangeListener
{
  @Override
  public void onScrollStateChanged(int state)
  {
  }
  
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }
  
  public void onPageSelected(int position)
  {
  }
}
