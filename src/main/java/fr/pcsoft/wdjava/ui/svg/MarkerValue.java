/*
 * A marker is an integer code; fromInt reuses the shared DEFAULT_MARKER instance for code 0 and
 * creates a new value for every other code.
 */
package fr.pcsoft.wdjava.ui.svg;

final class MarkerValue implements Marker {
    int code;

    private MarkerValue(int i) {
        this.code = 0;
        this.code = i;
    }

    /**
     * Does nothing, so releasing one of the shared constants leaves it usable.
     */
    @Override
    public void release() {
    }

    // Package-level constructor used by the constants in Marker.
    MarkerValue(int num, AttributeIndex ignored) {
        // The AttributeIndex argument is ignored and only the code is kept.
        this(num);
    }

    public static final MarkerValue fromInt(int num) {
        // Callers can compare the result with DEFAULT_MARKER by identity only when the code is 0.
        // Other codes give a fresh instance each time.
        return num == 0 ? DEFAULT_MARKER : new MarkerValue(num);
    }

    final int getCode() {
        return this.code;
    }
}
