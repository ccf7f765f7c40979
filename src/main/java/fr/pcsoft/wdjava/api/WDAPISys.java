package fr.pcsoft.wdjava.api;

import android.os.Environment;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Fonctions WL sur le système.
 */
public class WDAPISys
{
	/**
	 * Le répertoire racine du stockage externe partagé.
	 */
	public static WDObjet sysRepCarteStockage()
	{
		// Gives the shared storage root itself, not an app-specific directory inside it.
		return new WDChaineU(Environment.getExternalStorageDirectory().getPath());
	}
}
