package fr.pcsoft.wdjava.ui.svg;

/**
 * A node of the tree: the document or one of its elements.
 */
public interface SvgNode {
    void attach(SvgGroup parent) throws SvgException;

    SvgNode getParent();

    SvgNode getRoot();

    // The document is attached to nothing: only elements have something to detach from.
    default void detach() {
    }

    // Releases the node and what hangs from it.
    default void clear() {
        // A node with nothing of its own to release just leaves its parent.
        detach();
    }

    /**
     * Null unless the node overrides it, sparing callers an instanceof test.
     */
    default SvgDocument asDocument() {
        return null;
    }
}
