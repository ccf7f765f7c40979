/*
 * Gives the running application's label as a string, loaded through the package manager from its
 * application info.
 */
package fr.pcsoft.wdjava.core.info;

import fr.pcsoft.wdjava.core.application.WDAppManager;

/**
 * Description de l'application en cours.
 */
public class ProductInfo
{
	public static String getDescription()
	{
		return String.valueOf(WDAppManager.getApplicationInfo().loadLabel(WDAppManager.getPackageManager()));
	}
}
