package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.liste.WDListeLignes;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.champs.zr.WDRuptureZR;

import java.util.Arrays;

/**
 * WL functions on tables (row indices from 1).
 */
public class WDAPITable
{
	/**
	 * Adds a row with its values in column order; returns its index.
	 */
	public static WDObjet tableAjouteLigne(final WDTable table, final Object[] tabValeurs)
	{
		// Values map to columns by position: index 0 goes to the first column.
		final WDObjet[] valeurs = new WDObjet[tabValeurs.length];
		for (int i = 0; i < valeurs.length; i++)
		{
			valeurs[i] = WDObjet.versWDObjet(tabValeurs[i]);
		}
		return new WDEntier(table.ajouterLigne(valeurs));
	}

	/**
	 * Adds a row from a text whose column values are separated by tabs.
	 */
	public static WDObjet tableAjoute(final WDTable table, final String strLigne)
	{
		// Limit -1 keeps trailing empty fields, so "a\t\t" gives three values, the last two empty,
		// and no column loses its place.
		final String[] tabTextes = strLigne.split("\t", -1);
		final WDObjet[] valeurs = new WDObjet[tabTextes.length];
		for (int i = 0; i < valeurs.length; i++)
		{
			valeurs[i] = new WDChaineU(tabTextes[i]);
		}
		return new WDEntier(table.ajouterLigne(valeurs));
	}

	/**
	 * Also used on loopers.
	 */
	public static void tableSupprimeTout(final WDListeLignes liste)
	{
		liste.supprimerTout();
	}

	public static WDObjet tableOccurrence(final WDTable table)
	{
		// This is the row count, not the selection count (see tableSelectOccurrence).
		return new WDEntier(table.getNbLignes());
	}

	/**
	 * Index of the first selected row, -1 if none.
	 */
	public static WDObjet tableSelect(final WDTable table)
	{
		// Rank 1 is the first selected row.
		return tableSelect(table, 1);
	}

	/**
	 * Index of the n-th selected row (from 1), -1 if none.
	 */
	public static WDObjet tableSelect(final WDTable table, final int nRang)
	{
		return new WDEntier(table.getIndiceSelection(nRang));
	}

	public static WDObjet tableSelectOccurrence(final WDTable table)
	{
		return new WDEntier(table.getNbSelections());
	}

	public static void tableSelectPlus(final WDTable table, final int[] tabIndices)
	{
		// Indices are applied in array order; an empty array changes nothing.
		for (final int nIndice : tabIndices)
		{
			table.selectionnerPlus(nIndice);
		}
	}

	public static void tableSelectMoins(final WDTable table)
	{
		table.deselectionnerTout();
	}

	public static void tableSelectMoins(final WDTable table, final int[] tabIndices)
	{
		// An empty array deselects nothing; the one-argument overload clears the whole selection.
		for (final int nIndice : tabIndices)
		{
			table.deselectionner(nIndice);
		}
	}

	/**
	 * Index of the first row whose cell of that column has the value sought, -1 if none.
	 */
	public static WDObjet tableCherche(final WDColonne colonne, final String strValeur)
	{
		// The search runs on the column's own table, by the column's index; the value is compared
		// as text.
		return new WDEntier(colonne.getTable().chercher(colonne.getIndice(), new WDChaineU(strValeur)));
	}

	/**
	 * Sorts on the columns named, each with "+" (ascending, the default) or "-" in front.
	 */
	public static void tableTrie(final WDTable table, final String[] tabColonnes)
	{
		// Each name keeps its optional + or - prefix; trier reads it.
		table.trier(Arrays.asList(tabColonnes));
	}

	/**
	 * The columns in one text, separated by tabs.
	 */
	public static void tableTrie(final WDTable table, final WDObjet colonnes)
	{
		// This split drops trailing empty strings, so a final tab adds no empty column name.
		table.trier(Arrays.asList(colonnes.getString().split("\t")));
	}

	/**
	 * TableAffiche: the rows are drawn again now.
	 */
	public static void tableAffiche(final WDTable table)
	{
		table.afficherLignes();
	}

	/**
	 * The row whose break header or footer is being drawn.
	 */
	public static WDObjet tableIndiceRupture(final WDRuptureZR rupture)
	{
		return new WDEntier(rupture.getIndiceLigne());
	}
}
