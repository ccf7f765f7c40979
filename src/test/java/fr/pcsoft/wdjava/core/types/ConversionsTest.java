/*
 * Exercises the WDObjet operators and assignments on the basic types by calling the operator
 * methods directly and checking the value or type of each result. The cases cover comparisons that
 * mix text and numbers, plus as either concatenation or addition, and the optional separator. They
 * also cover how an assignment converts to the target's type, date and duration arithmetic, and
 * the failure raised by a write to an unallocated variable.
 */
package fr.pcsoft.wdjava.core.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.erreur.WDException;

/**
 * The value rules the generated procedures rely on, written as the generated code writes them.
 */
public class ConversionsTest
{
	@Test
	public void textAndNumbersCompareByValueWhenBothReadAsNumbers()
	{
		WDObjet texte = new WDChaineU("12");
		// The text "12" and the integer 12 compare as numbers, in either order.
		assertTrue(texte.opEgal(12));
		assertTrue(new WDEntier(12).opEgal(texte));
		assertTrue(new WDChaineU("10").opSup(9));
		assertTrue(new WDReel(2.5).opInf(new WDChaineU("10")));
		// two texts compare as texts
		assertTrue(new WDChaineU("10").opInf(new WDChaineU("9")));
		// Both sides are text here, so "12" and "12.0" differ even though they read as the same
		// number.
		assertFalse(new WDChaineU("12").opEgal("12.0"));
		assertTrue(new WDChaineU("abc").opDiff(0));
		// an exponent with its sign is read whole
		assertTrue(new WDChaineU("2.5E+3").opEgal(2500));
		assertTrue(new WDChaineU("1e-5").opEgal(new WDReel(0.00001)));
		// the empty string read as a number is 0
		assertTrue(new WDChaineU("").opEgal(0));
		assertTrue(new WDEntier(1).opSup(new WDChaineU("")));
		assertTrue(new WDBooleen(false).opEgal(false));
		// false counts as 0 in this comparison.
		assertTrue(new WDEntier(0).opEgal(false));
		// opDans finds "2" through the integer 2 in the list, matching by value across types.
		assertTrue(new WDChaineU("2").opDans(new WDObjet[] {new WDChaineU("3"), new WDEntier(2)}));
		// In this case the loose equality ignores the surrounding spaces, the case and the accent.
		assertTrue(new WDChaineU("  Éte ").opEgalSouple("ete"));
		assertTrue(new WDChaineU("#param").opCommencePar("#"));
	}

	@Test
	public void plusConcatenatesWithTextAndAddsNumbers()
	{
		assertEquals("idClient=12", new WDChaineU("idClient=").opPlus(new WDEntier(12)).getString());
		// A text operand on the right still makes plus concatenate: 12 and "1" give "121", not 13.
		assertEquals("121", new WDEntier(12).opPlus("1").getString());
		WDObjet somme = new WDEntier(12).opPlus(1);
		assertTrue(somme instanceof WDEntier);
		assertEquals(13, somme.getInt());
		// The decimal sum prints as "0.3", not as the binary double result 0.30000000000000004.
		assertEquals("0.3", new WDReel(0.1).opPlus(new WDReel(0.2)).getString());
		assertTrue(new WDEntier(7).opDiv(2) instanceof WDReel);
		// 7 divided by 2 gives the real 3.5 and is not truncated to an integer.
		assertEquals(3.5, new WDEntier(7).opDiv(2).getDouble(), 0);
		assertEquals("-4", new WDEntier(4).opMoinsUnaire().getString());
		WDObjet compteur = new WDEntier(1);
		compteur.opInc();
		assertEquals(2, compteur.getInt());
	}

	@Test
	public void optionalStringIsKeptOnlyBetweenTwoNonEmptyTexts()
	{
		WDObjet liste = new WDChaineU();
		for (int id : new int[] {12, 15})
		{
			// On the first pass the list is empty and the result is "12", with no leading comma;
			// on the second pass "12" and ",15" give "12,15".
			liste.setValeur(liste.opPlus(new WDChaineOptionnelle(",").opPlus(new WDEntier(id))));
		}
		assertEquals("12,15", liste.getString());
		// An empty text after the separator drops it as well, leaving "0102".
		assertEquals("0102", new WDChaineU("0102").opPlus(new WDChaineOptionnelle(" - ")).opPlus(new WDChaineU("")).getString());
		assertEquals("0102 - 0607", new WDChaineU("0102").opPlus(new WDChaineOptionnelle(" - ")).opPlus("0607").getString());
		assertEquals("0607", new WDChaineU("").opPlus(new WDChaineOptionnelle(" - ")).opPlus("0607").getString());
	}

	@Test
	public void assignmentKeepsTheTargetType()
	{
		WDObjet entier = new WDEntier();
		// The text "42" becomes the integer 42, because the target keeps its integer type.
		entier.setValeur("42");
		assertTrue(entier.opEgal(42));
		entier.setValeur(new WDReel(3.9));
		// 3.9 stored in an integer reads back as "3": the fraction is cut off, not rounded.
		assertEquals("3", entier.getString());
		WDObjet texte = new WDChaineU();
		texte.setValeur(true);
		assertEquals("1", texte.getString());
		WDObjet booleen = new WDBooleen();
		// The cast to Object selects that overload of setValeur, and the text "0" then gives
		// false.
		booleen.setValeur((Object) "0");
		assertFalse(booleen.getBoolean());
		WDObjet montant = new WDMonetaire();
		montant.setValeur(new WDChaineU("10.10").opPlus(""));
		// "10.10" stored as a monetary value reads back as "10.1", and adding an empty monetary
		// value leaves it unchanged.
		assertEquals("10.1", montant.opPlus(new WDMonetaire()).getString());
		// checkType returns null when the value is not of the requested type and returns the
		// object itself when it is.
		assertNull(new WDChaineU("1").checkType(IntegerType.class));
		assertSame(entier, entier.checkType(IntegerType.class));
	}

	@Test
	public void datesAndTimesUseTheirTextFormsAndParts()
	{
		WDObjet dateHeure = new WDDateHeure();
		dateHeure.setValeur(new WDDate("20240105").opPlus(new WDHeure("13450712")));
		// A date plus a time gives a date-time whose text is the date digits followed by the time
		// digits.
		assertEquals("2024010513450712", dateHeure.getString());
		assertEquals("20240105", dateHeure.getPartieDate().getString());
		assertEquals("13450712", dateHeure.getPartieHeure().getString());
		// The minutes are the digits 45 in "13450712".
		assertEquals(45, dateHeure.getPartieHeure().getMinute().getInt());

		WDObjet limite = new WDDate();
		limite.setValeur("20240303");
		limite.opDecProp(EWDPropriete.PROP_JOUR, new WDEntier(5));
		// 3 March minus 5 days crosses 29 February of the leap year 2024: three days back reach 29
		// February, and two more reach 27 February.
		assertEquals("20240227", limite.getString());
		// The date compares with the text "20240301" as the earlier date.
		assertTrue(limite.opInf(new WDChaineU("20240301")));
		assertEquals(27, limite.getJour().getInt());

		WDObjet duree = new WDDuree();
		duree.setValeur(new WDHeure("10300000").opMoins(new WDHeure("10000000")));
		// 10:30 minus 10:00 is exactly 30 minutes, so at-least-30 holds and more-than-30 does not.
		assertTrue(duree.getEnMinutes().opSupEgal(new WDEntier(30)));
		assertFalse(duree.getEnMinutes().opSup(30));
	}

	@Test(expected = WDException.class)
	public void unallocatedVariableFailsLoudly()
	{
		WDVarNonAllouee.ref.setValeur(new WDEntier(1));
	}
}
