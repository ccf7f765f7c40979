package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import fr.pcsoft.wdjava.ui.utils.CouleurWL;

/**
 * A control frame: its border, its background and its rounded corners, drawn by a
 * GradientDrawable.
 */
public class WDCadre
{
	private static final int TYPE_ARRONDI = 2;

	private final int nType;

	private final int nCouleurBordure;

	private final int nCouleurFond;

	private final int nRayonX;

	private final int nEpaisseur;

	WDCadre(final int nType, final int nCouleurBordure, final int nCouleurFond, final int nRayonX, final int nEpaisseur)
	{
		this.nType = nType;
		this.nCouleurBordure = nCouleurBordure;
		this.nCouleurFond = nCouleurFond;
		this.nRayonX = nRayonX;
		this.nEpaisseur = nEpaisseur;
	}

	/**
	 * The frame as a background, for a view whose design pixels measure fEchelle screen pixels;
	 * null when it draws nothing.
	 */
	public Drawable creerFond(final float fEchelle)
	{
		// A border needs a positive thickness and a defined colour. With neither border nor
		// background, null lets the view keep its default.
		final boolean bBordure = nEpaisseur > 0 && CouleurWL.isDefinie(nCouleurBordure);
		final boolean bFond = CouleurWL.isDefinie(nCouleurFond);
		if (!bBordure && !bFond)
		{
			return null;
		}
		final GradientDrawable fond = new GradientDrawable();
		// ARGB 0 is fully transparent, so a border-only frame leaves its inside see-through.
		fond.setColor(bFond ? CouleurWL.versArgb(nCouleurFond) : 0);
		if (bBordure)
		{
			// At least 1 pixel: thickness 1 at scale 0.4 rounds to 0 and is kept at 1.
			fond.setStroke(Math.max(1, Math.round(nEpaisseur * fEchelle)), CouleurWL.versArgb(nCouleurBordure));
		}
		if (nType == TYPE_ARRONDI)
		{
			// Only the rounded type gets corners, the same radius on all four; radius 6 at scale 2
			// gives 12 pixels.
			fond.setCornerRadius(nRayonX * fEchelle);
		}
		return fond;
	}
}
