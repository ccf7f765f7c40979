/*
 * Supplies fixed metrics for the standard Courier oblique font: bounding box, underline placement
 * and one 600-unit advance for every glyph, with the name and encoding taken from
 * FontName.COURIER_OBLIQUE.
 */
package fr.pcsoft.wdjava.print.font;

class CourierObliqueFont extends StandardFont {
   CourierObliqueFont() {
   }

   @Override
   protected void loadMetrics() {
      this.left = -27.0F;
      this.bottom = -250.0F;
      this.right = 849.0F;
      this.top = 805.0F;
      this.underlinePosition = -100.0F;
      this.underlineThickness = 50.0F;
      this.fixedWidth = 600;
   }

   @Override
   public FontName getFontName() {
      return FontName.COURIER_OBLIQUE;
   }

   @Override
   public Encoding getEncoding2() {
      return this.getFontName().getEncoding();
   }

   @Override
   public String getName2() {
      return this.getFontName().getName();
   }
}
