package fr.pcsoft.wdjava.core.parcours.chaine;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.util.regex.Pattern;

/**
 * POUR TOUT CHAÎNE : les morceaux d'une chaîne entre les séparateurs, dans l'ordre ; une chaîne
 * vide n'en a aucun.
 */
public class WDParcoursSousChaine implements IWDParcours
{
	private final WDObjet variable;

	private String[] morceaux;

	private int indice = -1;

	private WDParcoursSousChaine(final WDObjet variable, final String[] morceaux)
	{
		this.variable = variable;
		this.morceaux = morceaux;
	}

	/**
	 * @param variable reçoit chaque morceau tour à tour
	 * @param options options de la boucle ; elle va toujours du premier morceau au dernier
	 */
	public static IWDParcours pourTout(final WDObjet variable, final WDObjet position, final WDObjet compteur, final WDObjet source,
			final String separateur, final int options)
	{
		if (position != null || compteur != null)
		{
			WDErreurManager.declencherErreur("POUR TOUT CHAÎNE : les variables position et compteur ne sont pas gérées.");
		}
		final String texte = source.getString();
		// Empty text gives no piece rather than one empty piece. Pattern.quote makes the separator
		// literal, and the limit -1 keeps trailing empty pieces: "a;b;" gives "a", "b", "".
		final String[] morceaux = texte.isEmpty() ? new String[0] : texte.split(Pattern.quote(separateur), -1);
		// With no variable given, the pieces still go to a private string, readable through
		// getVariableParcours().
		return new WDParcoursSousChaine(variable != null ? variable : new WDChaineU(), morceaux);
	}

	@Override
	public boolean testParcours()
	{
		// After release() the array is null, so the loop stops; reset() then cannot restart it.
		if (morceaux == null || indice + 1 >= morceaux.length)
		{
			return false;
		}
		indice++;
		variable.setValeur(morceaux[indice]);
		return true;
	}

	@Override
	public WDObjet getVariableParcours()
	{
		return variable;
	}

	@Override
	public void finParcours()
	{
		release();
	}

	@Override
	public int getIndex()
	{
		// Rank of the current piece from 1; 0 before the first turn.
		return indice + 1;
	}

	@Override
	public void reset()
	{
		indice = -1;
	}

	@Override
	public void release()
	{
		morceaux = null;
	}
}
