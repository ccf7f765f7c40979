package fr.pcsoft.wdjava.ui.svg;

/**
 * A length: a number and its unit.
 */
public interface SvgLength {
    float getValue();

    /**
     * A percent unit makes the value relative; only toPixels with a reference resolves it.
     */
    SvgLengthUnit getUnit();

    /**
     * The length in pixels; a percentage is taken of the given reference size.
     */
    float toPixels(float reference);
}
