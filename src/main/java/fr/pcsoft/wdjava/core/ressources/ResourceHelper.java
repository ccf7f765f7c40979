package fr.pcsoft.wdjava.core.ressources;

import android.net.Uri;

import java.io.File;

/**
 * Fichiers de l'application transmis à d'autres applications.
 */
public class ResourceHelper
{
	public static Uri getShareUri(final String chemin)
	{
		// A file scheme Uri built from the path as given.
		return Uri.fromFile(new File(chemin));
	}
}
