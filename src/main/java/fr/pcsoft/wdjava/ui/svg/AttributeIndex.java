package fr.pcsoft.wdjava.ui.svg;

/**
 * Case of each attribute in the elements' switches on it; 0 for the attributes no switch takes.
 */
final class AttributeIndex {
    /**
     * One entry per attribute ordinal, so a new attribute grows the table by itself.
     */
    static final int[] indexes = new int[SvgAttribute.values().length];

    static {
        // SvgRoot.applyValue
        indexes[SvgAttribute.width.ordinal()] = 5;
        indexes[SvgAttribute.height.ordinal()] = 6;
    }
}
