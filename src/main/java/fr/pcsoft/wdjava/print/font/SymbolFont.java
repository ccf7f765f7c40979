/*
 * Symbol metrics for PDF output. Its FontName constant gives the STANDARD encoding, and its widths
 * follow Symbol's own character order, not WinAnsi. Name and encoding both come from getFontName.
 */
package fr.pcsoft.wdjava.print.font;

// Metrics of the standard PDF font Symbol (Adobe AFM), widths by its built-in encoding from code FIRST_CHAR on.
class SymbolFont extends StandardFont {
	SymbolFont() {
		super();
	}
		
	protected void loadMetrics() {
		// At 10 points the box runs from -2.93 to 10.10 points up, 13.03 points tall, so glyphs
		// can rise above the font size.
		left = -180f;
		bottom = -293f;
		right = 1090f;
		top = 1010f;
		// At 10 points the underline is 1 point below the baseline and 0.5 point thick, as in the
		// other standard fonts here.
		underlinePosition = -100f;
		underlineThickness = 50f;
		// 224 widths in 14 rows of 16, entry i being code FIRST_CHAR + i in Symbol's order; 500 at
		// 12 points is 6 points.
		charWidths = new int[] {
			250, 333, 713, 500, 549, 833, 778, 439, 333, 333, 500, 549, 250, 549, 250, 278,
			500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 278, 278, 549, 549, 549, 444,
			549, 722, 667, 722, 612, 611, 763, 603, 722, 333, 631, 722, 686, 889, 722, 722,
			768, 741, 556, 592, 611, 690, 439, 768, 645, 795, 611, 333, 863, 333, 658, 500,
			500, 631, 549, 549, 494, 439, 521, 411, 603, 329, 603, 549, 549, 576, 521, 549,
			549, 521, 549, 603, 439, 576, 713, 686, 493, 686, 494, 480, 200, 480, 549, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			750, 620, 247, 549, 167, 713, 500, 753, 753, 753, 753, 1042, 987, 603, 987, 603,
			400, 549, 411, 549, 549, 713, 494, 460, 549, 549, 549, 549, 1000, 603, 1000, 658,
			823, 686, 795, 987, 768, 768, 823, 768, 768, 713, 713, 713, 713, 713, 713, 713,
			768, 713, 790, 790, 890, 823, 549, 250, 713, 603, 603, 1042, 987, 603, 987, 603,
			494, 329, 790, 790, 786, 713, 384, 384, 384, 384, 384, 384, 494, 494, 494, 494,
			0, 329, 274, 686, 686, 686, 384, 384, 384, 384, 384, 384, 494, 494, 494, 0
		};
	}

	public Encoding getEncoding2() {		
		return getFontName().getEncoding();
	}
	
	public String getName2() {		
		return getFontName().getName();
	}

	public FontName getFontName() {
		return FontName.SYMBOL;
	}
}
