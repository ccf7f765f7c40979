package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Chaîne optionnelle WL "[sep]" : le séparateur n'est gardé que si les textes de part et d'autre
 * sont tous deux non vides. "a" + [","] + "b" donne "a,b" ; "" + [","] + "b" donne "b".
 * Une valeur garde le texte connu à gauche et à droite du séparateur tant que l'autre côté
 * n'est pas encore venu.
 */
public class WDChaineOptionnelle extends WDChaineU
{
	private final String m_strSeparateur;
	private final String m_strGauche;
	private final String m_strDroite;

	public WDChaineOptionnelle(String separateur)
	{
		this(null, separateur, null);
	}

	private WDChaineOptionnelle(String gauche, String separateur, String droite)
	{
		super();
		m_strGauche = gauche;
		// A null separator acts as an empty one.
		m_strSeparateur = separateur != null ? separateur : "";
		m_strDroite = droite;
		// The value can be read as a string before either side has come.
		m_strValeur = assembler(gauche, droite);
	}

	private String assembler(String gauche, String droite)
	{
		String g = gauche != null ? gauche : "";
		String d = droite != null ? droite : "";
		// The separator appears only when both sides are non-empty: "a" and "" give "a".
		return g.isEmpty() || d.isEmpty() ? g + d : g + m_strSeparateur + d;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// An optional string is a constant, so assignment is refused.
		throw erreurNonSupporte("=");
	}

	@Override
	public void setValeur(String valeur)
	{
		throw erreurNonSupporte("=");
	}

	/**
	 * [sep] + x : x vient à droite du séparateur.
	 */
	@Override
	public WDObjet opPlus(WDObjet o)
	{
		// Text already waiting on the right is kept in front of the new operand.
		String droite = (m_strDroite != null ? m_strDroite : "") + o.getValeur().getString();
		if (m_strGauche != null)
		{
			// With both sides known, the result is a plain string: "a" + [","] + "b" gives "a,b".
			return new WDChaineU(assembler(m_strGauche, droite));
		}
		// With no left side yet, the result stays optional and waits for it.
		return new WDChaineOptionnelle(null, m_strSeparateur, droite);
	}

	/**
	 * gauche + [sep]... : appelé par WDObjet.opPlus quand l'opérande droit est optionnel.
	 */
	public WDObjet ajouterA(WDObjet gauche)
	{
		// The left operand goes in front of any left text already known.
		String g = gauche.getString() + (m_strGauche != null ? m_strGauche : "");
		if (m_strDroite != null)
		{
			return new WDChaineU(assembler(g, m_strDroite));
		}
		return new WDChaineOptionnelle(g, m_strSeparateur, null);
	}
}
