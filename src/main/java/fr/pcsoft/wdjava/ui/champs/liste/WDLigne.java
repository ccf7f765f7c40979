package fr.pcsoft.wdjava.ui.champs.liste;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.utils.NomWL;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A row of a table or a looper: one value a column or attribute, in their order, the values that
 * the code gave to the controls of the break headers for this row, and the row's own colours.
 * As a WL value, Table[n]["Column"] gives a cell of the row.
 */
public class WDLigne extends WDObjet
{
	private final WDListeLignes m_liste;

	/**
	 * One slot per value of the list at creation (getNbValeurs); the array never changes size.
	 */
	private final WDObjet[] m_valeurs;

	private final Map<String, WDObjet> m_valeursChamps = new HashMap<String, WDObjet>();

	/**
	 * -1 until the code sets a colour for the row.
	 */
	private int m_nCouleur = -1;

	private int m_nCouleurFond = -1;

	WDLigne(final WDListeLignes liste, final WDObjet[] valeurs)
	{
		m_liste = liste;
		m_valeurs = valeurs;
	}

	/**
	 * A copy of a value as it is now: the code fills rows from variables it then reuses.
	 */
	static WDObjet copier(final WDObjet valeur)
	{
		// A missing value becomes an empty string; getValeur takes the value, not the variable
		// that holds it.
		final WDObjet[] copie = { valeur == null ? new WDChaineU("") : valeur.getValeur() };
		WDParametre.traiterParametreTraitementNonBloquant(copie);
		// The call may replace the array's slot, so the slot is returned rather than the value
		// passed in.
		return copie[0];
	}

	WDObjet getValeur(final int nIndice)
	{
		return m_valeurs[nIndice];
	}

	void setValeur(final int nIndice, final WDObjet valeur)
	{
		m_valeurs[nIndice] = copier(valeur);
	}

	/**
	 * Value given to a control of a break header for this row, null if none.
	 */
	WDObjet getValeurChamp(final String strNom)
	{
		return m_valeursChamps.get(cle(strNom));
	}

	void setValeurChamp(final String strNom, final WDObjet valeur)
	{
		m_valeursChamps.put(cle(strNom), copier(valeur));
	}

	private static String cle(final String strNom)
	{
		// Keys go through NomWL.sansAccent and lower case, so writing and reading a name in
		// another case find the same value.
		return NomWL.sansAccent(strNom).toLowerCase(Locale.ROOT);
	}

	public int getCouleur()
	{
		return m_nCouleur;
	}

	public int getCouleurFond()
	{
		return m_nCouleurFond;
	}

	@Override
	public WDObjet get(final String strNom)
	{
		// Table[n]["Column"]: an unknown name is reported by the list.
		return m_liste.getCellule(this, strNom);
	}

	@Override
	public void setCouleur(final int nCouleur)
	{
		m_nCouleur = nCouleur;
		// Redraws only this row's colours, and only if the row is drawn.
		m_liste.recolorerLigne(this);
	}

	@Override
	public void setCouleurFond(final int nCouleurFond)
	{
		m_nCouleurFond = nCouleurFond;
		m_liste.recolorerLigne(this);
	}
}
