package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * An element updated from another thread through the interface's thread.
 */
public interface UIUpdatable
{
	/**
	 * Checked before an update runs, since the element may be released while the update waits for
	 * the interface's thread.
	 */
	boolean isReleased();

	void updateUI_WL(WDObjet[] tabParametres);
}
