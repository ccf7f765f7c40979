/*
 * Courier-BoldOblique metrics for PDF output. The name and encoding come from
 * FontName.COURIER_BOLD_OBLIQUE through getFontName, so getEncoding2 and getName2 follow that one
 * constant.
 */
package fr.pcsoft.wdjava.print.font;

// Metrics of the standard PDF font Courier-BoldOblique (Adobe AFM).
class CourierBoldObliqueFont extends StandardFont {
	CourierBoldObliqueFont() {
		super();
	}
		
	protected void loadMetrics() {
		left = -57f;
		bottom = -250f;
		right = 869f;
		top = 801f;
		underlinePosition = -100f;
		underlineThickness = 50f;
		// Courier's single glyph width, set here in place of a width table: at 12 points each
		// character is 600 × 12 / 1000 = 7.2 points wide, so 10 characters span 72 points, one
		// inch.
		fixedWidth = 600;
	}

	public Encoding getEncoding2() {		
		return getFontName().getEncoding();
	}
	
	public String getName2() {		
		return getFontName().getName();
	}

	public FontName getFontName() {
		return FontName.COURIER_BOLD_OBLIQUE;
	}
}
