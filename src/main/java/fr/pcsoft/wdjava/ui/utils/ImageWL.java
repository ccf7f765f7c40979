package fr.pcsoft.wdjava.ui.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.util.Locale;

/**
 * The images named by the generated code: design paths ("C:\...\IOB18022.png") of images packaged
 * as drawables, or files of the device.
 */
public class ImageWL
{
	/**
	 * The drawable packaged for a design path: its file name without folder, extension, density
	 * suffix ("@dpi160") nor options ("?..."), in lower case, every other character than a-z, 0-9
	 * turned into '_', and "img_" before a leading digit.
	 */
	public static String getNomRessource(final String strChemin)
	{
		String strNom = strChemin;
		// Options are cut first, because they may contain '/' or '.' that would disturb the folder
		// and extension cuts.
		final int nOptions = strNom.indexOf('?');
		if (nOptions >= 0)
		{
			strNom = strNom.substring(0, nOptions);
		}
		// Either separator counts, so Windows design paths and device paths both work.
		strNom = strNom.substring(Math.max(strNom.lastIndexOf('\\'), strNom.lastIndexOf('/')) + 1);
		final int nPoint = strNom.lastIndexOf('.');
		// The test is > 0, so a name that starts with its only dot, such as ".png", is kept whole.
		// The density cut below uses the same rule.
		if (nPoint > 0)
		{
			strNom = strNom.substring(0, nPoint);
		}
		final int nDensite = strNom.indexOf('@');
		if (nDensite > 0)
		{
			strNom = strNom.substring(0, nDensite);
		}
		strNom = strNom.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_]", "_");
		return !strNom.isEmpty() && Character.isDigit(strNom.charAt(0)) ? "img_" + strNom : strNom;
	}

	/**
	 * The image, or null if the path names neither a packaged image nor a file.
	 */
	public static Drawable charger(final Context context, final String strChemin)
	{
		if (strChemin == null || strChemin.isEmpty())
		{
			return null;
		}
		final String strNom = getNomRessource(strChemin);
		// An empty name skips the resource lookup and goes straight to the file test.
		final int nId = strNom.isEmpty() ? 0 : context.getResources().getIdentifier(strNom, "drawable", context.getPackageName());
		if (nId != 0)
		{
			// A packaged image takes precedence over a device file with the same path.
			return context.getDrawable(nId);
		}
		final File fichier = new File(strChemin);
		if (fichier.isFile())
		{
			// The file is decoded whole at its full resolution.
			return new BitmapDrawable(context.getResources(), BitmapFactory.decodeFile(fichier.getPath()));
		}
		return null;
	}
}
