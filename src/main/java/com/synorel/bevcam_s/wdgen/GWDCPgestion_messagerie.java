package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier;

class GWDCPgestion_messagerie extends WDCollProcAndroid
{
	/**
	 * Déclaration de la variable globale {@code icoVisible}.<br>
	 * Icône de la messagerie visible sur les fenêtres
	 */
	public static WDObjet vWD_icoVisible = WDVarNonAllouee.ref;

	/**
	 * Déclaration de la variable globale {@code nbreMessNotRead}.<br>
	 * Nombre de messages non lus, affiché sur l'icône
	 */
	public static WDObjet vWD_nbreMessNotRead = WDVarNonAllouee.ref;

	/**
	 * Initialisation globale des variables de la collection.
	 */
	static public void init()
	{
		// Until init runs, both globals hold WDVarNonAllouee.ref. Here the icon starts visible and
		// the unread count starts at 0.
		vWD_icoVisible = new WDBooleen(true);
		// Registered under the collection name so other code can reach the globals by name.
		declarerVariableGlobale("gestion_messagerie","icoVisible", vWD_icoVisible);
		vWD_nbreMessNotRead = new WDEntier(0);
		declarerVariableGlobale("gestion_messagerie","nbreMessNotRead", vWD_nbreMessNotRead);
	}
}
