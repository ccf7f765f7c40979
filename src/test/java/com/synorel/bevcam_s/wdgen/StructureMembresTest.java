/*
 * Checks that the generated printer structure GWDCSTPrinter finds its members by a name string,
 * whatever its case or accents, and writes through to the typed mWD_ fields. It also checks that
 * setValeur from another structure copies each member instead of sharing it.
 */
package com.synorel.bevcam_s.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Members of the app's printer structure reached by WL name, and structure assignment as a copy.
 */
public class StructureMembresTest
{
	@Test
	public void membersAreFoundByNameIgnoringCaseAndAccents()
	{
		WDObjet imprimante = new GWDCSTPrinter();
		imprimante.get("sMac").setValeur("00:11:22");
		// The accented name reaches the unaccented field mWD_bConnecte.
		imprimante.get("bConnecté").setValeur(true);
		GWDCSTPrinter p = imprimante.checkType(GWDCSTPrinter.class);
		assertEquals("00:11:22", p.mWD_sMac.getString());
		assertTrue(p.mWD_bConnecte.getBoolean());
		assertTrue(imprimante.get("SMAC").opEgal(new WDChaineU("00:11:22")));
	}

	@Test
	public void assigningAStructureCopiesItsMembers()
	{
		GWDCSTPrinter source = new GWDCSTPrinter();
		source.mWD_id.setValeur(3);
		source.mWD_sNom.setValeur("PJ-763");
		WDObjet copie = new GWDCSTPrinter();
		// Changing the source after this assignment must leave the copy untouched, which the next
		// lines check.
		copie.setValeur(source);
		source.mWD_sNom.setValeur("autre");
		GWDCSTPrinter c = copie.checkType(GWDCSTPrinter.class);
		assertNotSame(source.mWD_sNom, c.mWD_sNom);
		assertEquals("PJ-763", c.mWD_sNom.getString());
		assertTrue(c.mWD_id.opEgal("3"));
	}
}
