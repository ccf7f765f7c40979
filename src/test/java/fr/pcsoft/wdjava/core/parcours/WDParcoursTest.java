/*
 * Walks collections with the loop objects of the parcours package. pourTout builds an IWDParcours.
 * Each testParcours call moves to the next element, writes it into the loop variable and returns
 * false once nothing is left, and finParcours then closes the walk. The array case checks element
 * order, the loop variable and the empty array, and the string case checks how a text is cut on a
 * separator.
 */
package fr.pcsoft.wdjava.core.parcours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class WDParcoursTest
{
	@Test
	public void anArrayIsWalkedInOrderAndTheLoopVariableFollows()
	{
		final WDTableauSimple tableau = new WDTableauSimple(1, new int[]{0}, 0, 8);
		for (final int n : new int[]{3, 5, 7})
		{
			tableau.ajouterElement(new WDEntier(n));
		}
		final WDObjet variable = WDParcoursFactory.creerVariableParcours(tableau);
		final IWDParcours parcours = WDParcoursFactory.pourTout(tableau, variable, null, null, null, 0, 2);
		final List<Integer> vus = new ArrayList<Integer>();
		try
		{
			while (parcours.testParcours())
			{
				vus.add(parcours.getVariableParcours().getInt());
				// The variable made by creerVariableParcours follows each step, so it holds the
				// same value that getVariableParcours returns.
				assertEquals(vus.get(vus.size() - 1).intValue(), variable.getInt());
			}
		}
		finally
		{
			// Placed in finally so that the walk is closed even when an assertion inside the loop
			// fails.
			parcours.finParcours();
		}
		assertEquals(Arrays.asList(3, 5, 7), vus);

		final WDTableauSimple vide = new WDTableauSimple(1, new int[]{0}, 0, 8);
		// With no elements, the very first testParcours already returns false.
		assertFalse(WDParcoursFactory.pourTout(vide, WDParcoursFactory.creerVariableParcours(vide), null, null, null, 0, 2).testParcours());
	}

	@Test
	public void aStringIsWalkedPartByPart()
	{
		// Empty parts between two separators are kept, a two-character separator is matched whole,
		// and an empty text yields no part at all rather than one empty part.
		assertEquals(Arrays.asList("a", "b", "", "c"), parties("a,b,,c", ","));
		assertEquals(Arrays.asList("x.txt", "y.txt"), parties("x.txt\r\ny.txt", "\r\n"));
		assertEquals(Arrays.asList(), parties("", ","));
	}

	private static List<String> parties(final String texte, final String separateur)
	{
		// The walk writes each part into this variable, and the loop reads it after every
		// testParcours that returns true.
		final WDObjet variable = new WDChaineU();
		final IWDParcours parcours = WDParcoursSousChaine.pourTout(variable, null, null, new WDChaineU(texte), separateur, 2);
		final List<String> vues = new ArrayList<String>();
		while (parcours.testParcours())
		{
			vues.add(variable.getString());
		}
		parcours.finParcours();
		return vues;
	}
}
