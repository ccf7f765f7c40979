package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

/**
 * Description de l'écran d'accueil affiché pendant le lancement du projet.
 */
public interface IWDSplashScreen
{
	int getIdNomApplication();

	int getIdInfoVersion();

	int getIdLogo();

	int getIdMessageChargement();

	int getIdImageFond();

	int getModeAffichageImageFond();

	boolean isAvecAnimationChargement();

	IWDDegrade getFondDegrade();

	int getCouleurFond();

	int getCouleurLibelle();
}
