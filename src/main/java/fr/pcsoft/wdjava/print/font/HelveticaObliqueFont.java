/*
 * Helvetica-Oblique metrics for PDF output, with the name and encoding taken from
 * FontName.HELVETICA_OBLIQUE through getFontName. loadMetrics sets the bounding box, the underline
 * and the widths in 1/1000 text-space units, which scale linearly with the font size.
 */
package fr.pcsoft.wdjava.print.font;

// Metrics of the standard PDF font Helvetica-Oblique (Adobe AFM), widths by WinAnsi code from code FIRST_CHAR on.
class HelveticaObliqueFont extends StandardFont {
	HelveticaObliqueFont() {
		super();
	}
		
	protected void loadMetrics() {
		// At 10 points the glyphs fit between -1.70 and 11.16 points across and between -2.25 and
		// 9.31 points up, 11.56 points tall.
		left = -170f;
		bottom = -225f;
		right = 1116f;
		top = 931f;
		// At 10 points the underline lies 1 point below the baseline and is 0.5 point thick.
		underlinePosition = -100f;
		underlineThickness = 50f;
		// 224 widths in 14 rows of 16, entry i being code FIRST_CHAR + i; 222 at 10 points is 2.22
		// points and 556 at 12 points is 6.672 points.
		charWidths = new int[] {
			278, 278, 355, 556, 556, 889, 667, 191, 333, 333, 389, 584, 278, 333, 278, 278,
			556, 556, 556, 556, 556, 556, 556, 556, 556, 556, 278, 278, 584, 584, 584, 556,
			1015, 667, 667, 722, 722, 667, 611, 778, 722, 278, 500, 667, 556, 833, 722, 778,
			667, 778, 722, 667, 611, 722, 667, 944, 667, 667, 611, 278, 278, 278, 469, 556,
			333, 556, 556, 500, 556, 556, 278, 556, 556, 222, 222, 500, 222, 833, 556, 556,
			556, 556, 333, 500, 278, 556, 500, 722, 500, 500, 500, 334, 260, 334, 584, 350,
			556, 350, 222, 556, 333, 1000, 556, 556, 333, 1000, 667, 333, 1000, 350, 611, 350,
			350, 222, 222, 333, 333, 350, 556, 1000, 333, 1000, 500, 333, 944, 350, 500, 667,
			0, 333, 556, 556, 556, 556, 260, 556, 333, 737, 370, 556, 584, 0, 737, 333,
			400, 584, 333, 333, 333, 556, 537, 278, 333, 333, 365, 556, 834, 834, 834, 611,
			667, 667, 667, 667, 667, 667, 1000, 722, 667, 667, 667, 667, 278, 278, 278, 278,
			722, 722, 778, 778, 778, 778, 778, 584, 778, 722, 722, 722, 722, 667, 667, 611,
			556, 556, 556, 556, 556, 556, 889, 500, 556, 556, 556, 556, 278, 278, 278, 278,
			556, 556, 556, 556, 556, 556, 556, 584, 611, 556, 556, 556, 556, 500, 556, 500
		};
	}

	public Encoding getEncoding2() {		
		return getFontName().getEncoding();
	}
	
	public String getName2() {		
		return getFontName().getName();
	}

	public FontName getFontName() {
		return FontName.HELVETICA_OBLIQUE;
	}
}
