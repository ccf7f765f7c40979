/*
 * Supplies bold Courier metrics: loadMetrics sets the bounding box, underline values and a fixed
 * 600-unit width, while name and encoding come from FontName.COURIER_BOLD.
 */
package fr.pcsoft.wdjava.print.font;

class CourierBoldFont extends StandardFont {
	CourierBoldFont() {
		super();
	}
		
	protected void loadMetrics() {
		left = -113f;
		bottom = -250f;
		right = 749f;
		top = 801f;
		underlinePosition = -100;
		underlineThickness = 50;
		fixedWidth = 600;
	}

	public Encoding getEncoding2() {		
		return getFontName().getEncoding();
	}
	
	public String getName2() {
		return getFontName().getName();
	}

	public FontName getFontName() {
		return FontName.COURIER_BOLD;
	}
}
