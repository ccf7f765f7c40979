package fr.pcsoft.wdjava.ui.champs.combo;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * A frame that DropDownSpinner draws itself: behind the combo, or behind its arrow.
 */
interface CadreCombo
{
	/**
	 * Fills the whole view; draw fills only the rectangle it is given.
	 */
	void drawBackground(Canvas canvas, View vue, Paint pinceau);

	int getBorderSize();

	void draw(Canvas canvas, int nX, int nY, int nLargeur, int nHauteur, Paint pinceau);
}
