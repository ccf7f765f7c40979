/*
 * Adapts one index of a PageContent to Selectable: select forwards the stored index to
 * PageContent.selectItem with true, setValue and reset do nothing, isChecked is always false and
 * getMaxValue is 255.
 */
package fr.pcsoft.wdjava.print.font;

import fr.pcsoft.wdjava.ui.dessin.selection.Selectable;

class SelectionItem implements Selectable {
   final PageContent pageContent;
   int index;

   public SelectionItem(PageContent outer, int index) {
      this.pageContent = outer;
      this.index = 0;
      this.index = index;
   }

   @Override
   public void select() {
      this.pageContent.selectItem(this.index, true);
   }

   @Override
   public void setValue(int value) {
   }

   @Override
   public void reset() {
   }

   @Override
   public boolean isChecked() {
      return false;
   }

   @Override
   public int getMaxValue() {
      return 255;
   }

   @Override
   public int getIndex() {
      return this.index;
   }
}
