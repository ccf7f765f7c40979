/*
 * Adds to ListField an item factory from text and image, plus deroule and enroule.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.champs.ListField;

public interface ComboController extends ListField
{
  Object creerItem(String txt, String image);
  void deroule();
  void enroule();
}
