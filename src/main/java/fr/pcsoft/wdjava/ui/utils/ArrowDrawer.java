package fr.pcsoft.wdjava.ui.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * The arrow of a closed list.
 */
public class ArrowDrawer
{
	private static final int SENS_BAS = 2;

	/**
	 * A filled triangle in the square (nX, nY, nTaille): pointing down for nSens 2, up otherwise.
	 */
	public static void drawArrow(final Canvas canvas, final int nX, final int nY, final int nTaille, final int nSens, final int nCouleur,
			final Paint pinceau)
	{
		final Path fleche = new Path();
		// The triangle is half the square high, from a quarter to three quarters of it. With nY =
		// 0 and nTaille = 16 it spans 4 to 12, and its base covers the full width.
		final float fHaut = nY + nTaille / 4f;
		final float fBas = nY + nTaille * 3 / 4f;
		if (nSens == SENS_BAS)
		{
			fleche.moveTo(nX, fHaut);
			fleche.lineTo(nX + nTaille, fHaut);
			fleche.lineTo(nX + nTaille / 2f, fBas);
		}
		else
		{
			fleche.moveTo(nX, fBas);
			fleche.lineTo(nX + nTaille, fBas);
			fleche.lineTo(nX + nTaille / 2f, fHaut);
		}
		fleche.close();
		// The caller's paint keeps this colour, the FILL style and anti-aliasing after the call.
		pinceau.setColor(nCouleur);
		pinceau.setStyle(Paint.Style.FILL);
		pinceau.setAntiAlias(true);
		canvas.drawPath(fleche, pinceau);
	}
}
