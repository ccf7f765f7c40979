/*
 * Implements the WL print functions by drawing into a PDFBox PDDocument kept in memory and saved
 * by iFinImprime to the path set by iDestination. All state is static and every public function is
 * synchronized, so one print job runs at a time: orientation, margins, a cursor (posX, posY) in
 * millimetres, the current font and the open content stream. The first drawing call creates the
 * document and first page through page(); iSautePage adds pages, and iFinImprime saves and then
 * resets through abandonner. Text may carry markers built by iPolice and iPosX, which decouper
 * splits into strings, line ends, font changes and column moves before printing or measuring.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.print.PaperFormat;
import fr.pcsoft.wdjava.print.PrintUnits;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

/**
 * Fonctions d'impression (iXxx) : le travail en cours est écrit dans un fichier PDF (PDFBox), les
 * positions en millimètres depuis le coin haut gauche de la zone imprimable (dans les marges).
 * Le moteur PDF présent (print.font.PdfDocument) a ses chaînes vidées et n'est pas utilisé.
 */
public class WDAPIPrint
{
	/**
	 * Only these WL values are recognised: iDestination rejects any other type and iParametre
	 * ignores any other parameter.
	 */
	private static final int DESTINATION_PDF = 10006;
	private static final int PARAM_ORIENTATION = 4;
	private static final int ORIENTATION_PAYSAGE = 2;

	/**
	 * Bit flags of iCreePolice's attributs; both together give a bold italic font.
	 */
	private static final int ATTRIBUT_GRAS = 1;
	private static final int ATTRIBUT_ITALIQUE = 2;

	/**
	 * Bit flags of iImprimeZone's cadrage: right is tested before centre, so a value with both
	 * bits is right-aligned, and vertical centring combines with either.
	 */
	private static final int ZONE_CENTRE = 1;
	private static final int ZONE_DROITE = 2;
	private static final int ZONE_CENTRE_VERTICAL = 8;

	/**
	 * Bit flags for iCadre's borders; all four together draw one rectangle, any other combination
	 * draws separate segments.
	 */
	private static final int BORD_GAUCHE = 1;
	private static final int BORD_DROIT = 2;
	private static final int BORD_HAUT = 4;
	private static final int BORD_BAS = 8;
	/**
	 * Any other line type gives a solid line.
	 */
	private static final int TRAIT_POINTILLE = 3;

	// Images sans taille donnée : un pixel d'écran (96 par pouce).
	private static final double MM_PAR_PIXEL = 25.4 / 96;

	// iPosX et iPolice rendent une chaîne qui porte un déplacement ou un changement de police,
	// appliqué quand la chaîne est imprimée ou mesurée.
	private static final char SEQ_FIN = '\uE000';
	/**
	 * A marker is its start char, the number as text, then SEQ_FIN; iPolice(3) returns SEQ_POLICE,
	 * "3", SEQ_FIN, which decouper reads back as Integer 3.
	 */
	private static final char SEQ_POLICE = '\uE001';
	private static final char SEQ_POSX = '\uE002';
	/**
	 * Sentinel for a line end in decouper's output, compared by identity.
	 */
	private static final Object FIN_LIGNE = new Object();

	/**
	 * Pairs a standard Type 1 font with a size in points and measures text in millimetres; PDFBox
	 * font metrics are in thousandths of the em, hence the division by 1000 and the product with
	 * taille.
	 */
	private static final class Police
	{
		final PDType1Font fonte;
		final float taille;

		Police(PDType1Font fonte, float taille)
		{
			this.fonte = fonte;
			this.taille = taille;
		}

		/** Hauteur d'une ligne (boîte englobante de la police), en mm. */
		double hauteur()
		{
			PDRectangle bbox = fonte.getFontDescriptor().getFontBoundingBox();
			// The bounding box height scaled to the font size in points, then converted to
			// millimetres.
			return PrintUnits.toMillimetres(bbox.getHeight() / 1000 * taille);
		}

		/** Distance du haut de la ligne à la ligne de base, en mm. */
		double montante()
		{
			PDRectangle bbox = fonte.getFontDescriptor().getFontBoundingBox();
			return PrintUnits.toMillimetres(bbox.getUpperRightY() / 1000 * taille);
		}

		double largeur(String texte)
		{
			try
			{
				// Measures the encodable form, so the width matches what ecrire actually draws
				// after substitution; an IOException counts as width 0.
				return PrintUnits.toMillimetres(fonte.getStringWidth(encodable(texte)) / 1000 * taille);
			}
			catch (IOException e)
			{
				return 0;
			}
		}

		/** Les caractères que la police ne sait pas coder sont remplacés par '?'. */
		String encodable(String texte)
		{
			StringBuilder sb = new StringBuilder(texte.length());
			for (int i = 0; i < texte.length(); i++)
			{
				char c = texte.charAt(i);
				// A tab is measured and drawn as a single space.
				if (c == '\t')
				{
					c = ' ';
				}
				try
				{
					// encode throws for a character the font's encoding lacks, such as a CJK
					// ideograph; its result is discarded, only the test matters.
					fonte.encode(String.valueOf(c));
				}
				catch (IllegalArgumentException | IOException e)
				{
					c = '?';
				}
				sb.append(c);
			}
			return sb.toString();
		}
	}

	/**
	 * Cache of one PDType1Font per standard font name, shared by every Police.
	 */
	private static final Map<Standard14Fonts.FontName, PDType1Font> fontes = new HashMap<Standard14Fonts.FontName, PDType1Font>();
	/**
	 * Fonts defined by iCreePolice, keyed by their WL number; reusing a number replaces the
	 * earlier definition.
	 */
	private static final Map<Integer, Police> polices = new HashMap<Integer, Police>();
	/**
	 * Current font; null until first needed, then Helvetica 10 pt unless a defined font was
	 * chosen.
	 */
	private static Police police;

	/**
	 * Null until iDestination and again after abandonner.
	 */
	private static String destination;
	/**
	 * Path of the last saved PDF, kept across abandonner for iDernierFichier.
	 */
	private static String dernierFichier = "";
	private static boolean paysage;
	/**
	 * Margins in mm; px and py add them to every coordinate.
	 */
	private static double margeHaut, margeGauche, margeBas, margeDroite;

	private static PDDocument document;
	private static PDPageContentStream contenu;
	/**
	 * Height of the current page in points, needed by py to flip y because PDF y grows upward from
	 * the bottom.
	 */
	private static float hauteurPagePoints;
	/**
	 * Cursor in mm from the top-left of the printable area; hauteurLigne is the tallest font
	 * height used on the current line, 0 when nothing was printed on it.
	 */
	private static double posX, posY;
	private static double hauteurLigne;

	public static synchronized void iDestination(int type, String chemin)
	{
		if (type != DESTINATION_PDF)
		{
			WDErreurManager.declencherErreur("iDestination : destination " + type + " non gérée (seul le fichier PDF l'est).");
		}
		// A job in progress is discarded without saving before the new destination is set.
		abandonner();
		destination = chemin;
	}

	public static synchronized void iParametre(int parametre, WDObjet valeur)
	{
		// Les autres paramètres (bac, qualité, ...) concernent une imprimante et pas un fichier PDF.
		if (parametre == PARAM_ORIENTATION)
		{
			// Any value other than landscape means portrait; the current page keeps its size, and
			// pages created afterwards follow the new orientation.
			paysage = valeur.getInt() == ORIENTATION_PAYSAGE;
		}
	}

	public static synchronized void iMarge(double haut, double gauche, double bas, double droite)
	{
		// Margins are read at each drawing call, so changing them mid-page moves later output.
		margeHaut = haut;
		margeGauche = gauche;
		margeBas = bas;
		margeDroite = droite;
	}

	public static synchronized void iCreePolice(int numero, double taille, int attributs, String nom)
	{
		// The font object comes from the fontes cache; the size is narrowed to float for PDFBox.
		polices.put(numero, new Police(fonte(nom, attributs), (float) taille));
	}

	public static synchronized WDObjet iPolice(int numero)
	{
		// The font is chosen now, and the returned marker chooses it again where the text is
		// printed or measured; an unknown number leaves the current font unchanged.
		choisirPolice(numero);
		// String.valueOf is needed: a char plus an int would be integer addition, not text.
		return new WDChaineU(SEQ_POLICE + String.valueOf(numero) + SEQ_FIN);
	}

	public static synchronized WDObjet iPosX()
	{
		return new WDReel(posX);
	}

	public static synchronized WDObjet iPosX(double x)
	{
		// Moves the cursor now and also returns a marker, so the move happens again where the
		// marker sits in printed text; the double's text, e.g. "25.0", is parsed back with
		// Double.valueOf.
		posX = x;
		return new WDChaineU(SEQ_POSX + String.valueOf(x) + SEQ_FIN);
	}

	public static synchronized WDObjet iPosY()
	{
		return new WDReel(posY);
	}

	public static synchronized void iPosY(double y)
	{
		posY = y;
		// Setting y starts a fresh line, so the height gathered for the previous line is dropped.
		hauteurLigne = 0;
	}

	public static synchronized WDObjet iLargeurPage()
	{
		// Printable width: A4 width in the current orientation minus both side margins.
		return new WDReel(largeurPage() - margeGauche - margeDroite);
	}

	public static synchronized WDObjet iLargeurTexte(String texte)
	{
		// The width is that of the widest line: pieces of a line are summed and a line end
		// restarts the sum; font markers change the current font, which stays chosen after the
		// call, and column markers are ignored.
		double largeur = 0;
		double ligne = 0;
		for (Object morceau : decouper(texte))
		{
			if (morceau == FIN_LIGNE)
			{
				ligne = 0;
			}
			else if (morceau instanceof Integer)
			{
				choisirPolice((Integer) morceau);
			}
			else if (morceau instanceof String)
			{
				ligne += policeCourante().largeur((String) morceau);
				largeur = Math.max(largeur, ligne);
			}
		}
		return new WDReel(largeur);
	}

	public static synchronized WDObjet iHauteurTexte(String texte)
	{
		double hauteur = 0;
		double ligne = 0;
		for (Object morceau : decouper(texte))
		{
			if (morceau == FIN_LIGNE)
			{
				// A line with no text, such as an empty line between two line ends, counts as one
				// line of the current font.
				hauteur += ligne > 0 ? ligne : policeCourante().hauteur();
				ligne = 0;
			}
			else if (morceau instanceof Integer)
			{
				choisirPolice((Integer) morceau);
			}
			else if (morceau instanceof String)
			{
				ligne = Math.max(ligne, policeCourante().hauteur());
			}
		}
		// The last line is counted too, so "" gives one line height and "a\nb" gives two.
		hauteur += ligne > 0 ? ligne : policeCourante().hauteur();
		return new WDReel(hauteur);
	}

	public static synchronized void iImprimeMot(String texte)
	{
		for (Object morceau : decouper(texte))
		{
			if (morceau == FIN_LIGNE)
			{
				// A line end moves down and back to column 0 through sauteLigne.
				sauteLigne(1);
			}
			else if (morceau instanceof Integer)
			{
				choisirPolice((Integer) morceau);
			}
			else if (morceau instanceof Double)
			{
				posX = (Double) morceau;
			}
			else
			{
				String s = (String) morceau;
				Police p = policeCourante();
				// Each piece is drawn at the cursor, then the cursor moves right by its width and
				// the line height grows to the tallest font used.
				ecrire(s, posX, posY, p);
				posX += p.largeur(s);
				hauteurLigne = Math.max(hauteurLigne, p.hauteur());
			}
		}
	}

	public static synchronized void iSauteLigne()
	{
		sauteLigne(1);
	}

	public static synchronized void iSauteLigne(int nombre)
	{
		sauteLigne(nombre);
	}

	public static synchronized void iSautePage()
	{
		// page() is called first so that a document and first page exist; with nothing printed
		// yet, that first page stays empty and the new one follows it, and nouvellePage resets the
		// cursor.
		page();
		nouvellePage();
	}

	public static synchronized void iImprimeZone(String texte, double x1, double y1, double x2, double y2)
	{
		iImprimeZone(texte, x1, y1, x2, y2, 0);
	}

	public static synchronized void iImprimeZone(String texte, double x1, double y1, double x2, double y2, int cadrage, int inutilise, int nbCaracteres)
	{
		// A count of 0 or less keeps the whole text.
		if (nbCaracteres > 0 && texte.length() > nbCaracteres)
		{
			texte = texte.substring(0, nbCaracteres);
		}
		iImprimeZone(texte, x1, y1, x2, y2, cadrage);
	}

	public static synchronized void iImprimeZone(String texte, double x1, double y1, double x2, double y2, int cadrage)
	{
		// Une zone est imprimée d'une seule police : la dernière choisie dans le texte.
		StringBuilder brut = new StringBuilder();
		// Line ends become '\n', column markers are dropped and font markers only set the font
		// used for the whole zone.
		for (Object morceau : decouper(texte))
		{
			if (morceau == FIN_LIGNE)
			{
				brut.append('\n');
			}
			else if (morceau instanceof Integer)
			{
				choisirPolice((Integer) morceau);
			}
			else if (morceau instanceof String)
			{
				brut.append((String) morceau);
			}
		}
		Police p = policeCourante();
		// Lines are wrapped to the zone width, x2 - x1 mm.
		List<String> lignes = couper(brut.toString(), x2 - x1, p);
		double h = p.hauteur();
		double y = y1;
		if ((cadrage & ZONE_CENTRE_VERTICAL) != 0)
		{
			// A 20 mm zone holding 3 lines of 5 mm starts printing (20 - 15) / 2 = 2.5 mm below
			// y1.
			y = y1 + ((y2 - y1) - lignes.size() * h) / 2;
		}
		for (int i = 0; i < lignes.size(); i++, y += h)
		{
			// Une ligne qui commence sous la zone n'est pas imprimée ; la première l'est toujours.
			if (i > 0 && y >= y2)
			{
				break;
			}
			String ligne = lignes.get(i);
			double x = x1;
			if ((cadrage & ZONE_DROITE) != 0)
			{
				// Right alignment ends the line at x2; centring shares the spare width equally, so
				// 10 mm of text in a 50 mm zone starts at x1 + 20.
				x = x2 - p.largeur(ligne);
			}
			else if ((cadrage & ZONE_CENTRE) != 0)
			{
				x = x1 + ((x2 - x1) - p.largeur(ligne)) / 2;
			}
			ecrire(ligne, x, y, p);
		}
	}

	public static synchronized void iCadre(double x1, double y1, double x2, double y2)
	{
		iCadre(x1, y1, x2, y2, 1);
	}

	public static synchronized void iCadre(double x1, double y1, double x2, double y2, double epaisseur)
	{
		// Defaults: thickness 1, solid line, black (colour 0), all four borders.
		cadre(x1, y1, x2, y2, epaisseur, 1, 0, BORD_GAUCHE | BORD_DROIT | BORD_HAUT | BORD_BAS);
	}

	public static synchronized void iCadre(double x1, double y1, double x2, double y2, double epaisseur, int arrondiH, int arrondiV, int typeTrait, int couleur)
	{
		cadre(x1, y1, x2, y2, epaisseur, typeTrait, couleur, BORD_GAUCHE | BORD_DROIT | BORD_HAUT | BORD_BAS);
	}

	public static synchronized void iCadre(double x1, double y1, double x2, double y2, double epaisseur, int arrondiH, int arrondiV, int typeTrait, int couleur, int bords)
	{
		cadre(x1, y1, x2, y2, epaisseur, typeTrait, couleur, bords);
	}

	public static synchronized void iLigne(double x1, double y1, double x2, double y2)
	{
		try
		{
			// A line is drawn 1 pt thick, solid and black, on the open page, created if needed.
			PDPageContentStream cs = page();
			trait(cs, 1, 1, 0);
			cs.moveTo(px(x1), py(y1));
			cs.lineTo(px(x2), py(y2));
			cs.stroke();
		}
		catch (IOException e)
		{
			erreurEcriture(e);
		}
	}

	public static synchronized void iImprimeImage(WDObjet image, double x, double y)
	{
		PDImageXObject img = image(image.getString());
		if (img != null)
		{
			// Without a size, each pixel maps to MM_PAR_PIXEL mm: a 96-pixel wide image prints
			// 25.4 mm wide.
			dessinerImage(img, x, y, img.getWidth() * MM_PAR_PIXEL, img.getHeight() * MM_PAR_PIXEL);
		}
	}

	public static synchronized void iImprimeImage(WDObjet image, double x1, double y1, double x2, double y2, int mode)
	{
		PDImageXObject img = image(image.getString());
		if (img != null)
		{
			// L'image garde ses proportions et est centrée dans la zone.
			double l = x2 - x1;
			double h = y2 - y1;
			// The smaller ratio makes the image fit both ways: a 200 x 100 pixel image in a 50 x
			// 50 mm zone scales by 0.25, prints 50 x 25 mm and is shifted down 12.5 mm.
			double echelle = Math.min(l / img.getWidth(), h / img.getHeight());
			double li = img.getWidth() * echelle;
			double hi = img.getHeight() * echelle;
			dessinerImage(img, x1 + (l - li) / 2, y1 + (h - hi) / 2, li, hi);
		}
	}

	public static synchronized void iFinImprime()
	{
		// With no document and no destination there is no job, so the call does nothing.
		if (document == null && destination == null)
		{
			return;
		}
		try
		{
			// page() ensures at least one page exists, so a job with no output still saves a
			// one-page PDF; the stream is closed before saving.
			page();
			contenu.close();
			if (destination == null)
			{
				WDErreurManager.declencherErreur("iFinImprime : aucune destination (iDestination) pour l'impression.");
			}
			File fichier = new File(destination);
			if (fichier.getParentFile() != null)
			{
				// Missing parent folders are created before saving.
				fichier.getParentFile().mkdirs();
			}
			document.save(fichier);
			// Only a successful save updates the path returned by iDernierFichier.
			dernierFichier = fichier.getPath();
		}
		catch (IOException e)
		{
			erreurEcriture(e);
		}
		finally
		{
			// The job is reset whether the save succeeded or not, so the next print starts a new
			// document.
			abandonner();
		}
	}

	public static synchronized WDObjet iDernierFichier()
	{
		return new WDChaineU(dernierFichier);
	}

	/**
	 * Closes the document, dropping unsaved pages, and clears document, stream, destination and
	 * cursor; fonts, margins, orientation and dernierFichier are kept for the next job, and a
	 * failing close is ignored since the job is dropped anyway.
	 */
	private static void abandonner()
	{
		if (document != null)
		{
			try
			{
				document.close();
			}
			catch (IOException e)
			{
			}
		}
		document = null;
		contenu = null;
		destination = null;
		posX = 0;
		posY = 0;
		hauteurLigne = 0;
	}

	private static double largeurPage()
	{
		// Landscape swaps the A4 width and height, in the same millimetres as the margins.
		return paysage ? PaperFormat.A4.getHeight() : PaperFormat.A4.getWidth();
	}

	private static double hauteurPage()
	{
		return paysage ? PaperFormat.A4.getWidth() : PaperFormat.A4.getHeight();
	}

	private static PDPageContentStream page()
	{
		// Creates the document and first page on first use; later calls return the same stream
		// until nouvellePage or abandonner replaces it.
		if (contenu == null)
		{
			if (document == null)
			{
				document = new PDDocument();
			}
			nouvellePage();
		}
		return contenu;
	}

	private static void nouvellePage()
	{
		try
		{
			// The previous page's stream is closed before another page is added.
			if (contenu != null)
			{
				contenu.close();
			}
			PDRectangle format = new PDRectangle((float) PrintUnits.toPoints(largeurPage()), (float) PrintUnits.toPoints(hauteurPage()));
			PDPage page = new PDPage(format);
			document.addPage(page);
			// Kept for py, which flips every y against this height.
			hauteurPagePoints = format.getHeight();
			contenu = new PDPageContentStream(document, page);
		}
		catch (IOException e)
		{
			erreurEcriture(e);
		}
		// The cursor returns to the top-left of the new page, even when creating it failed.
		posX = 0;
		posY = 0;
		hauteurLigne = 0;
	}

	private static float px(double x)
	{
		return (float) PrintUnits.toPoints(margeGauche + x);
	}

	private static float py(double y)
	{
		// Turns a top-down mm coordinate into PDF's bottom-up points: with a 10 mm top margin, y =
		// 0 lies 10 mm below the page top.
		return hauteurPagePoints - (float) PrintUnits.toPoints(margeHaut + y);
	}

	private static void sauteLigne(int nombre)
	{
		for (int i = 0; i < nombre; i++)
		{
			// The first step uses the height of what was printed on the line, later steps the
			// current font's height: after 12 pt text then iSauteLigne(2) with a 10 pt font, y
			// grows by one 12 pt line height plus one 10 pt line height.
			posY += (i == 0 && hauteurLigne > 0) ? hauteurLigne : policeCourante().hauteur();
			hauteurLigne = 0;
		}
		posX = 0;
	}

	private static void ecrire(String texte, double x, double yHaut, Police p)
	{
		if (texte.isEmpty())
		{
			return;
		}
		try
		{
			PDPageContentStream cs = page();
			cs.beginText();
			cs.setFont(p.fonte, p.taille);
			// PDF places text by its baseline, so the top-of-line y is moved down by the font's
			// ascent.
			cs.newLineAtOffset(px(x), py(yHaut + p.montante()));
			cs.showText(p.encodable(texte));
			cs.endText();
		}
		catch (IOException e)
		{
			erreurEcriture(e);
		}
	}

	private static void cadre(double x1, double y1, double x2, double y2, double epaisseur, int typeTrait, int couleur, int bords)
	{
		try
		{
			PDPageContentStream cs = page();
			trait(cs, epaisseur, typeTrait, couleur);
			if (bords == (BORD_GAUCHE | BORD_DROIT | BORD_HAUT | BORD_BAS))
			{
				// A PDF rectangle starts at its lower-left corner, hence the smaller x and the
				// larger y, which is the lower edge in top-down coordinates.
				cs.addRect(px(Math.min(x1, x2)), py(Math.max(y1, y2)), (float) PrintUnits.toPoints(Math.abs(x2 - x1)), (float) PrintUnits.toPoints(Math.abs(y2 - y1)));
			}
			else
			{
				if ((bords & BORD_HAUT) != 0)
				{
					segment(cs, x1, y1, x2, y1);
				}
				if ((bords & BORD_BAS) != 0)
				{
					segment(cs, x1, y2, x2, y2);
				}
				if ((bords & BORD_GAUCHE) != 0)
				{
					segment(cs, x1, y1, x1, y2);
				}
				if ((bords & BORD_DROIT) != 0)
				{
					segment(cs, x2, y1, x2, y2);
				}
			}
			// One stroke draws the rectangle or every segment added before it.
			cs.stroke();
		}
		catch (IOException e)
		{
			erreurEcriture(e);
		}
	}

	private static void segment(PDPageContentStream cs, double x1, double y1, double x2, double y2) throws IOException
	{
		cs.moveTo(px(x1), py(y1));
		cs.lineTo(px(x2), py(y2));
	}

	// Épaisseur en points ; la couleur est une couleur RVB codée rouge en poids faible.
	private static void trait(PDPageContentStream cs, double epaisseur, int typeTrait, int couleur) throws IOException
	{
		cs.setLineWidth((float) epaisseur);
		// Red is the low byte, then green, then blue: 0x0000FF is pure red and 0xFF0000 pure blue.
		cs.setStrokingColor((couleur & 0xFF) / 255f, ((couleur >> 8) & 0xFF) / 255f, ((couleur >> 16) & 0xFF) / 255f);
		if (typeTrait == TRAIT_POINTILLE)
		{
			// Dotted is 1 pt on, 2 pt off; the empty array restores a solid line, needed because
			// the dash setting persists in the content stream.
			cs.setLineDashPattern(new float[] {1, 2}, 0);
		}
		else
		{
			cs.setLineDashPattern(new float[0], 0);
		}
	}

	private static PDImageXObject image(String chemin)
	{
		// The document must exist before an image can be created in it, hence page() first.
		page();
		try
		{
			// The file type is detected from its content, not its extension; an unreadable file is
			// reported and gives null, so the caller draws nothing.
			return PDImageXObject.createFromFileByContent(new File(chemin), document);
		}
		catch (IOException | IllegalArgumentException e)
		{
			WDErreurManager.reportError("iImprimeImage : image illisible " + chemin + " (" + e.getMessage() + ")");
			return null;
		}
	}

	private static void dessinerImage(PDImageXObject img, double x, double y, double largeur, double hauteur)
	{
		try
		{
			// py takes the bottom edge y + hauteur because drawImage places the image by its
			// lower-left corner.
			page().drawImage(img, px(x), py(y + hauteur), (float) PrintUnits.toPoints(largeur), (float) PrintUnits.toPoints(hauteur));
		}
		catch (IOException e)
		{
			erreurEcriture(e);
		}
	}

	private static void erreurEcriture(IOException e)
	{
		// Write failures are raised through declencherErreur with the IOException message.
		WDErreurManager.declencherErreur("Impression : " + e.getMessage());
	}

	private static Police policeCourante()
	{
		if (police == null)
		{
			police = new Police(fonte("Helvetica", 0), 10);
		}
		return police;
	}

	private static void choisirPolice(int numero)
	{
		Police p = polices.get(numero);
		if (p != null)
		{
			police = p;
		}
	}

	private static PDType1Font fonte(String nom, int attributs)
	{
		boolean gras = (attributs & ATTRIBUT_GRAS) != 0;
		boolean italique = (attributs & ATTRIBUT_ITALIQUE) != 0;
		String n = nom == null ? "" : nom.toLowerCase();
		Standard14Fonts.FontName f;
		// Chooses one of the standard 14 PDF fonts by substring, ignoring case: names containing
		// courier or times select those families, any other name or null gives Helvetica; "Times
		// New Roman" with attributs 3 gives Times Bold Italic.
		if (n.contains("courier"))
		{
			f = gras ? (italique ? Standard14Fonts.FontName.COURIER_BOLD_OBLIQUE : Standard14Fonts.FontName.COURIER_BOLD)
					: (italique ? Standard14Fonts.FontName.COURIER_OBLIQUE : Standard14Fonts.FontName.COURIER);
		}
		else if (n.contains("times"))
		{
			f = gras ? (italique ? Standard14Fonts.FontName.TIMES_BOLD_ITALIC : Standard14Fonts.FontName.TIMES_BOLD)
					: (italique ? Standard14Fonts.FontName.TIMES_ITALIC : Standard14Fonts.FontName.TIMES_ROMAN);
		}
		else
		{
			f = gras ? (italique ? Standard14Fonts.FontName.HELVETICA_BOLD_OBLIQUE : Standard14Fonts.FontName.HELVETICA_BOLD)
					: (italique ? Standard14Fonts.FontName.HELVETICA_OBLIQUE : Standard14Fonts.FontName.HELVETICA);
		}
		// Each standard font is built once and reused through the fontes map.
		PDType1Font fonte = fontes.get(f);
		if (fonte == null)
		{
			fonte = new PDType1Font(f);
			fontes.put(f, fonte);
		}
		return fonte;
	}

	/**
	 * Découpe un texte en morceaux, dans l'ordre : les textes (String), les fins de ligne
	 * (FIN_LIGNE), les colonnes de iPosX (Double, en mm) et les polices de iPolice (Integer).
	 */
	private static List<Object> decouper(String texte)
	{
		// A marker runs from its start char to the next SEQ_FIN, or to the text end if none; text
		// gathered so far is flushed before it, so pieces keep their order: "A", a posX marker for
		// 20.0, then "B\r\nC" give "A", 20.0, "B", FIN_LIGNE, "C".
		List<Object> morceaux = new ArrayList<Object>();
		StringBuilder courant = new StringBuilder();
		for (int i = 0; i < texte.length(); i++)
		{
			char c = texte.charAt(i);
			if (c == SEQ_POLICE || c == SEQ_POSX)
			{
				int fin = texte.indexOf(SEQ_FIN, i);
				if (fin < 0)
				{
					fin = texte.length();
				}
				String valeur = texte.substring(i + 1, fin);
				i = fin;
				vider(morceaux, courant);
				// A marker whose value is not a number makes valueOf throw NumberFormatException.
				morceaux.add(c == SEQ_POLICE ? (Object) Integer.valueOf(valeur) : (Object) Double.valueOf(valeur));
			}
			else if (c == '\r' || c == '\n')
			{
				// CR LF counts as one line end; a lone CR or LF also ends a line.
				if (c == '\r' && i + 1 < texte.length() && texte.charAt(i + 1) == '\n')
				{
					i++;
				}
				vider(morceaux, courant);
				morceaux.add(FIN_LIGNE);
			}
			else
			{
				courant.append(c);
			}
		}
		vider(morceaux, courant);
		return morceaux;
	}

	private static void vider(List<Object> morceaux, StringBuilder courant)
	{
		// Empty text is never added, so two markers in a row give no empty string between them.
		if (courant.length() > 0)
		{
			morceaux.add(courant.toString());
			courant.setLength(0);
		}
	}

	/** Coupe le texte en lignes qui tiennent dans la largeur (en mm), aux espaces si possible. */
	private static List<String> couper(String texte, double largeur, Police p)
	{
		List<String> lignes = new ArrayList<String>();
		// The limit -1 keeps trailing empty paragraphs, so a text ending in a newline gives a
		// final empty line.
		for (String paragraphe : texte.split("\r\n|\r|\n", -1))
		{
			String reste = paragraphe;
			// While the rest is too wide, the cut moves left one char at a time until the prefix
			// fits, then back to the last space at or before it, if any: for "aaa bbbb" where six
			// chars fit, the cut lands on the space at index 3, giving "aaa" then "bbbb".
			while (p.largeur(reste) > largeur && reste.length() > 1)
			{
				int coupe = reste.length() - 1;
				// The cut stays at 1 or more, so each pass takes at least one char and the loop
				// ends even when a single char is wider than the zone.
				while (coupe > 1 && p.largeur(reste.substring(0, coupe)) > largeur)
				{
					coupe--;
				}
				int espace = reste.lastIndexOf(' ', coupe);
				if (espace > 0)
				{
					coupe = espace;
				}
				lignes.add(reste.substring(0, coupe));
				reste = reste.substring(coupe).replaceFirst("^ ", "");
			}
			lignes.add(reste);
		}
		return lignes;
	}
}
