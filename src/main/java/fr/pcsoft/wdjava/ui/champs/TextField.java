package fr.pcsoft.wdjava.ui.champs;

/**
 * An edit field as the input masks see it: its displayed text and its selection.
 */
public interface TextField
{
	String getTexteAffiche();

	/**
	 * Start and end of the selection, as positions in the displayed text.
	 */
	int getDebutSelection();

	int getFinSelection();

	void modifValeurInterne(String valeur);
}
