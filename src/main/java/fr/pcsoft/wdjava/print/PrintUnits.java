/*
 * Converts between millimetres and PDF points by way of inches; the two static methods undo each
 * other apart from rounding.
 */
package fr.pcsoft.wdjava.print;

/**
 * Conversion des millimètres en points PDF (1/72 de pouce).
 */
public class PrintUnits
{
	private static final double MM_PAR_POUCE = 25.4;
	private static final double POINTS_PAR_POUCE = 72.0;

	public static double toPoints(double millimetres)
	{
		// 25.4 mm gives 72 points, and 210 mm gives 210 × 72 / 25.4 ≈ 595.28 points.
		return millimetres * POINTS_PAR_POUCE / MM_PAR_POUCE;
	}

	public static double toMillimetres(double points)
	{
		// 72 points gives 25.4 mm, so 1 point is about 0.3528 mm.
		return points * MM_PAR_POUCE / POINTS_PAR_POUCE;
	}
}
