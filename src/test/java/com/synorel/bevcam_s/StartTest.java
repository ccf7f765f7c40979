package com.synorel.bevcam_s;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.synorel.bevcam_s.wdgen.DonneesEchantillon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;

/**
 * The start: the launcher runs the splash and the project's start, FEN_LOGIN shows, and the code
 * typed there decides, through the app's own identification.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	/** Plays the script from the launcher on, with the database a first sync leaves. */
	private static String jouer(final String script) throws Exception
	{
		// The file sits in a LIVREUR1 folder, the same user saved as oracleSessUser below; creer
		// makes the missing folders.
		final File base = new File(RuntimeEnvironment.getApplication().getFilesDir(), "LIVREUR1/bevcam.db");
		DonneesEchantillon.creer(base);
		// commit writes synchronously, so all three settings are stored before executer starts
		// reading them.
		Start.Session.reglages().edit().putString("SQLiteDbPath", base.getPath()).putString("oracleSessUser", "LIVREUR1")
				.putString("adminPass", "4321").commit();
		final ByteArrayOutputStream sortie = new ByteArrayOutputStream();
		new Start.Session(new StringReader(script), new PrintStream(sortie, true, "UTF-8")).executer();
		return sortie.toString("UTF-8");
	}

	@Test
	public void leLanceurOuvreFenLogin() throws Exception
	{
		final String sortie = jouer("show");
		assertTrue(sortie, sortie.startsWith("launch fr.pcsoft.wdjava.ui.activite.WDActiviteLanceur\nwindow FEN_LOGIN \"Identification\"\n"));
		assertTrue(sortie, sortie.contains("\n  SAI_code (WDChampSaisieSimple) \"Code\" = \n"));
	}

	@Test
	public void unMauvaisCodeLaisseSurFenLogin() throws Exception
	{
		// 1111 is not the adminPass 4321 that jouer saves; answer OK closes the dialog before show
		// prints the window.
		final String sortie = jouer("type SAI_code 1111\ntouch BTN_valider\nanswer OK\nshow");
		// the dialog's title is the app's name, from the manifest and the resources
		assertTrue(sortie, sortie.contains("> touch BTN_valider\ndialog \"BEVCAM S\" Mauvais code ! OK\n> answer OK\n> show\nwindow FEN_LOGIN"));
		// Checks the whole output, not only what follows show: the dashboard must never have
		// opened.
		assertFalse(sortie, sortie.contains("FEN_Dashboard"));
	}

	@Test
	public void leMotDePasseAdministrateurOuvreLeTableauDeBord() throws Exception
	{
		// 4321 is the adminPass that jouer saves, so the typed code is accepted.
		final String sortie = jouer("type SAI_code 4321\ntouch BTN_valider\nshow");
		assertTrue(sortie, sortie.contains("> touch BTN_valider\nwindow FEN_Dashboard \"Tableau de bord\"\n"));
		assertTrue(sortie, sortie.contains("\n  BTN_Tournees (WDBouton) \"Tournées\"\n"));
	}
}
