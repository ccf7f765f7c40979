/*
 * Holds an image control whose value is just the image path as a string. The display mode is
 * stored at set-up and read only when creerVue builds the ImageView, where it picks the scale
 * type. setValeur stores the new path and, once a view exists, reloads the image into it; before
 * that, creerVue loads the stored path.
 */
package fr.pcsoft.wdjava.ui.champs.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.utils.ImageWL;

/**
 * An image control: its value is the image's path. Effects (transparency, symmetry, animations,
 * multitouch) are not drawn.
 */
public class WDChampImage extends Champ
{
	private static final int MODE_100_POURCENT = 0;
	private static final int MODE_ETIRE = 1;

	private String m_strImage = "";

	private int m_nMode = MODE_100_POURCENT;

	public void setParamImage(final int nMode, final int nAlignement, final boolean bHauteQualite, final int nZoom)
	{
		// Only the mode is kept; alignment, quality and zoom have no effect here.
		m_nMode = nMode;
	}

	public void setTransparence(final int nTransparence)
	{
	}

	public void setSymetrie(final int nSymetrie)
	{
	}

	public void setZoneClicage(final boolean bZoneClicage)
	{
	}

	public void setPCodeMultitouch(final boolean bMultitouch)
	{
	}

	public void setChargementEnTacheDeFond(final boolean bTacheDeFond)
	{
	}

	public void setOrientationExif(final boolean bExif)
	{
	}

	public void setParamAnimation(final int nEffet, final int nSens, final boolean bBoucle, final int nDuree, final boolean bAuto,
			final boolean bRebond)
	{
	}

	public void setAnimationInitiale(final boolean bAnimation)
	{
	}

	@Override
	protected View creerVue(final Context context)
	{
		final ImageView image = new ImageView(context);
		// Mode 0 centres the image at its own size, mode 1 stretches it to fill both axes, any
		// other mode fits it whole while keeping its proportions.
		image.setScaleType(m_nMode == MODE_100_POURCENT ? ImageView.ScaleType.CENTER
				: m_nMode == MODE_ETIRE ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
		image.setImageDrawable(ImageWL.charger(context, m_strImage));
		return image;
	}

	@Override
	public WDObjet getValeur()
	{
		return new WDChaineU(m_strImage);
	}

	@Override
	public void setValeur(final WDObjet valeur)
	{
		m_strImage = valeur.getString();
		// Before the view is built only the path is stored; creerVue loads it later.
		if (m_vue != null)
		{
			((ImageView) m_vue).setImageDrawable(ImageWL.charger(m_vue.getContext(), m_strImage));
		}
	}
}
