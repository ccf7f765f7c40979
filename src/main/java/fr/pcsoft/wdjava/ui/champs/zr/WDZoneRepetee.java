package fr.pcsoft.wdjava.ui.champs.zr;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.liste.WDLigne;
import fr.pcsoft.wdjava.ui.champs.liste.WDListeLignes;
import fr.pcsoft.wdjava.ui.utils.CouleurWL;
import fr.pcsoft.wdjava.ui.utils.NomWL;

import java.util.ArrayList;
import java.util.List;

/**
 * A looper: each row shows the looper's controls at their design place, the attributes giving
 * the row's values to the controls' properties.
 * <p>
 * The looper's controls are one set of objects for all the rows: each time a row is drawn they
 * get new views for it. They hold the views of one row at a time, and what the code or the user
 * changes in them (a text typed, a control hidden) is kept in that row's attributes before they
 * move to another row. A finger down on a row gives them that row's views, so the events of the
 * row's controls run on the row touched.
 */
public class WDZoneRepetee extends WDListeLignes
{
	private final List<WDAttributZR> m_attributs = new ArrayList<WDAttributZR>();

	private final List<Champ> m_champs = new ArrayList<Champ>();

	private int m_nHauteurLigne = 0;

	private int m_nCouleurFondLigne = -1;

	private int m_nCouleurFondAlterne = -1;

	private int m_nCouleurFondSelection = -1;

	// the row whose views the looper's controls hold, and what they showed when drawn
	private WDLigne m_ligneVues = null;

	/**
	 * One entry per attribute: what the row's control showed when drawn or last read back. Null
	 * where the attribute has no row control or its property is not read back.
	 */
	private String[] m_releves = new String[0];

	public void ajouterAttributZR(final WDAttributZR attribut)
	{
		// The index is the list size before adding, so attribute i is value i of each row. Call
		// order must match the order of values given for a row.
		attribut.setPlace(this, m_attributs.size());
		m_attributs.add(attribut);
	}

	public void ajouterChamp(final String strNom, final Champ champ)
	{
		ajouterFils(strNom, champ);
		m_champs.add(champ);
	}

	/**
	 * Row values live in the declared attributes only; a property of a control without an
	 * attribute is the same for all rows.
	 */
	public void creerAttributAuto()
	{
	}

	/**
	 * Background of the rows, of every other row, text and background of the selected row.
	 */
	public void setCouleurCellule(final int nCouleurFond, final int nCouleurFondAlterne, final int nCouleurSelection, final int nCouleurFondSelection)
	{
		m_nCouleurFondLigne = nCouleurFond;
		m_nCouleurFondAlterne = nCouleurFondAlterne;
		m_nCouleurFondSelection = nCouleurFondSelection;
	}

	/**
	 * Layout of the rows: one column of rows of that height.
	 */
	public void setParamAffichage(final int nMode, final int nNbColonnes, final int nLargeur, final int nHauteur)
	{
		m_nHauteurLigne = nHauteur;
	}

	// drag and drop, view recycling, fast scroll, swipe and selection frame are not offered
	public void setDeplacementParDnd(final int nMode)
	{
	}

	public void setRecyclageChamp(final boolean bRecyclage)
	{
	}

	public void setScrollRapide(final boolean bScrollRapide, final String strImage)
	{
	}

	public void setSwipe(final int nMode, final String strImageGauche, final boolean b1, final boolean b2, final String strImageDroite,
			final boolean b3, final boolean b4)
	{
	}

	public void setCadreCelluleSelection(final WDCadre cadre)
	{
	}

	/**
	 * The pull-to-refresh gesture is not offered: the windows reload their loopers when they come
	 * to the front.
	 */
	public void setPullToRefresh(final String strLibelle)
	{
	}

	public WDObjet raffraichissementPTR()
	{
		return null;
	}

	// ------------------------------------------------------------------ values

	@Override
	protected int getNbValeurs()
	{
		return m_attributs.size();
	}

	@Override
	protected int getIndiceValeur(final String strNom)
	{
		for (int i = 0; i < m_attributs.size(); i++)
		{
			if (NomWL.egaux(m_attributs.get(i).getNom(), strNom))
			{
				return i;
			}
		}
		return -1;
	}

	WDObjet lireValeurCourante(final int nIndice)
	{
		return lireValeur(getLigneCourante(), nIndice);
	}

	void ecrireValeurCourante(final int nIndice, final WDObjet valeur)
	{
		ecrireValeur(getLigneCourante(), nIndice, valeur);
	}

	@Override
	protected WDObjet lireValeur(final WDLigne ligne, final int nIndice)
	{
		// The held row's controls may hold edits not yet stored; they are stored first so the read
		// is current.
		if (ligne == m_ligneVues)
		{
			releverVues();
		}
		return super.lireValeur(ligne, nIndice);
	}

	@Override
	protected void ecrireValeur(final WDLigne ligne, final int nIndice, final WDObjet valeur)
	{
		// Same as for a read: the held row's pending changes are stored before the write.
		if (ligne == m_ligneVues)
		{
			releverVues();
		}
		super.ecrireValeur(ligne, nIndice, valeur);
	}

	private boolean isChampDeLigne(final WDAttributZR attribut)
	{
		// Only controls of the row itself; header and footer controls go through
		// appliquerValeursEntete.
		return attribut.getChampAssocie() != null && m_champs.contains(attribut.getChampAssocie());
	}

	/**
	 * What a control shows of its attribute's property, null for the properties that the code
	 * or the user cannot change from the row.
	 */
	private static String lireChamp(final WDAttributZR attribut)
	{
		switch (attribut.getProprieteAssocie())
		{
			case PROP_VALEUR :
				return attribut.getChampAssocie().getValeur().getString();
			case PROP_VISIBLE :
				return Boolean.toString(attribut.getChampAssocie().isVisible());
			default :
				return null;
		}
	}

	/**
	 * Keeps in the row whose views the controls hold what changed in them since it was drawn.
	 */
	private void releverVues()
	{
		for (int i = 0; i < m_attributs.size(); i++)
		{
			final WDAttributZR attribut = m_attributs.get(i);
			if (!isChampDeLigne(attribut))
			{
				continue;
			}
			final String strReleve = lireChamp(attribut);
			// Only a change is stored. A control still showing what it was drawn with leaves the
			// row's value alone, even if the code wrote a new one since.
			if (strReleve != null && !strReleve.equals(m_releves[i]))
			{
				m_releves[i] = strReleve;
				final Champ champ = attribut.getChampAssocie();
				// Visibility is stored as a boolean, a value as the control's own value rather
				// than its text.
				setValeurStockee(m_ligneVues, i,
						attribut.getProprieteAssocie() == EWDPropriete.PROP_VISIBLE ? new WDBooleen(champ.isVisible()) : champ.getValeur());
			}
		}
	}

	// ------------------------------------------------------------------ views

	@Override
	protected LinearLayout.LayoutParams creerPlacementLigne()
	{
		// Full width, at the fixed height from setParamAffichage.
		return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, versPixels(m_nHauteurLigne));
	}

	@Override
	protected void remplirLigne(final LigneVue vue, final WDLigne ligne, final int nIndice)
	{
		// Before the controls move to another row, the row they held keeps its changes.
		if (m_ligneVues != null)
		{
			releverVues();
		}
		vue.removeAllViews();
		// The controls get fresh views inside this row.
		placerFils(vue.getContext(), vue);
		m_ligneVues = ligne;
		// Sized to the current number of attributes.
		m_releves = new String[m_attributs.size()];
		for (int i = 0; i < m_attributs.size(); i++)
		{
			final WDAttributZR attribut = m_attributs.get(i);
			if (isChampDeLigne(attribut))
			{
				attribut.getChampAssocie().setProp(attribut.getProprieteAssocie(), getValeurStockee(ligne, i));
				// Taken after setProp, so it holds what the control shows, not the stored value's
				// text.
				m_releves[i] = lireChamp(attribut);
			}
		}
		colorerLigne(vue, ligne, nIndice);
	}

	@Override
	protected void colorerLigne(final LigneVue vue, final WDLigne ligne, final int nIndice)
	{
		// Rows 0, 2, 4 take the row colour; rows 1, 3, 5 the alternate one. The row's own colour
		// overrides both, the selection colour overrides all, and undefined ends as transparent.
		int nCouleur = nIndice % 2 == 0 ? m_nCouleurFondLigne : m_nCouleurFondAlterne;
		if (CouleurWL.isDefinie(ligne.getCouleurFond()))
		{
			nCouleur = ligne.getCouleurFond();
		}
		if (isSelectionVisible(ligne) && CouleurWL.isDefinie(m_nCouleurFondSelection))
		{
			nCouleur = m_nCouleurFondSelection;
		}
		vue.setBackgroundColor(CouleurWL.isDefinie(nCouleur) ? CouleurWL.versArgb(nCouleur) : Color.TRANSPARENT);
	}

	@Override
	protected void appliquerValeursEntete(final WDRuptureZR rupture, final WDLigne ligne)
	{
		for (int i = 0; i < m_attributs.size(); i++)
		{
			final WDAttributZR attribut = m_attributs.get(i);
			// Header controls take the values of the row given, the group's first or last.
			if (attribut.getChampAssocie() != null && rupture.contient(attribut.getChampAssocie()))
			{
				attribut.getChampAssocie().setProp(attribut.getProprieteAssocie(), getValeurStockee(ligne, i));
			}
		}
	}

	/**
	 * The controls take the views of the row touched.
	 */
	@Override
	protected void toucherLigne(final WDLigne ligne)
	{
		super.toucherLigne(ligne);
		// Touching the row already held keeps its views and their pending edits.
		if (ligne != m_ligneVues)
		{
			redessinerLigne(ligne);
		}
	}

	@Override
	protected void oublierVues()
	{
		// Nothing is read back from the controls until a row is drawn again.
		m_ligneVues = null;
	}

	@Override
	public void libererVue()
	{
		if (m_ligneVues != null)
		{
			// Stored before the views are released, while the controls still show them.
			releverVues();
		}
		super.libererVue();
	}
}
