package fr.pcsoft.wdjava.ui.svg;

/**
 * The space an element's coordinates are given in.
 */
public enum SvgUnit {
    /**
     * The constants are spelled like the SVG attribute keywords, so Enum.valueOf accepts the
     * attribute text as it stands.
     */
    userSpaceOnUse, objectBoundingBox
}
