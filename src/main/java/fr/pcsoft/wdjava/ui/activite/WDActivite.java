package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.utils.NomWL;

import java.util.ArrayList;
import java.util.List;

/**
 * The Android activity of a window: each generated window nests one (WDActiviteFenetre) that
 * returns the project's window object. The activity opens the window, gives it the focus events
 * and closes it.
 */
public abstract class WDActivite extends Activity
{
	// live activities, the one at the front last
	private static final List<WDActivite> s_activites = new ArrayList<WDActivite>();

	protected abstract WDFenetre getFenetre();

	/**
	 * The window that this activity shows.
	 */
	public final WDFenetre getFenetreAffichee()
	{
		return getFenetre();
	}

	@Override
	protected void onCreate(final Bundle etat)
	{
		final WDFenetre fenetre = getFenetre();
		// The theme has to be set before super.onCreate, which builds the window decor from it.
		setTheme(choisirTheme(fenetre));
		super.onCreate(etat);
		// A window already asked to close finishes at once; it is never listed or opened.
		if (fenetre.isFermetureDemandee())
		{
			finish();
			return;
		}
		// Listed before ouvrir, so getActiviteCourante returns this activity while the window
		// opens.
		s_activites.add(this);
		final String strTitre = WDProjet.getInstance().getTitreSuivant();
		setContentView(fenetre.ouvrir(this));
		// A title waiting for the next window replaces the window's own once it is open.
		if (strTitre != null)
		{
			fenetre.setTitre(strTitre);
		}
		setTitle(fenetre.getTitre());
	}

	/**
	 * Plain Android themes: the window draws its own action bar; a window that is not maximised
	 * shows as a dialog.
	 */
	private static int choisirTheme(final WDFenetre fenetre)
	{
		if (fenetre.isMaximisee())
		{
			return fenetre.isThemeDark() ? android.R.style.Theme_Material_NoActionBar : android.R.style.Theme_Material_Light_NoActionBar;
		}
		return fenetre.isThemeDark() ? android.R.style.Theme_Material_Dialog_NoActionBar : android.R.style.Theme_Material_Light_Dialog_NoActionBar;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Moved to the end, so the list keeps the front activity last.
		s_activites.remove(this);
		s_activites.add(this);
		getFenetre().declencherPriseDeFocus();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		getFenetre().declencherPerteDeFocus();
	}

	@Override
	public void onBackPressed()
	{
		final WDFenetre fenetre = getFenetre();
		// Only the activity that still shows the window closes it. An older activity of the same
		// window leaves the back press to Android.
		if (fenetre.getActivite() == this)
		{
			fenetre.fermer();
		}
		else
		{
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy()
	{
		// Removed first, so getActiviteCourante no longer returns it while the window closes.
		s_activites.remove(this);
		final WDFenetre fenetre = getFenetre();
		if (fenetre.getActivite() == this)
		{
			fenetre.fermer();
		}
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu)
	{
		getFenetre().remplirMenu(menu);
		// Returning false when the window adds no option keeps the menu from showing.
		return menu.size() > 0;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem option)
	{
		// Options the window does not handle go on to Activity.
		return getFenetre().choisirOptionMenu(option.getItemId()) || super.onOptionsItemSelected(option);
	}

	/**
	 * The activity at the front, null if no window is open.
	 */
	public static WDActivite getActiviteCourante()
	{
		// Walks from the front activity backwards, skipping those that are finishing.
		for (int i = s_activites.size() - 1; i >= 0; i--)
		{
			if (!s_activites.get(i).isFinishing())
			{
				return s_activites.get(i);
			}
		}
		return null;
	}

	/**
	 * The open window of that name (case and accents aside), null if none.
	 */
	public static WDFenetre getFenetreOuverte(final String strNom)
	{
		for (int i = s_activites.size() - 1; i >= 0; i--)
		{
			final WDFenetre fenetre = s_activites.get(i).getFenetre();
			// An activity that no longer shows its window is skipped, as is a window that is not
			// open.
			if (fenetre.estOuverte() && fenetre.getActivite() == s_activites.get(i) && NomWL.egaux(fenetre.getNom(), strNom))
			{
				return fenetre;
			}
		}
		return null;
	}
}
