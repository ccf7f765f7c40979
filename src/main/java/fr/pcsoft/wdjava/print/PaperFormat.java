/*
 * Immutable paper size in millimetres; the private constructor makes the constants declared here
 * the only instances, so A4 is the only one.
 */
package fr.pcsoft.wdjava.print;

/**
 * Format de papier, en millimètres.
 */
public class PaperFormat
{
	/**
	 * 210 × 297 mm, which PrintUnits.toPoints turns into about 595.28 × 841.89 points.
	 */
	public static final PaperFormat A4 = new PaperFormat(210, 297);

	private final double largeur;
	private final double hauteur;

	private PaperFormat(double largeur, double hauteur)
	{
		this.largeur = largeur;
		this.hauteur = hauteur;
	}

	public final double getWidth()
	{
		return largeur;
	}

	public final double getHeight()
	{
		return hauteur;
	}
}
