package fr.pcsoft.wdjava.api;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.ressources.ResourceHelper;
import fr.pcsoft.wdjava.file.FileHelper;
import fr.pcsoft.wdjava.file.FileLocator;

/**
 * Lancement d'applications.
 */
public class WDAPIDiversSTD
{
	/**
	 * Ouvre un fichier (ou une adresse "schéma:...") dans l'application associée à son type.
	 */
	public static void lanceAppliAssociee(String cible)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri uri = Uri.parse(cible);
		// The length test sends a path such as C:/doc.pdf, which Uri.parse reads as scheme "C", to
		// the file branch.
		if (uri.getScheme() != null && uri.getScheme().length() > 1 && !uri.getScheme().equalsIgnoreCase("file"))
		{
			intent.setData(uri);
		}
		else
		{
			File f = FileLocator.getFile(uri.getScheme() != null ? uri.getPath() : cible);
			if (!f.exists())
			{
				OutilsAPI.setErreur("Le fichier " + f.getPath() + " n'existe pas.");
				return;
			}
			String type = FileHelper.getMimeType(f);
			intent.setDataAndType(ResourceHelper.getShareUri(f.getPath()), type.isEmpty() ? "*/*" : type);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Context contexte = WDAppManager.getAppContext();
		try
		{
			contexte.startActivity(intent);
		}
		catch (ActivityNotFoundException e)
		{
			OutilsAPI.setErreur("Aucune application n'ouvre " + cible + ".");
		}
	}
}
