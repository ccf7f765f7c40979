package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

/**
 * <b>Programme collection global</b> : collection de procédures globales.
 */
class GWDCPUpgrader extends WDCollProcAndroid
{
	/**
	 * <b>Procédure globale</b> : Procédure globale passUpgrade.
	 */
	public static WDObjet fWD_passUpgrade()
	{
		// Paired with finExecProcGlobale in the finally block, so the procedure context is closed
		// on every exit, including a throw.
		initExecProcGlobale("passUpgrade");
		try {
			WDObjet vWD_res = new WDEntier();
			WDObjet vWD_resTxt = new WDChaineU();

			// res = DateVersJour(DateSys()) * Val(Droite(DateDuJour(), 4))
			vWD_res.setValeur(WDAPIDate.dateVersJour(WDAPIDate.dateSys()).opMult(WDAPIChaine.val(WDAPIChaine.droite(WDAPIDate.dateDuJour(), 4))));
			// resTxt = res
			vWD_resTxt.setValeur(vWD_res);

			// Complète resTxt par des zéros à gauche jusqu'à 4 caractères
			WDObjet resLength = WDAPIChaine.taille(vWD_resTxt);
			// Left-pads to four characters: 7 becomes "0007" and 45 becomes "0045". Results of
			// four or more characters are returned unchanged.
			if ((resLength.opEgal(1))) {
				// resTxt = "000" + resTxt
				vWD_resTxt.setValeur(new WDChaineU("000").opPlus(vWD_resTxt));
			} else if ((resLength.opEgal(2))) {
				// resTxt = "00" + resTxt
				vWD_resTxt.setValeur(new WDChaineU("00").opPlus(vWD_resTxt));
			} else if ((resLength.opEgal(3))) {
				// resTxt = "0" + resTxt
				vWD_resTxt.setValeur(new WDChaineU("0").opPlus(vWD_resTxt));
			} else {
				// resTxt = resTxt
				vWD_resTxt.setValeur(vWD_resTxt);
			}

			// retourne resTxt
			return vWD_resTxt;
		}
		finally {
			finExecProcGlobale();
		}
	}
}
