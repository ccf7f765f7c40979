/*
 * Supplies regular Courier metrics: loadMetrics sets the bounding box, underline values and a
 * fixed 600-unit width, while name and encoding come from FontName.COURIER.
 */
package fr.pcsoft.wdjava.print.font;

class CourierFont extends StandardFont {
	CourierFont() {
		super();
	}
		
	protected void loadMetrics() {
		left = -23f;
		bottom = -250f;
		right = 715f;
		top = 805f;
		underlinePosition = -100f;
		underlineThickness = 50f;
		fixedWidth = 600;
	}

	public Encoding getEncoding2() {		
		return getFontName().getEncoding();
	}
	
	public String getName2() {		
		return getFontName().getName();
	}

	public FontName getFontName() {
		return FontName.COURIER;
	}
}
