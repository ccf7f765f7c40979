package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Boucle POUR TOUT en cours : testParcours() passe à l'élément suivant et dit s'il existe,
 * getVariableParcours() est cet élément, finParcours() termine la boucle.
 */
public interface IWDParcours
{
	/**
	 * Called before every turn, the first one included; false ends the loop.
	 */
	boolean testParcours();

	WDObjet getVariableParcours();

	void finParcours();

	int getIndex();

	void reset();

	void release();
}
