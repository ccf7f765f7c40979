/*
 * Helvetica-Bold metrics for PDF output. loadMetrics fills the bounding box, the underline values
 * and a width table, all in 1/1000 text-space units. The name and encoding come from
 * FontName.HELVETICA_BOLD through getFontName.
 */
package fr.pcsoft.wdjava.print.font;

// Metrics of the standard PDF font Helvetica-Bold (Adobe AFM), widths by WinAnsi code from code FIRST_CHAR on.
class HelveticaBoldFont extends StandardFont {
	HelveticaBoldFont() {
		super();
	}
		
	protected void loadMetrics() {
		// Bounding box: at 10 points the glyphs fit between -1.70 and 10.03 points across and
		// between -2.28 and 9.62 points up, 11.9 points tall.
		left = -170f;
		bottom = -228f;
		right = 1003f;
		top = 962f;
		// At 10 points the underline sits 1 point below the baseline and is 0.5 point thick.
		underlinePosition = -100f;
		underlineThickness = 50f;
		// 224 widths in 14 rows of 16, entry i being code FIRST_CHAR + i; a width converts as
		// width × size / 1000, so 556 at 12 points is 6.672 points.
		charWidths = new int[] {
			278, 333, 474, 556, 556, 889, 722, 238, 333, 333, 389, 584, 278, 333, 278, 278,
			556, 556, 556, 556, 556, 556, 556, 556, 556, 556, 333, 333, 584, 584, 584, 611,
			975, 722, 722, 722, 722, 667, 611, 778, 722, 278, 556, 722, 611, 833, 722, 778,
			667, 778, 722, 667, 611, 722, 667, 944, 667, 667, 611, 333, 278, 333, 584, 556,
			333, 556, 611, 556, 611, 556, 333, 611, 611, 278, 278, 556, 278, 889, 611, 611,
			611, 611, 389, 556, 333, 611, 556, 778, 556, 556, 500, 389, 280, 389, 584, 350,
			556, 350, 278, 556, 500, 1000, 556, 556, 333, 1000, 667, 333, 1000, 350, 611, 350,
			350, 278, 278, 500, 500, 350, 556, 1000, 333, 1000, 556, 333, 944, 350, 500, 667,
			0, 333, 556, 556, 556, 556, 280, 556, 333, 737, 370, 556, 584, 0, 737, 333,
			400, 584, 333, 333, 333, 611, 556, 278, 333, 333, 365, 556, 834, 834, 834, 611,
			722, 722, 722, 722, 722, 722, 1000, 722, 667, 667, 667, 667, 278, 278, 278, 278,
			722, 722, 778, 778, 778, 778, 778, 584, 778, 722, 722, 722, 722, 667, 667, 611,
			556, 556, 556, 556, 556, 556, 889, 556, 556, 556, 556, 556, 278, 278, 278, 278,
			611, 611, 611, 611, 611, 611, 611, 584, 611, 611, 611, 611, 611, 556, 611, 556
		};
	}

	/**
	 * Both methods ending in 2 delegate to getFontName, so changing that constant changes the PDF
	 * name and the encoding together.
	 */
	public Encoding getEncoding2() {		
		return getFontName().getEncoding();
	}
	
	public String getName2() {		
		return getFontName().getName();
	}

	public FontName getFontName() {
		return FontName.HELVETICA_BOLD;
	}
}
