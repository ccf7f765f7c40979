package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Path;

/**
 * A shape drawn from its own geometry (a path, a list of points). Its subclasses take their
 * numeric and path attributes under the name setAttribute.
 */
abstract class SvgElement extends ShapeElement {
    @Override
    public void applyFloat(SvgAttribute attribute, float value) throws SvgException {
        // Routed through setAttribute so a subclass overriding it receives both numbers and paths.
        setAttribute(attribute, value);
    }

    @Override
    public void applyPath(SvgAttribute attribute, Path value) throws SvgException {
        setAttribute(attribute, value);
    }

    public void setAttribute(SvgAttribute attribute, float value) throws SvgException {
        super.applyFloat(attribute, value);
    }

    public void setAttribute(SvgAttribute attribute, Path value) throws SvgException {
        super.applyPath(attribute, value);
    }
}
