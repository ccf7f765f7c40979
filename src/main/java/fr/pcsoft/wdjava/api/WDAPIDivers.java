package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import fr.pcsoft.wdjava.core.WDObjet;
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
	 * Sablier d'attente. Un écran tactile n'a pas de curseur : l'appel ne change rien à
	 * l'affichage.
	 */
	public static void sablier(boolean bAffiche)
	{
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
		if (activite == null)
		{
			return;
		}
		InputMethodManager imm = (InputMethodManager) activite.getSystemService(Context.INPUT_METHOD_SERVICE);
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
