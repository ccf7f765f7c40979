/*
 * Resolves paths through FileLocator and guesses a file's MIME type from its extension, with two
 * fallbacks.
 */
package fr.pcsoft.wdjava.file;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.net.URLConnection;
import java.util.Locale;

public class FileHelper
{
	public static File getFile(String chemin)
	{
		return FileLocator.getFile(chemin);
	}

	/**
	 * Type MIME d'après l'extension, "" s'il n'est pas connu.
	 */
	public static String getMimeType(File f)
	{
		String nom = f.getName();
		int point = nom.lastIndexOf('.');
		// The extension is lower-cased, so Photo.JPG is looked up as jpg; a name without a dot has
		// no extension.
		String extension = point >= 0 ? nom.substring(point + 1).toLowerCase(Locale.ROOT) : "";
		String type = null;
		if (!extension.isEmpty())
		{
			type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
			if (type == null && extension.equals("apk"))
			{
				type = "application/vnd.android.package-archive";
			}
		}
		if (type == null)
		{
			// This fallback from the whole name is also tried for names that have no extension.
			type = URLConnection.guessContentTypeFromName(nom);
		}
		return type == null ? "" : type;
	}
}
