package fr.pcsoft.wdjava.ui.svg;

/**
 * The value of an attribute: a number with its unit.
 */
public class SvgValue implements SvgLength {
    private final float value;
    private final SvgLengthUnit unit;

    SvgValue(float value, SvgLengthUnit unit) {
        this.value = value;
        this.unit = unit;
    }

    @Override
    public float getValue() {
        return value;
    }

    public float getFloat() {
        return value;
    }

    @Override
    public SvgLengthUnit getUnit() {
        return unit;
    }

    @Override
    public float toPixels(float reference) {
        // Only percentages use the reference: 50% of 512 is 256. Every other unit ignores it.
        return unit == SvgLengthUnit.percent ? value * reference / 100f : value * unit.pixels;
    }

    // A number holds nothing to give back.
    public void release() {
    }
}
