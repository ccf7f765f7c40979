/*
 * Drives the app through a scripted Start.Session under Robolectric, against a database built from
 * the sample data. The printed invoices are then checked from three sides: the captured
 * transcript, the PDF files written and what the paired printer received. Each test feeds
 * type/touch/answer/wait lines, captures output as UTF-8, and asserts on the transcript and on PDF
 * text extracted with PDFBox. Expected values come from the database through valeur, so the
 * assertions follow the sample data instead of fixed figures.
 */
package com.synorel.bevcam_s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import com.synorel.bevcam_s.wdgen.DonneesEchantillon;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import printer.StandInPrinter;

/**
 * An invoice of the sample data printed from FEN_facturesTournée, as the driver does it: the
 * printer chosen in FEN_print, the print password asked (a wrong one refuses), the PDF, the
 * printer, the print's trace in MOB_IFACIMP.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StandInPrinter.Device.class)
public class ImpressionFactureTest
{
	@Test
	public void uneFactureSImprimeAvecLeBonMotDePasse() throws Exception
	{
		// The path is stored under SQLiteDbPath just below, so the session opens this same file,
		// with LIVREUR1 also set as oracleSessUser.
		final File base = new File(RuntimeEnvironment.getApplication().getFilesDir(), "LIVREUR1/bevcam.db");
		DonneesEchantillon.creer(base);
		final SQLiteDatabase db = SQLiteDatabase.openDatabase(base.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		// The correct print password is read from the data, so the script types whatever the
		// sample holds.
		final String motDePasse = valeur(db, "SELECT MONT2 FROM MOB_PSDL WHERE TYPE = 118 AND NUM = 58");
		final String nofac = valeur(db, "SELECT NOFAC FROM MOB_PFACENT WHERE ID = 5001");
		final String client = valeur(db, "SELECT CLIENT FROM MOB_PFACENT WHERE ID = 5001");
		final String nom = valeur(db, "SELECT NOM_FAC FROM MOB_PFACENT WHERE ID = 5001");
		// printf('%.2f') gives two decimals, e.g. 48 becomes 48.00, the form the total must take
		// on the page.
		final String total = valeur(db, "SELECT printf('%.2f', MONT_BRUT) FROM MOB_PFACENT WHERE ID = 5001");
		final StandInPrinter imprimante = StandInPrinter.pair("PJ-763MFi", "00:11:22:33:44:55");
		// adminPass 4321 is the code the script types into SAI_code to get past the first screen.
		Start.Session.reglages().edit().putString("SQLiteDbPath", base.getPath()).putString("oracleSessUser", "LIVREUR1")
				.putString("adminPass", "4321").commit();

		final ByteArrayOutputStream sortie = new ByteArrayOutputStream();
		// The refused attempt is "type 0000" with its two OK answers. The second Bouton2 touch
		// types the real password, picks Imprimer and waits before the final OK.
		new Start.Session(new StringReader("type SAI_code 4321\ntouch BTN_valider\n"
				// the printer: discovered, then made the default
				+ "touch BTN_Imprimante\ntouch BTN_SansNom2\nrow ZR_Périphériques 1\nback\n"
				// the first invoice of the tour: a wrong password, then the right one
				+ "touch BTN_Tournees\ntouch bpListeFacture 1\ntouch Bouton2 1\ntype 0000\nanswer OK\nanswer OK\n"
				+ "touch Bouton2 1\ntype " + motDePasse + "\nanswer OK\nanswer Imprimer\nwait 10\nanswer OK\n"),
				new PrintStream(sortie, true, "UTF-8")).executer();
		final String texte = sortie.toString("UTF-8");

		// The slice runs from the wrong entry up to the second Bouton2 touch, so it covers only
		// the refused attempt: its error dialog must appear and no PDF may be produced inside it.
		final String refus = texte.substring(texte.indexOf("> type 0000"), texte.lastIndexOf("> touch Bouton2"));
		assertTrue(texte, refus.contains("dialog \"BEVCAM S\" Mot de passe incorrect OK"));
		assertFalse(texte, refus.contains("Facture PDF"));
		assertTrue(texte, texte.contains("dialog \"BEVCAM S\" Impression terminée OK"));

		// The file is named client_nofac.pdf, e.g. client C1 and invoice 12 give
		// bevcam/factures/C1_12.pdf on external storage.
		final File pdf = new File(Environment.getExternalStorageDirectory(), "bevcam/factures/" + client + "_" + nofac + ".pdf");
		final String page;
		try (PDDocument document = Loader.loadPDF(pdf))
		{
			page = new PDFTextStripper().getText(document);
		}
		assertTrue(page, page.contains("FACTURE/AVOIR N° " + nofac));
		assertTrue(page, page.contains("Client: " + client) && page.contains(nom));
		// (?s) lets .* cross lines, and the total must end its line right after PAYER and its
		// spaces.
		assertTrue(page, page.matches("(?s).*PAYER +" + total + "\n.*"));
		try (PDDocument recu = Loader.loadPDF(imprimante.received()))
		{
			assertEquals(1, recu.getNumberOfPages());
			// The printer must have received exactly one page, with the same text as the PDF saved
			// on disk.
			assertEquals(page, new PDFTextStripper().getText(recu));
		}
		// valeur also fails if more than one MOB_IFACIMP row exists, so the invoice must have been
		// logged once, with user, ULIV_ID and invoice ID.
		assertEquals("LIVREUR1 1001 5001", valeur(db, "SELECT USERM || ' ' || ULIV_ID || ' ' || PFAC_ID FROM MOB_IFACIMP"));
		db.close();
	}

	/**
	 * The test page from FEN_print, then all the invoices of the tour: the scan's wait title stays
	 * with it, the columns of a line keep apart, the progress window goes at the end.
	 */
	@Test
	public void laPageDeTestPuisToutesLesFacturesSImpriment() throws Exception
	{
		final File base = new File(RuntimeEnvironment.getApplication().getFilesDir(), "LIVREUR1/bevcam.db");
		DonneesEchantillon.creer(base);
		Start.Session.reglages().edit().putString("SQLiteDbPath", base.getPath()).putString("adminPass", "4321").commit();
		final File recu = new File(RuntimeEnvironment.getApplication().getCacheDir(), "recu.pdf");

		final ByteArrayOutputStream sortie = new ByteArrayOutputStream();
		// The script pairs the printer itself. BTN_SansNom3 answered Oui prints the test page,
		// bpPrintAll with 1234 prints the tour, and "printed" writes the received job to recu.
		new Start.Session(new StringReader("pair PJ-763MFi 00:11:22:33:44:55\ntype SAI_code 4321\ntouch BTN_valider\n"
				+ "touch BTN_Imprimante\ntouch BTN_SansNom2\nrow ZR_Périphériques 1\ntouch BTN_SansNom3\nanswer Oui\nwait 10\nanswer OK\nback\n"
				+ "touch BTN_Tournees\ntouch bpListeFacture 1\ntouch bpPrintAll\ntype 1234\nanswer OK\nwait 10\nanswer OK\n"
				+ "printed " + recu.getPath() + "\n"), new PrintStream(sortie, true, "UTF-8")).executer();
		final String texte = sortie.toString("UTF-8");

		assertTrue(texte, texte.contains("window FEN_Tournées \"Tournées\""));
		// The transcript must end back on FEN_facturesTournée, with a 3-page job: the test page,
		// then the invoices.
		assertTrue(texte, texte.endsWith("> answer OK\nwindow FEN_facturesTournée \"Facture(s) Tournée\"\n> printed " + recu.getPath() + "\nprinted " + recu.getPath() + " 3 page(s)\n"));
		try (PDDocument pages = Loader.loadPDF(recu))
		{
			final PDFTextStripper lecteur = new PDFTextStripper();
			// Page 1 alone must be the test page.
			lecteur.setEndPage(1);
			assertEquals("Page de test", lecteur.getText(pages).trim());
			lecteur.setStartPage(2);
			lecteur.setEndPage(2);
			final String facture = lecteur.getText(pages);
			// Each column is followed by at least one space, so columns that run together fail the
			// match.
			assertTrue(facture, facture.matches("(?s).*\n101 +2 +2 Biere blonde 25cl x24 +25 +5 +24\\.000 +1 +24\\.000 +0\\.600 +48\\.00 .*"));
		}
	}

	/**
	 * "Ouvrir le PDF" hands the invoice to another app by a content:// address that reads it:
	 * since Android 7 a file:// address leaving the app is refused.
	 */
	@Test
	public void lePdfSOuvreDansUneAutreApplication() throws Exception
	{
		final File base = new File(RuntimeEnvironment.getApplication().getFilesDir(), "LIVREUR1/bevcam.db");
		DonneesEchantillon.creer(base);
		Start.Session.reglages().edit().putString("SQLiteDbPath", base.getPath()).putString("adminPass", "4321").commit();

		final ByteArrayOutputStream sortie = new ByteArrayOutputStream();
		new Start.Session(new StringReader("type SAI_code 4321\ntouch BTN_valider\ntouch BTN_Tournees\ntouch bpListeFacture 1\n"
				+ "touch Bouton2 1\ntype 1234\nanswer OK\nanswer Ouvrir le PDF\n"), new PrintStream(sortie, true, "UTF-8")).executer();
		final String texte = sortie.toString("UTF-8");

		// The session logs launched intents as action, data address and type, and the group
		// captures the address.
		final Matcher ouvert = Pattern.compile("\nopen android.intent.action.VIEW (\\S+) application/pdf\n").matcher(texte);
		assertTrue(texte, ouvert.find());
		final Uri uri = Uri.parse(ouvert.group(1));
		assertEquals(texte, "content", uri.getScheme());
		try (InputStream lu = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri))
		{
			// Reading through the ContentResolver must give the bytes of the file at the address's
			// path, which shows the path carries the absolute file path.
			assertTrue(Arrays.equals(Files.readAllBytes(new File(uri.getPath()).toPath()), lu.readAllBytes()));
		}
	}

	/**
	 * Runs a query expected to give exactly one row and returns its first column as text, failing
	 * the test on zero rows or on more than one.
	 */
	private static String valeur(final SQLiteDatabase db, final String sql)
	{
		try (Cursor c = db.rawQuery(sql, null))
		{
			assertTrue(sql, c.moveToFirst());
			final String valeur = c.getString(0);
			assertFalse(sql, c.moveToNext());
			return valeur;
		}
	}
}
