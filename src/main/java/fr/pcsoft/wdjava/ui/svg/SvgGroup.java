package fr.pcsoft.wdjava.ui.svg;

import java.util.List;

/**
 * An element that holds other elements.
 */
public interface SvgGroup extends SvgNode {
    void addChild(BaseElement child) throws SvgException;

    List<BaseElement> getChildren();

    /**
     * Narrows the root from SvgNode's plain node to the document.
     */
    @Override
    SvgDocument getRoot();
}
