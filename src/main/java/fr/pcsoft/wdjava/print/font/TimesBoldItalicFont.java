/*
 * Times-BoldItalic metrics for PDF output, with the name and encoding taken from
 * FontName.TIMES_BOLD_ITALIC through getFontName. loadMetrics sets the bounding box, the underline
 * and a width table in 1/1000 text-space units.
 */
package fr.pcsoft.wdjava.print.font;

// Metrics of the standard PDF font Times-BoldItalic (Adobe AFM), widths by WinAnsi code from code FIRST_CHAR on.
class TimesBoldItalicFont extends StandardFont {
	TimesBoldItalicFont() {
		super();
	}
		
	protected void loadMetrics() {
		// At 10 points the glyphs fit between -2.00 and 9.96 points across and between -2.18 and
		// 9.21 points up, 11.39 points tall.
		left = -200f;
		bottom = -218f;
		right = 996f;
		top = 921f;
		// At 10 points the underline is 1 point below the baseline and 0.5 point thick.
		underlinePosition = -100f;
		underlineThickness = 50f;
		// 224 widths in 14 rows of 16, entry i being code FIRST_CHAR + i; 250 at 12 points is 3
		// points and 500 is 6 points.
		charWidths = new int[] {
			250, 389, 555, 500, 500, 833, 778, 278, 333, 333, 500, 570, 250, 333, 250, 278,
			500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 333, 333, 570, 570, 570, 500,
			832, 667, 667, 667, 722, 667, 667, 722, 778, 389, 500, 667, 611, 889, 722, 722,
			611, 722, 667, 556, 611, 722, 667, 889, 667, 611, 611, 333, 278, 333, 570, 500,
			333, 500, 500, 444, 500, 444, 333, 500, 556, 278, 278, 500, 278, 778, 556, 500,
			500, 500, 389, 389, 278, 556, 444, 667, 500, 444, 389, 348, 220, 348, 570, 350,
			500, 350, 333, 500, 500, 1000, 500, 500, 333, 1000, 556, 333, 944, 350, 611, 350,
			350, 333, 333, 500, 500, 350, 500, 1000, 333, 1000, 389, 333, 722, 350, 389, 611,
			0, 389, 500, 500, 500, 500, 220, 500, 333, 747, 266, 500, 606, 0, 747, 333,
			400, 570, 300, 300, 333, 576, 500, 250, 333, 300, 300, 500, 750, 750, 750, 500,
			667, 667, 667, 667, 667, 667, 944, 667, 667, 667, 667, 667, 389, 389, 389, 389,
			722, 722, 722, 722, 722, 722, 722, 570, 722, 722, 722, 722, 722, 611, 611, 500,
			500, 500, 500, 500, 500, 500, 722, 444, 444, 444, 444, 444, 278, 278, 278, 278,
			500, 556, 500, 500, 500, 500, 500, 570, 500, 556, 556, 556, 556, 444, 500, 444
		};
	}

	/**
	 * Delegates to getFontName, so the encoding always matches the FontName constant returned
	 * below.
	 */
	public Encoding getEncoding2() {		
		return getFontName().getEncoding();
	}
	
	public String getName2() {		
		return getFontName().getName();
	}

	public FontName getFontName() {
		return FontName.TIMES_BOLD_ITALIC;
	}
}
