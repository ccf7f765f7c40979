package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.widget.EditText;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;
import fr.pcsoft.wdjava.ui.dialogue.DialogManager;

/**
 * The WL dialogs: each waits for the user and gives the code the button chosen.
 */
public class WDAPIDialogue
{
	// answers of OuiNon and Saisie
	private static final int OUI = 1;
	private static final int NON = 0;

	public static void info(final String strMessage)
	{
		info(strMessage, new String[0]);
	}

	public static void info(final String strMessage, final String[] tabSuite)
	{
		// There is a single OK button, so the button returned is ignored.
		DialogManager.getInstance().afficher(getTitre(), message(strMessage, tabSuite), new String[] { "OK" }, null);
	}

	public static void erreur(final String strMessage)
	{
		erreur(strMessage, new String[0]);
	}

	public static void erreur(final String strMessage, final String[] tabSuite)
	{
		// An error shows the same dialog as an information message.
		info(strMessage, tabSuite);
	}

	public static WDObjet ouiNon(final String strMessage)
	{
		return ouiNon(strMessage, new String[0]);
	}

	public static WDObjet ouiNon(final WDObjet message, final String[] tabSuite)
	{
		return ouiNon(message.getString(), tabSuite);
	}

	private static WDObjet ouiNon(final String strMessage, final String[] tabSuite)
	{
		final int nBouton = DialogManager.getInstance().afficher(getTitre(), message(strMessage, tabSuite), new String[] { "Oui", "Non" }, null);
		// afficher ranks buttons from 1, so only "Oui" gives 1. Any other result gives 0.
		return new WDEntier(nBouton == 1 ? OUI : NON);
	}

	/**
	 * Asks for a value: OK stores the text typed in the variable and gives 1, Annuler gives 0.
	 */
	public static WDObjet saisie(final String strQuestion, final WDObjet variable)
	{
		final Activity activite = ActivityHelper.getCurrentActivity();
		if (activite == null)
		{
			WDErreurManager.declencherErreur("No window is open to ask: " + strQuestion);
		}
		final EditText saisie = new EditText(activite);
		// The field starts with the variable's current value.
		saisie.setText(variable.getString());
		final int nBouton = DialogManager.getInstance().afficher(getTitre(), strQuestion, new String[] { "OK", "Annuler" }, saisie);
		// The variable changes only when OK is chosen.
		if (nBouton != 1)
		{
			return new WDEntier(NON);
		}
		variable.setValeur(saisie.getText().toString());
		return new WDEntier(OUI);
	}

	/**
	 * A dialog described in the project's resources: string "dialogue_<n>_message" and string
	 * array "dialogue_<n>_boutons". Gives the rank of the button chosen, from 1.
	 */
	public static WDObjet dialogue(final int nDialogue)
	{
		final Activity activite = ActivityHelper.getCurrentActivity();
		if (activite == null)
		{
			WDErreurManager.declencherErreur("No window is open to show dialog " + nDialogue + ".");
		}
		final String strPaquet = activite.getPackageName();
		final int nIdMessage = activite.getResources().getIdentifier("dialogue_" + nDialogue + "_message", "string", strPaquet);
		final int nIdBoutons = activite.getResources().getIdentifier("dialogue_" + nDialogue + "_boutons", "array", strPaquet);
		// getIdentifier returns 0 for a resource that does not exist.
		if (nIdMessage == 0 || nIdBoutons == 0)
		{
			WDErreurManager.declencherErreur("Dialog " + nDialogue + " is not described in the resources.");
		}
		// The button rank is returned as afficher gives it, from 1.
		return new WDEntier(DialogManager.getInstance().afficher(getTitre(), activite.getString(nIdMessage),
				activite.getResources().getStringArray(nIdBoutons), null));
	}

	/**
	 * The title given by TitreSuivant, else the application's name.
	 */
	private static String getTitre()
	{
		final String strTitre = WDProjet.getInstance().getTitreSuivant();
		return strTitre != null ? strTitre : WDProjet.getInstance().getNomApplication();
	}

	/**
	 * The lines of a WL message: the first one and the ones after it.
	 */
	private static String message(final String strMessage, final String[] tabSuite)
	{
		final StringBuilder texte = new StringBuilder(strMessage);
		for (final String strLigne : tabSuite)
		{
			// Each extra line follows a LF. With no extra lines the message is unchanged.
			texte.append('\n').append(strLigne);
		}
		return texte.toString();
	}
}
