/*
 * Disables the behind view's children while scroll state is 1 and re-enables them on states 0 and
 * 2; other states and a null behind view change nothing.
 */
package fr.pcsoft.wdjava.ui.champs.slidingmenu.listener;

class MenuStateListener extends SimplePageListener
{
  final private ContentPager menu;
  
  MenuStateListener(ContentPager menu)
  {
    super();
    this.menu=menu;
  }
  
  @Override
  public void onScrollStateChanged(int state)
  {
    if (menu.behindView!=null) {
      switch (state) {
      case 1:
        menu.behindView.setChildrenEnabled(false);
        break;
      case 2:
      case 0:
        menu.behindView.setChildrenEnabled(true);
        break;
      }
    }
  }
}
