package fr.pcsoft.wdjava.core.application;

/**
 * Écouteur des évènements du projet, inscrit par {@link WDProjet#ajouterEcouteurProjet(EcouteurProjet)}.
 */
public interface EcouteurProjet
{
	void onChangementTitre(String nouveauTitre);

	void onCharsetChanged(String charset);

	void onFermetureProjet();

	void onLowMemory();
}
