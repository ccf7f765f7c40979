/*
 * Builds an SQLite file whose tables use Oracle type names and composite primary keys, and points
 * every HF file at it through a described connection. The tests then check searches, filtered
 * walks that modify rows, adds and updates, SQL queries into a data source, and a generated query
 * with a parameter. Each test reads column values through the file's current-record buffer,
 * fetched by name without regard to case or accents.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.synorel.bevcam_s.wdgen.GWDRFEN_saisieReglement_1SRequete;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The HF functions on an SQLite file shaped like the synced one (Oracle column types, composite
 * primary keys).
 */
@RunWith(RobolectricTestRunner.class)
public class WDAPIHFTest
{
	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	@Before
	public void baseDecrite() throws Exception
	{
		File fichier = new File(dossier.getRoot(), "bevcam.db");
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(fichier, null);
		db.execSQL("CREATE TABLE MOB_UTOURNEE(ID NUMBER, STE VARCHAR2(3), DESCRIPTION VARCHAR2(60), ETAT NUMBER, PRIMARY KEY(ID))");
		db.execSQL("INSERT INTO MOB_UTOURNEE VALUES (101, '01', 'Lille centre', 0), (102, '01', 'Littoral', 0)");
		db.execSQL("CREATE TABLE MOB_PSL(STE VARCHAR2(3), TYPE NUMBER, NUM NUMBER, LIB1 VARCHAR2(80), LIB2 VARCHAR2(80), PRIMARY KEY(STE,TYPE,NUM))");
		// Two of these rows have TYPE 366 with STE 01, and they are inserted with NUM 2 before NUM
		// 1.
		db.execSQL("INSERT INTO MOB_PSL VALUES ('01', 366, 2, 'Refus client', NULL), ('01', 50, 1, 'Lundi', NULL), ('01', 366, 1, 'Casse', NULL), ('02', 366, 3, 'Autre', NULL)");
		db.execSQL("CREATE TABLE MOB_IALIVRER(USERM VARCHAR2(30), ULIV_ID NUMBER, ARTICLE VARCHAR2(15), CHECKED NUMBER, PRIMARY KEY(USERM,ULIV_ID,ARTICLE))");
		db.execSQL("INSERT INTO MOB_IALIVRER VALUES ('LIVREUR1', 1001, 'BIE25', NULL), ('LIVREUR1', 1001, '-EAU1L', NULL)");
		db.execSQL("CREATE TABLE MOB_ICLIENT_MAJ(USERM VARCHAR2(30), CLIENT VARCHAR2(10), LAT NUMBER, EMAIL VARCHAR2(80), PRIMARY KEY(USERM,CLIENT))");
		db.execSQL("CREATE TABLE MOB_PMODEPAIE(STE VARCHAR2(3), MODEPAIE VARCHAR2(5), LIB1 VARCHAR2(40), MONT1 NUMBER, PRIMARY KEY(STE,MODEPAIE))");
		db.execSQL("INSERT INTO MOB_PMODEPAIE VALUES ('01', 'CHQ', 'Cheque', 1), ('01', 'ESP', 'Especes', 2), ('02', 'VIR', 'Virement', 3), ('01', 'CB', 'Carte', 1)");
		db.close();
		// hDecritConnexion names the connection to the SQLite file, and hChangeConnexion with *
		// moves all files onto it; both must succeed before any test reads.
		assertTrue(WDAPIHF.hDecritConnexion(new WDChaineU("CnxSQLite"), "", "", fichier.getPath(), "", "WinDevSQLite").getBoolean());
		assertTrue(WDAPIHF.hChangeConnexion(new WDChaineU("*"), new WDChaineU("CnxSQLite")).getBoolean());
	}

	private static WDObjet rubrique(String fichier, String rubrique)
	{
		// Returns the named column of the file's current record, so it reflects the last read.
		return WDAPIHF.getFichierSansCasseNiAccent(fichier).getRubriqueSansCasseNiAccent(rubrique);
	}

	@Test
	public void aSearchFindsTheRecordAndAMissLeavesItWithHTrouveFalse()
	{
		WDObjet tournee = WDAPIHF.getFichierSansCasseNiAccent("mob_utournee");
		WDAPIHF.hLitRecherchePremier(tournee, WDAPIHF.getRubriqueSansCasseNiAccent("id"), new WDEntier(102));
		assertTrue(WDAPIHF.hTrouve(tournee).getBoolean());
		assertEquals("Littoral", rubrique("mob_utournee", "description").getString());

		WDAPIHF.hLitRecherchePremier(tournee, new WDChaineU("ID"), new WDEntier(999));
		assertFalse(WDAPIHF.hTrouve(tournee).getBoolean());
		assertTrue(WDAPIHF.hEnDehors(tournee).getBoolean());
		// A miss does not clear the buffer: the description still shows the record found before.
		assertEquals("Littoral", rubrique("mob_utournee", "description").getString());

		// a composite key of the analysis is the table's primary key
		WDObjet alivrer = WDAPIHF.getFichierSansCasseNiAccent("mob_ialivrer");
		WDObjet cle = WDAPIHF.getRubriqueSansCasseNiAccent("wtgpic_ialivrer_pk");
		// The key value is built from the three parts in the order of the primary key: USERM,
		// ULIV_ID, ARTICLE.
		WDAPIHF.hLitRecherchePremier(alivrer, cle, WDAPIHF.hConstruitValCle(alivrer, cle, new String[] {"LIVREUR1", "1001", "-EAU1L"}));
		assertTrue(WDAPIHF.hTrouve(alivrer).getBoolean());
		assertEquals("-EAU1L", rubrique("mob_ialivrer", "article").getString());
	}

	@Test
	public void aFilteredWalkVisitsTheMatchingRowsInOrderWhileTheBodyModifiesThem()
	{
		WDObjet psl = WDAPIHF.getFichierSansCasseNiAccent("mob_psl");
		List<String> vus = new ArrayList<String>();
		// ET joins the two conditions; the row with STE 02 is left out even though its TYPE is
		// 366.
		IWDParcours parcours = WDParcoursFichier.pourTout(psl, null, "(TYPE=366 ) ET STE=01", true);
		try
		{
			while (parcours.testParcours())
			{
				vus.add(rubrique("mob_psl", "lib1").getString());
				rubrique("mob_psl", "lib2").setValeur("vu");
				assertTrue(WDAPIHF.hModifie(psl).getBoolean());
			}
		}
		finally
		{
			// Ends the walk even when an assertion in the body fails.
			parcours.finParcours();
		}
		// The rows come in insertion order, not NUM order: Refus client (NUM 2) comes before Casse
		// (NUM 1).
		assertEquals(Arrays.asList("Refus client", "Casse"), vus);

		// LIB2=vu matches only because the hModifie calls inside the walk were written; NUM=3 adds
		// the STE 02 row, giving three rows with Autre last.
		WDAPIHF.hFiltre(psl, "LIB2=vu OU NUM=3");
		assertTrue(WDAPIHF.hLitPremier(psl).getBoolean());
		assertEquals("Refus client", rubrique("mob_psl", "lib1").getString());
		WDAPIHF.hLitSuivant(psl);
		WDAPIHF.hLitSuivant(psl);
		assertEquals("Autre", rubrique("mob_psl", "lib1").getString());
		WDAPIHF.hLitSuivant(psl);
		assertTrue(WDAPIHF.hEnDehors(psl).getBoolean());
	}

	@Test
	public void hAjouteThenHModifieIsWhatTheNextReadShows()
	{
		WDObjet maj = WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj");
		WDAPIHF.hRaz(maj);
		rubrique("mob_iclient_maj", "userm").setValeur("LIVREUR1");
		rubrique("mob_iclient_maj", "client").setValeur("C001");
		rubrique("mob_iclient_maj", "lat").setValeur(50.6);
		rubrique("mob_iclient_maj", "email").setNull(true);
		assertTrue(WDAPIHF.hAjoute(maj).getBoolean());
		rubrique("mob_iclient_maj", "lat").setValeur(51.25);
		// hModifie updates the record just added, as the hNbEnr of 1 below shows.
		assertTrue(WDAPIHF.hModifie(maj).getBoolean());

		WDAPIHF.hRaz(maj);
		// hRaz runs first, so the values seen after the search come from the database and not from
		// the buffer left by the writes.
		WDAPIHF.hLitRecherchePremier(maj, WDAPIHF.getRubriqueSansCasseNiAccent("client"), "C001");
		assertTrue(WDAPIHF.hTrouve(maj).getBoolean());
		assertEquals(51.25, rubrique("mob_iclient_maj", "lat").getDouble(), 0);
		assertTrue(rubrique("mob_iclient_maj", "email").isNull());
		assertEquals(1, WDAPIHF.hNbEnr(maj).getInt());
	}

	@Test
	public void anSQLQueryFillsASourceThatALoopReads()
	{
		WDObjet resReq = new WDSourceDonnees();
		((WDSourceDonnees) resReq).setNomSource("resReq");
		// Rows arrive in the query's order, 102 then 101.
		assertTrue(WDAPIHF.hExecuteRequeteSQL(resReq, new WDEntier(0), "SELECT ID, DESCRIPTION FROM MOB_UTOURNEE ORDER BY ID DESC").getBoolean());
		assertEquals(2, WDAPIHF.hNbEnr(resReq).getInt());
		List<String> vus = new ArrayList<String>();
		IWDParcours parcours = WDParcoursFichier.pourTout(resReq, null, true);
		try
		{
			while (parcours.testParcours())
			{
				// Column names of the source are matched without regard to case.
				vus.add(resReq.get("id").getString() + " " + resReq.get("DESCRIPTION").getString());
			}
		}
		finally
		{
			parcours.finParcours();
		}
		assertEquals(Arrays.asList("102 Littoral", "101 Lille centre"), vus);

		// The two-argument form also runs an UPDATE.
		assertTrue(WDAPIHF.hExecuteRequeteSQL(resReq, "UPDATE MOB_UTOURNEE SET ETAT = 1 WHERE ID = 101").getBoolean());
		assertFalse(WDAPIHF.hExecuteRequeteSQL(resReq, "SELECT NOPE FROM MOB_UTOURNEE").getBoolean());
		// A failing statement returns false, and hErreurInfo carries an error text that names the
		// bad column.
		assertTrue(WDAPIHF.hErreurInfo().getString().contains("NOPE"));
	}

	@Test
	public void aGeneratedQueryRunsWithItsParameter() throws Exception
	{
		GWDRFEN_saisieReglement_1SRequete requete = new GWDRFEN_saisieReglement_1SRequete();
		requete.setParametre("ParamSTE", new WDChaineU("01"));
		WDSourceDonnees modes = new WDSourceDonnees("modes");
		requete.executer(modes);
		List<String> vus = new ArrayList<String>();
		// The loop stops when hLitSuivant returns false after the last row.
		for (boolean bLu = WDAPIHF.hLitPremier(modes).getBoolean(); bLu; bLu = WDAPIHF.hLitSuivant(modes).getBoolean())
		{
			vus.add(modes.get("MODEPAIE").getString());
		}
		// Only modes of STE 01 come back; VIR, of STE 02, is excluded by the parameter.
		assertEquals(Arrays.asList("ESP", "CHQ", "CB"), vus);
	}
}
