/*
 * Shared marker constants: code -1 for no marker and code 0 for the default marker, both with a
 * release hook.
 */
package fr.pcsoft.wdjava.ui.svg;

interface Marker {
    public static final MarkerValue EMPTY_MARKER = new MarkerValue(-1, null);
    public static final MarkerValue DEFAULT_MARKER = new MarkerValue(0, null);

    void release();
}
