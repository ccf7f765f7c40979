/*
 * Checks how WDParametre adapts an argument to a declared parameter. traiterParametre converts the
 * argument to the type named by an Allocator code. It returns an argument that already has that
 * type either as it is or as a copy, depending on its boolean flag. traiterParametreClasse accepts
 * only an instance of the given class and otherwise throws WDException, and
 * traiterParametreTraitementNonBloquant replaces the simple values in an array with copies.
 */
package fr.pcsoft.wdjava.core.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.Allocator;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WDParametreTest
{
	/**
	 * Fixes the second argument to 1 and the flag to false, so an argument that already had the
	 * declared type would come back unchanged; every call in the first test passes another kind,
	 * so each one converts.
	 */
	private static WDObjet param(final WDObjet valeur, final int type)
	{
		return WDParametre.traiterParametre(valeur, 1, false, type);
	}

	@Test
	public void eachTypeCodeConvertsAnArgumentOfAnotherKind()
	{
		final WDObjet entier = param(new WDChaineU("12"), Allocator.ENTIER);
		assertTrue(entier instanceof WDEntier);
		assertEquals(12, entier.getInt());

		final WDObjet chaine = param(new WDEntier(42), Allocator.CHAINE);
		assertTrue(chaine instanceof WDChaineU);
		assertEquals("42", chaine.getString());

		assertTrue(param(new WDEntier(0), Allocator.BOOLEEN) instanceof WDBooleen);
		// The integer 0 gives false and the text "1" gives true.
		assertEquals(false, param(new WDEntier(0), Allocator.BOOLEEN).getBoolean());
		assertEquals(true, param(new WDChaineU("1"), Allocator.BOOLEEN).getBoolean());

		// 123456789012 is above the int limit of 2147483647, so only the 8-byte integer keeps it
		// whole, and getLong reads it back exactly.
		final WDObjet entier8 = param(new WDChaineU("123456789012"), Allocator.ENTIER8);
		assertTrue(entier8 instanceof WDEntier8);
		assertEquals(123456789012L, entier8.getLong());

		assertTrue(param(new WDChaineU("85.40"), Allocator.MONETAIRE) instanceof WDMonetaire);
		// "85.40" is read as 85.4; the tolerance of 1e-9 absorbs the binary rounding of getDouble.
		assertEquals(85.4, param(new WDChaineU("85.40"), Allocator.MONETAIRE).getDouble(), 1e-9);

		assertTrue(param(new WDChaineU("3.5"), Allocator.REEL) instanceof WDReel);
		assertEquals(3.5, param(new WDChaineU("3.5"), Allocator.REEL).getDouble(), 1e-9);

		final WDObjet date = param(new WDChaineU("20240131"), Allocator.DATE);
		assertTrue(date instanceof WDDate);
		assertEquals("20240131", date.getString());
		// a date-time passed for a date keeps its date
		assertEquals("20240131", param(new WDDateHeure("2024013110300000"), Allocator.DATE).getString());

		final WDObjet dateHeure = param(new WDChaineU("2024013110300000"), Allocator.DATEHEURE);
		assertTrue(dateHeure instanceof WDDateHeure);
		// A date-time built from "2024013110300000" keeps "20240131" as its date part, and the
		// remaining digits are its time.
		assertEquals("20240131", dateHeure.getPartieDate().getString());
	}

	@Test
	public void anArgumentOfTheDeclaredTypeIsPassedByReferenceUnlessLocal()
	{
		final WDObjet valeur = new WDEntier(5);
		// With the flag false the very same object comes back, so a write through the parameter
		// reaches the caller's variable.
		assertSame(valeur, WDParametre.traiterParametre(valeur, 1, false, Allocator.ENTIER));
		// With the flag true a distinct object comes back, and it holds the same value of 5.
		final WDObjet copie = WDParametre.traiterParametre(valeur, 1, true, Allocator.ENTIER);
		assertNotSame(valeur, copie);
		assertEquals(5, copie.getInt());
	}

	@Test
	public void anObjectParameterMustHoldThatClass()
	{
		final WDObjet instance = new WDInstance(new StringBuilder("x"));
		// The instance wraps a StringBuilder, so the check passes and the argument comes back
		// unchanged.
		assertSame(instance, WDParametre.traiterParametreClasse(instance, 1, false, StringBuilder.class, 111));
		try
		{
			WDParametre.traiterParametreClasse(new WDChaineU("x"), 1, false, StringBuilder.class, 111);
			fail();
		}
		catch (WDException e)
		{
			// expected: not a StringBuilder
		}
	}

	@Test
	public void nonBlockingArgumentsAreCopiedWhenSimple()
	{
		final WDObjet entier = new WDEntier(1);
		final WDObjet instance = new WDInstance(new StringBuilder("x"));
		final WDObjet[] parametres = {entier, instance};
		// The array is rewritten in place: slot 0 receives a copy of the integer, and slot 1 keeps
		// the same object instance.
		WDParametre.traiterParametreTraitementNonBloquant(parametres);
		// Setting the original to 2 afterwards leaves the copy at 1, which shows that the array no
		// longer shares the caller's integer.
		entier.setValeur(2);
		assertEquals(1, parametres[0].getInt());
		assertSame(instance, parametres[1]);
	}
}
