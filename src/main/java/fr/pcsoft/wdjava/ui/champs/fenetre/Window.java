package fr.pcsoft.wdjava.ui.champs.fenetre;

/**
 * A window as its timers see it: they stop once it is closed.
 */
public interface Window
{
	/**
	 * True between ouvrir and fermer of a WDFenetre; its timers stop once it turns false.
	 */
	boolean estOuverte();
}
