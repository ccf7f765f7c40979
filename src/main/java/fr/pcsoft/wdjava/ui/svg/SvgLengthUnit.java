package fr.pcsoft.wdjava.ui.svg;

/**
 * Units of a length, with their size in pixels (96 to the inch, as CSS has it).
 */
public enum SvgLengthUnit {
    /**
     * 12pt is 16 px, 1in is 96 px, 1cm about 37.8 px; percent's 0 needs a reference.
     */
    px("px", 1f), pt("pt", 96f / 72f), pc("pc", 16f), inch("in", 96f), cm("cm", 96f / 2.54f), mm("mm", 96f / 25.4f), percent("%", 0f);

    final String suffix;
    final float pixels;

    SvgLengthUnit(String suffix, float pixels) {
        this.suffix = suffix;
        this.pixels = pixels;
    }
}
