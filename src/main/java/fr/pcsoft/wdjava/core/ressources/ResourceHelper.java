package fr.pcsoft.wdjava.core.ressources;

import android.net.Uri;

import java.io.File;

import fr.pcsoft.wdjava.core.application.WDAppManager;

/**
 * Fichiers de l'application transmis à d'autres applications.
 */
public class ResourceHelper
{
	/**
	 * Adresse content:// du fichier, servie par FileShareProvider : depuis Android 7, une adresse
	 * file:// qui sort de l'application est refusée.
	 */
	public static Uri getShareUri(final String chemin)
	{
		return new Uri.Builder().scheme("content").authority(WDAppManager.getAppContext().getPackageName() + ".fichiers")
				.path(new File(chemin).getAbsolutePath()).build();
	}
}
