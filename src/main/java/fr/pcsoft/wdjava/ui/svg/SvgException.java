package fr.pcsoft.wdjava.ui.svg;

/**
 * A document that does not make a valid tree of elements.
 */
public class SvgException extends RuntimeException {
    /**
     * Unchecked, so it travels through calls that do not declare it.
     */
    public SvgException(String message) {
        super(message);
    }
}
