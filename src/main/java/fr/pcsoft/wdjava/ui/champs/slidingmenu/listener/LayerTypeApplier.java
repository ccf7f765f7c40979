/*
 * Runnable that applies one layer type through WDSettings to the sliding menu's content view, its
 * menu view and, if present, its secondary menu view.
 */
package fr.pcsoft.wdjava.ui.champs.slidingmenu.listener;

import fr.pcsoft.wdjava.core.exceptions.WDException2;
import fr.pcsoft.wdjava.platform.compat.WDSettings;

class LayerTypeApplier implements Runnable
{
  final private SlidingMenuLayout menu;
  final private int layerType;
  
  LayerTypeApplier(SlidingMenuLayout menu, int layerType)
  {
    this.menu=menu;
    this.layerType=layerType;
  }
  
  @Override
  public void run()
  {
    // A WDException2 from any call ends the run silently, leaving the later views unchanged.
    try
    {
      WDSettings.getInstance().setLayerType(menu.getContentView(),layerType,null);
      WDSettings.getInstance().setLayerType(menu.getMenuView(),layerType,null);
      if (menu.getSecondaryMenuView()!=null)
        WDSettings.getInstance().setLayerType(menu.getSecondaryMenuView(),layerType,null);
    }
    catch (WDException2 e)
    {
    }
  }
  
}
