package fr.pcsoft.wdjava.ui.champs.libelle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.Champ;

/**
 * A label: a TextView whose text is its caption and its value.
 */
public class WDLibelle extends Champ
{
	/**
	 * Stored format of a date shown by the label; values show as they are (no masks here).
	 */
	public void setFormatMemorise(final String strFormat)
	{
	}

	@Override
	protected View creerVue(final Context context)
	{
		return new TextView(context);
	}

	@Override
	protected void appliquerLibelle()
	{
		((TextView) m_vue).setText(m_strLibelle);
	}

	@Override
	protected void appliquerStyleTexte()
	{
		final TextView texte = (TextView) m_vue;
		// Colour and font first, then the alignment of the text inside the view.
		appliquerStyleTexte(texte, m_nCouleur, m_police);
		texte.setGravity(getGravite(m_nCadrageH, m_nCadrageV));
		// Any non-zero m_nEllipse cuts the text at its end; 0 lets it wrap.
		texte.setEllipsize(m_nEllipse != 0 ? TextUtils.TruncateAt.END : null);
	}

	@Override
	public WDObjet getValeur()
	{
		return new WDChaineU(m_strLibelle);
	}

	@Override
	public void setValeur(final WDObjet valeur)
	{
		// Caption and value are the same text, so writing one writes the other.
		setLibelle(valeur.getString());
	}
}
