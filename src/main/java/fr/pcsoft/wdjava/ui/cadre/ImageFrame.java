package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.drawable.Drawable;

/**
 * A frame drawn by a nine-part image of the design template. The template's images are not
 * packaged, so it draws nothing and the view keeps its default background.
 */
public class ImageFrame extends WDCadre
{
	ImageFrame()
	{
		// These values are never read: creerFond below returns null without using them.
		super(0, -1, -1, 0, 0);
	}

	@Override
	public Drawable creerFond(final float fEchelle)
	{
		return null;
	}
}
