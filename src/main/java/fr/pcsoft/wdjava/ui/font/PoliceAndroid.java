/*
 * Holds a font's name, size and style flags, fixed at construction, and applies them to a
 * TextView: bold and italic choose the typeface style, underline and strike become paint flags,
 * and the size is scaled to screen pixels.
 */
package fr.pcsoft.wdjava.ui.font;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A control's font, drawn with the Android Typeface API. Its size is in design pixels.
 */
public class PoliceAndroid implements FontStyle
{
	private final String strNom;

	private final int nTaille;

	private final int nStyle;

	public PoliceAndroid(final String strNom, final int nTaille, final int nStyle)
	{
		this.strNom = strNom;
		this.nTaille = nTaille;
		this.nStyle = nStyle;
	}

	/**
	 * Gives the text view this font, its size scaled by fEchelle screen pixels a design pixel.
	 */
	public void appliquer(final TextView vue, final float fEchelle)
	{
		// Underline and strike are not typeface styles, so only bold and italic reach
		// Typeface.create.
		final int nStyleAndroid = (isBold() ? Typeface.BOLD : 0) | (isItalic() ? Typeface.ITALIC : 0);
		vue.setTypeface(Typeface.create(strNom, nStyleAndroid));
		// A size of 10 with fEchelle 2.5 gives 25 screen pixels.
		vue.setTextSize(TypedValue.COMPLEX_UNIT_PX, nTaille * fEchelle);
		// Both decoration flags are cleared first so the view keeps none from an earlier font; its
		// other paint flags stay as they were.
		int nFlags = vue.getPaintFlags() & ~(Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
		if (isUnderline())
		{
			nFlags |= Paint.UNDERLINE_TEXT_FLAG;
		}
		if (isStrike())
		{
			nFlags |= Paint.STRIKE_THRU_TEXT_FLAG;
		}
		vue.setPaintFlags(nFlags);
	}

	@Override
	public boolean isBold()
	{
		return (nStyle & BOLD_FLAG) != 0;
	}

	@Override
	public boolean isItalic()
	{
		return (nStyle & ITALIC_FLAG) != 0;
	}

	@Override
	public boolean isUnderline()
	{
		return (nStyle & UNDERLINE_FLAG) != 0;
	}

	@Override
	public boolean isStrike()
	{
		return (nStyle & STRIKE_FLAG) != 0;
	}

	@Override
	public int getStyleFlags()
	{
		return nStyle;
	}

	@Override
	public String getName()
	{
		return strNom;
	}

	@Override
	public int getSize()
	{
		return nTaille;
	}

	@Override
	public boolean isMutable()
	{
		return false;
	}
}
