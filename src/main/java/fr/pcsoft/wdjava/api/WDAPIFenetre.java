package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;

/**
 * The window functions. A window opens as its activity, the class nested in the generated window
 * class under the name WDActiviteFenetre.
 */
public class WDAPIFenetre
{
	// FenEtat: an open window is active (the numbering of ..Etat); a closed one has no state
	private static final int ETAT_ACTIF = 0;
	/**
	 * Returned by FenEtat for a window that is neither open nor asked to open.
	 */
	private static final int ETAT_INEXISTANT = -1;

	public static void ouvreFille(final WDFenetre fenetre)
	{
		ouvreFille(fenetre, null);
	}

	/**
	 * Opens the window beside the current one; its declaration of globals receives the parameters.
	 * A window already open comes back to the front with the windows above it closed, and opens
	 * anew (Android re-creates the activity of a clear-top start).
	 */
	public static void ouvreFille(final WDFenetre fenetre, final WDObjet[] tabParametres)
	{
		final Class<?> classeActivite;
		try
		{
			// The activity is found by naming convention only; renaming the nested class makes
			// every opening of that window throw.
			classeActivite = Class.forName(fenetre.getClass().getName() + "$WDActiviteFenetre");
		}
		catch (ClassNotFoundException e)
		{
			throw new IllegalStateException(fenetre.getClass().getName() + " has no activity.", e);
		}
		final Activity activite = WDActivite.getActiviteCourante();
		final Context context = activite != null ? activite : WDAppManager.getAppContext();
		final Intent intent = new Intent(context, classeActivite);
		// With no activity at the front the application context is used, and Android requires a
		// new task for such a start.
		if (activite == null)
		{
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		if (fenetre.estOuverte())
		{
			// Without this flag a second instance of an open window would be stacked above the
			// first.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		// The parameters are stored before the start so that the new activity finds them; when
		// they are refused nothing opens.
		if (!fenetre.setParametresOuverture(tabParametres))
		{
			return;
		}
		context.startActivity(intent);
	}

	/**
	 * Closes the window whose code runs.
	 */
	public static void ferme()
	{
		final Object courante = WDAppelContexte.getContexte().getCurrentWindow();
		WDFenetre fenetre = courante instanceof WDFenetre ? (WDFenetre) courante : null;
		// An internal window lives inside another one, so closing falls back to the window of the
		// activity at the front.
		if (fenetre == null || fenetre instanceof WDFenetreInterne)
		{
			final WDActivite activite = WDActivite.getActiviteCourante();
			fenetre = activite != null ? getFenetre(activite) : null;
		}
		if (fenetre != null)
		{
			fenetre.fermer();
		}
	}

	/**
	 * Closes a window given as itself or by name; a window that is not open is left as it is.
	 */
	public static void ferme(final WDObjet fenetre)
	{
		// A window object is closed directly; any other value is read as the name of an open
		// window.
		final WDFenetre cible = fenetre instanceof WDFenetre ? (WDFenetre) fenetre : WDActivite.getFenetreOuverte(fenetre.getString());
		if (cible != null)
		{
			cible.fermer();
		}
	}

	/**
	 * The name of the window at the front, "" if none.
	 */
	public static WDObjet fenEnCours()
	{
		final WDActivite activite = WDActivite.getActiviteCourante();
		return new WDChaineU(activite != null ? getFenetre(activite).getNom() : "");
	}

	/**
	 * Returns ETAT_ACTIF (0) or ETAT_INEXISTANT (-1); a window given by name is looked up among
	 * open windows only, so a requested opening counts only for a window given as itself.
	 */
	public static WDObjet fenEtat(final WDObjet fenetre)
	{
		// a window whose opening was asked counts as open: Ferme cancels that opening
		final boolean bOuverte = fenetre instanceof WDFenetre ? ((WDFenetre) fenetre).estOuverte() || ((WDFenetre) fenetre).isOuvertureDemandee()
				: WDActivite.getFenetreOuverte(fenetre.getString()) != null;
		return new WDEntier(bOuverte ? ETAT_ACTIF : ETAT_INEXISTANT);
	}

	/**
	 * Title of the next window or dialog that opens; an empty title cancels the one given before.
	 */
	public static void titreSuivant(final String strTitre)
	{
		// Empty text stores null, which removes a title given earlier.
		WDProjet.getInstance().setTitreSuivant(strTitre.isEmpty() ? null : strTitre);
	}

	/**
	 * Opens or closes a sliding menu of the window at the front: 0 the left one, 1 the right one.
	 */
	public static void fenCoulissanteVisible(final int nCote, final boolean bVisible)
	{
		final WDActivite activite = WDActivite.getActiviteCourante();
		// nCote is passed unchanged to getMenuCoulissant.
		final WDSlidingMenu menu = activite != null ? getFenetre(activite).getMenuCoulissant(nCote) : null;
		if (menu == null)
		{
			WDErreurManager.declencherErreur("The window has no sliding menu on side " + nCote + ".");
		}
		menu.setOuvert(bVisible);
	}

	/**
	 * Shows in the controls of the window whose code runs the items of the current records they
	 * are bound to (setLiaisonFichier).
	 */
	public static void fichierVersEcran()
	{
		final Object courante = WDAppelContexte.getContexte().getCurrentWindow();
		final WDActivite activite = WDActivite.getActiviteCourante();
		// The window whose code runs comes first, then the window of the activity at the front.
		final WDFenetre fenetre = courante instanceof WDFenetre ? (WDFenetre) courante : activite != null ? getFenetre(activite) : null;
		if (fenetre == null)
		{
			WDErreurManager.declencherErreur("FichierVersEcran: no window is open.");
		}
		for (final Champ champ : fenetre.getChampsDescendants())
		{
			if (champ.getFichierLie() != null)
			{
				// The file and the item are found by name, ignoring case and accents.
				champ.setValeur(WDAPIHF.getFichierSansCasseNiAccent(champ.getFichierLie()).getRubriqueSansCasseNiAccent(champ.getRubriqueLiee()));
			}
		}
	}

	/**
	 * The one place that maps an activity to its window.
	 */
	private static WDFenetre getFenetre(final WDActivite activite)
	{
		return activite.getFenetreAffichee();
	}
}
