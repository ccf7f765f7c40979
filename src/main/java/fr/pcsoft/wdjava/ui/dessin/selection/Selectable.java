package fr.pcsoft.wdjava.ui.dessin.selection;

/**
 * Un élément que l'on peut sélectionner, avec une valeur bornée.
 */
public interface Selectable
{
	void select();

	/**
	 * Expected within getMaxValue.
	 */
	void setValue(int value);

	void reset();

	boolean isChecked();

	int getMaxValue();

	int getIndex();
}
