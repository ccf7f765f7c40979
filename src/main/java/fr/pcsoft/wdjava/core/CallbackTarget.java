package fr.pcsoft.wdjava.core;

/**
 * Code rappelé avec des paramètres WL : procédure désignée par son nom, procédure interne.
 */
public interface CallbackTarget
{
	/**
	 * Implementations may return null when the code gives no value.
	 */
	WDObjet executer(WDObjet... parametres);

	/**
	 * Nombre de paramètres du code, -1 s'il n'est pas connu.
	 */
	int getNbParametres();

	/**
	 * Objet dont le code est appelé (instance de classe, fenêtre), null pour une procédure globale.
	 */
	Object getProprietaire();
}
