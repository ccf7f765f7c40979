/*
 * Returns the application's version name as a string, read from the Android package manager for
 * the app's own package. Any other requested information, and a package the manager cannot find,
 * raise a WDException.
 */
package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.content.pm.PackageManager;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Informations sur l'application.
 */
public class WDAPIExe
{
	/**
	 * @param information "VERSION" : le nom de version de l'application
	 */
	public static WDObjet exeInfo(String information)
	{
		// The comparison ignores case, so "version" is accepted too.
		if (!information.equalsIgnoreCase("VERSION"))
		{
			throw new WDException("Information non disponible : " + information);
		}
		Context contexte = WDAppManager.getAppContext();
		try
		{
			String version = contexte.getPackageManager().getPackageInfo(contexte.getPackageName(), 0).versionName;
			// A package without a version name gives an empty string rather than null.
			return new WDChaineU(version != null ? version : "");
		}
		catch (PackageManager.NameNotFoundException e)
		{
			throw new WDException("Application introuvable : " + contexte.getPackageName());
		}
	}
}
