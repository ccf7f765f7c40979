package fr.pcsoft.wdjava.ui.champs;

/**
 * A list control whose elements the WL list functions edit; element indices are from 1.
 */
public interface ListField
{
	void ajouterElement(String strElement);

	void supprimerTout();

	/**
	 * Index of the first element whose stored value or text is the one sought (whose text starts
	 * with it for a generic search), -1 if none.
	 */
	int chercherElement(String strElement, boolean bGenerique);

	/**
	 * nIndice counts from 1, like the index chercherElement returns.
	 */
	void selectionnerPlus(int nIndice);
}
