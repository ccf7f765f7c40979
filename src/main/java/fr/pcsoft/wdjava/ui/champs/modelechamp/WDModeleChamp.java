package fr.pcsoft.wdjava.ui.champs.modelechamp;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.Champ;

/**
 * A control template: a group of controls placed in the window's coordinates, with its own value
 * and events. A tap on it is its press event.
 */
public class WDModeleChamp extends Champ
{
	private WDObjet m_valeur = new WDChaineU("");

	public void ajouter(final String strNom, final Champ champ)
	{
		ajouterFils(strNom, champ);
	}

	public void setCouleurTexteAutomatique(final int nCouleur)
	{
	}

	/**
	 * Children are placed from this template's own position, so moving the template moves all of
	 * them.
	 */
	@Override
	protected int getOrigineFilsX()
	{
		return m_nX;
	}

	@Override
	protected int getOrigineFilsY()
	{
		return m_nY;
	}

	@Override
	protected View creerVue(final Context context)
	{
		return new FrameLayout(context);
	}

	@Override
	protected void brancherEcouteurs()
	{
		if (isEcouteurActif(ECOUTEUR_CLIC))
		{
			// The click listener is set only when the press event is enabled, so otherwise the
			// frame stays non-clickable.
			m_vue.setOnClickListener(v -> executerEvenement("appuiSurBoutonGauche", this::appuiSurBoutonGauche));
		}
	}

	@Override
	public WDObjet getValeur()
	{
		return m_valeur;
	}

	@Override
	public void setValeur(final WDObjet valeur)
	{
		// Kept as a new string built from the text, so later changes to the caller's object do not
		// reach it.
		m_valeur = new WDChaineU(valeur.getString());
	}
}
