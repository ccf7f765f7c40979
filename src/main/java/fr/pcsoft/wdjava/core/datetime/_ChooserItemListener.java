package fr.pcsoft.wdjava.core.datetime;

import android.content.DialogInterface;
import android.content.Intent;

import java.io.File;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.ressources.ResourceHelper;

/**
 * Ouverture d'un fichier de type inconnu avec la famille d'applications choisie dans la liste
 * (texte, audio, vidéo, image).
 */
class _ChooserItemListener implements DialogInterface.OnClickListener
{
	private static final String[] TYPES = {"text/*", "audio/*", "video/*", "image/*"};

	private final Intent intent;

	private final File fichier;

	_ChooserItemListener(Intent intent, File fichier)
	{
		this.intent = intent;
		this.fichier = fichier;
	}

	@Override
	public void onClick(DialogInterface dialog, int choix)
	{
		// Negative values such as DialogInterface.BUTTON_POSITIVE (-1), and rows past TYPES, do
		// nothing and leave the dialog open.
		if (choix < 0 || choix >= TYPES.length)
		{
			return;
		}
		intent.setDataAndType(ResourceHelper.getShareUri(fichier.getPath()), TYPES[choix]);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		WDAppManager.getAppContext().startActivity(intent);
		dialog.dismiss();
	}
}
