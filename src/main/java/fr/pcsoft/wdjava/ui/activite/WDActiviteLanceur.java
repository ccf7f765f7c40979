package fr.pcsoft.wdjava.ui.activite;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.application.IWDSplashScreen;
import fr.pcsoft.wdjava.file.FileLocator;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.utils.CouleurWL;

/**
 * The activity Android starts (the launcher of the manifest). It creates the project class named
 * by its meta-data "fr.pcsoft.wdjava.projet" and shows the project's splash screen; once the
 * splash is on screen the project starts, its first window opens and the launcher leaves. The
 * splash is a window, so that the dialogs of the project's start have one to show over.
 */
public class WDActiviteLanceur extends WDActivite
{
	public static final String META_PROJET = "fr.pcsoft.wdjava.projet";

	/**
	 * What the launcher asks of the project class.
	 */
	public interface Projet
	{
		IWDSplashScreen getSplashScreen();

		/**
		 * The project's start (its globals, its collections, what runs in the background); returns
		 * the first window.
		 */
		WDFenetre lancer();
	}

	private final FenetreLancement m_fenetre = new FenetreLancement();

	private Projet m_projet = null;

	@Override
	protected WDFenetre getFenetre()
	{
		return m_fenetre;
	}

	@Override
	protected void onCreate(final Bundle etat)
	{
		// The project and its splash must exist before super.onCreate opens the splash window,
		// whose view reads m_splash.
		m_projet = creerProjet();
		m_fenetre.m_splash = m_projet.getSplashScreen();
		super.onCreate(etat);
		// A view not yet attached runs what it is given after its first layout and drawing, so the
		// splash is on screen before the project's start takes the main thread.
		getWindow().getDecorView().post(this::lancer);
	}

	private Projet creerProjet()
	{
		try
		{
			final ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
			// A missing meta-data bundle or name raises a NullPointerException. That exception, a
			// missing class and a class that is not a Projet all become the IllegalStateException
			// below.
			return (Projet) Class.forName(info.metaData.getString(META_PROJET)).getConstructor().newInstance();
		}
		catch (PackageManager.NameNotFoundException | ReflectiveOperationException | RuntimeException e)
		{
			throw new IllegalStateException("The launcher cannot create the project class named by " + META_PROJET + ".", e);
		}
	}

	private void lancer()
	{
		// The activity may already be finishing when the posted call runs; the project is then not
		// started.
		if (isFinishing())
		{
			return;
		}
		// The files are in place before the project's start can look for them.
		extraireFichiers();
		WDAPIFenetre.ouvreFille(m_projet.lancer());
		// The splash closes only after the first window has been asked to open.
		m_fenetre.fermer();
	}

	/**
	 * The files that come with the application (the APK's assets) go into the current directory
	 * the first time, where the project's code looks for them.
	 */
	private void extraireFichiers()
	{
		final File repertoire = FileLocator.getCurrentDirectory();
		try
		{
			// Only the top level of the assets. A file already present is never overwritten, so
			// changes made to it persist across launches.
			for (final String strNom : getAssets().list(""))
			{
				final File fichier = new File(repertoire, strNom);
				if (!fichier.exists())
				{
					try (InputStream source = getAssets().open(strNom))
					{
						// Files.copy without options fails on an existing target; the exists check
						// above avoids that.
						Files.copy(source, fichier.toPath());
					}
					catch (IOException e)
					{
						// a folder of the assets, not a file
					}
				}
			}
		}
		catch (IOException e)
		{
			// The start stops when the asset list itself cannot be read.
			throw new IllegalStateException("The application's files cannot be read.", e);
		}
	}

	/**
	 * The splash screen: background image over the background colour, the logo, the name, the
	 * version and the loading message in the label colour, and a turning wheel if asked.
	 */
	static class FenetreLancement extends WDFenetre
	{
		IWDSplashScreen m_splash = null;

		@Override
		protected View creerVue(final Context context)
		{
			final FrameLayout vue = new FrameLayout(context);
			// The colour is set first, and the background image is drawn over it.
			vue.setBackgroundColor(CouleurWL.versArgb(m_splash.getCouleurFond()));
			// Resource id 0 means no image; the same rule holds for the logo and the texts.
			if (m_splash.getIdImageFond() != 0)
			{
				final ImageView fond = new ImageView(context);
				fond.setScaleType(ImageView.ScaleType.CENTER_CROP);
				fond.setImageResource(m_splash.getIdImageFond());
				vue.addView(fond, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			}
			final LinearLayout contenu = new LinearLayout(context);
			contenu.setOrientation(LinearLayout.VERTICAL);
			contenu.setGravity(Gravity.CENTER);
			if (m_splash.getIdLogo() != 0)
			{
				final ImageView logo = new ImageView(context);
				logo.setImageResource(m_splash.getIdLogo());
				contenu.addView(logo);
			}
			// Name, version and loading message, in this order; a 0 id is skipped.
			for (final int nIdTexte : new int[] { m_splash.getIdNomApplication(), m_splash.getIdInfoVersion(), m_splash.getIdMessageChargement() })
			{
				if (nIdTexte != 0)
				{
					final TextView texte = new TextView(context);
					texte.setText(nIdTexte);
					texte.setGravity(Gravity.CENTER);
					texte.setTextColor(CouleurWL.versArgb(m_splash.getCouleurLibelle()));
					contenu.addView(texte);
				}
			}
			if (m_splash.isAvecAnimationChargement())
			{
				contenu.addView(new ProgressBar(context));
			}
			// The content fills the frame and centres its children over the background.
			vue.addView(contenu, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			return vue;
		}
	}
}
