package fr.pcsoft.wdjava.ui.champs.zr;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.liste.WDListeLignes;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.utils.NomWL;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A break header or footer of a table or a looper: a band of controls drawn above (or below) each
 * group of rows, built again for each group. Its controls show the values that the code gave
 * them for the group's first (or last) row.
 */
public class WDRuptureZR extends Champ
{
	private WDListeLignes m_liste = null;

	private int m_nHauteurRupture = 0;

	/**
	 * Keeps insertion order, so getChamps and getChamp go through the controls in the order they
	 * were added.
	 */
	private final Map<String, Champ> m_champs = new LinkedHashMap<String, Champ>();

	// index of the row whose header or footer is being drawn
	private int m_nIndiceLigne = -1;

	public void setZoneRepetee(final WDZoneRepetee zoneRepetee)
	{
		m_liste = zoneRepetee;
	}

	public void setTable(final WDTable table)
	{
		m_liste = table;
	}

	/**
	 * The break belongs to the window of its list; the generated code does not give it one.
	 */
	@Override
	public WDFenetre getFenetre()
	{
		// Falls back to Champ's own window while no list is attached.
		return m_liste != null ? m_liste.getFenetre() : super.getFenetre();
	}

	public void setHauteur(final int nHauteur)
	{
		m_nHauteurRupture = nHauteur;
	}

	public int getHauteur()
	{
		return m_nHauteurRupture;
	}

	// the header is drawn with each group, shown or not by its own visibility
	public void setToujoursVisible(final boolean bToujoursVisible)
	{
	}

	public void ajouterChamp(final String strNom, final Champ champ)
	{
		ajouterFils(strNom, champ);
		m_champs.put(strNom, champ);
	}

	public Map<String, Champ> getChamps()
	{
		// Read-only view: adding goes through ajouterChamp, which also makes the control a child.
		return Collections.unmodifiableMap(m_champs);
	}

	public Champ getChamp(final String strNom)
	{
		// Names are compared with NomWL.egaux rather than by key, so this is a scan; the first
		// match wins.
		for (final Map.Entry<String, Champ> champ : m_champs.entrySet())
		{
			if (NomWL.egaux(champ.getKey(), strNom))
			{
				return champ.getValue();
			}
		}
		return null;
	}

	public boolean contient(final Champ champ)
	{
		// The looper uses this to find which attributes drive this band's controls.
		return m_champs.containsValue(champ);
	}

	public void affichageLigne()
	{
	}

	/**
	 * Runs the display event of the break for the group of that row.
	 */
	public void declencherAffichageLigne(final int nIndiceLigne)
	{
		// Set before the event runs, so getIndiceLigne gives this group's row inside the event
		// code.
		m_nIndiceLigne = nIndiceLigne;
		executerEvenement("affichageLigne", this::affichageLigne);
	}

	/**
	 * TableIndiceRupture: the row of the group being drawn.
	 */
	public int getIndiceLigne()
	{
		return m_nIndiceLigne;
	}

	@Override
	protected View creerVue(final Context context)
	{
		return new FrameLayout(context);
	}
}
