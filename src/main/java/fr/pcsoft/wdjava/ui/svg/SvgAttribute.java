package fr.pcsoft.wdjava.ui.svg;

/**
 * The attributes the elements take, named as in the SVG source.
 */
public enum SvgAttribute {
    /**
     * Names match the SVG spelling exactly, since SvgParser looks them up with valueOf.
     */
    viewBox, version, width, height, d, pathLength, points
}
