package fr.pcsoft.wdjava.ui.champs;

import android.widget.BaseAdapter;

import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;

/**
 * The elements of a combo as Android shows them in its list.
 */
public abstract class ItemAdapter extends BaseAdapter
{
	/**
	 * Takes the combo's elements again before its list opens.
	 */
	public abstract void prepare(WDCombo combo);
}
