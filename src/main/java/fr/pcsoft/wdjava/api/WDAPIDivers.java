package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorTimer;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;

/**
 * Fonctions WL diverses.
 */
public class WDAPIDivers
{
	/**
	 * The one wait indicator; every call dismisses it first, so at most one is ever shown.
	 */
	private static Dialog s_attente = null;

	/**
	 * Sablier d'attente : sur un écran tactile, un indicateur d'attente par-dessus la fenêtre en
	 * cours, avec le titre donné par TitreSuivant (qui est alors consommé) ; Faux le masque.
	 */
	public static void sablier(boolean bAffiche)
	{
		// The next title is read only when showing, so Sablier(Faux) leaves a pending TitreSuivant
		// for whatever opens next.
		String strTitre = bAffiche ? WDProjet.getInstance().getTitreSuivant() : null;
		if (s_attente != null)
		{
			s_attente.dismiss();
			s_attente = null;
		}
		Activity activite = ActivityHelper.getCurrentActivity();
		// With no current activity nothing is shown, but an earlier indicator has still been
		// dismissed above.
		if (bAffiche && activite != null)
		{
			s_attente = new Dialog(activite);
			// The back key cannot remove it; only another call to sablier does.
			s_attente.setCancelable(false);
			s_attente.setTitle(strTitre);
			s_attente.setContentView(new ProgressBar(activite));
			s_attente.show();
		}
	}

	/**
	 * Arrête la procédure automatique nommée ("Fenêtre.procédure").
	 */
	public static void finAutomatismeProcedure(WDObjet procedure)
	{
		WDProcExecutorTimer.getInstance().finAutomatisme(procedure.getString());
	}

	/**
	 * Affiche ou masque le clavier virtuel de la fenêtre en cours.
	 */
	public static void clavierVisible(boolean bVisible)
	{
		Activity activite = ActivityHelper.getCurrentActivity();
		// With no window at the front the call does nothing and sets no error.
		if (activite == null)
		{
			return;
		}
		InputMethodManager imm = (InputMethodManager) activite.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hiding only needs a window token, and the decor view gives one when no view has the
		// focus.
		View vue = activite.getCurrentFocus() != null ? activite.getCurrentFocus() : activite.getWindow().getDecorView();
		if (bVisible)
		{
			imm.showSoftInput(vue, InputMethodManager.SHOW_IMPLICIT);
		}
		else
		{
			imm.hideSoftInputFromWindow(vue.getWindowToken(), 0);
		}
	}

	/**
	 * Redonne la saisie au champ.
	 */
	public static void repriseSaisie(WDObjet champ)
	{
		UIElement element = champ.checkType(UIElement.class);
		if (element == null)
		{
			throw new WDException("RepriseSaisie attend un champ, et non une valeur de type " + champ.getNomType() + ".");
		}
		element.prendreFocus();
	}
}
