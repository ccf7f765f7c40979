package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;

/**
 * An element drawn through its own transform.
 */
interface Transformable {
    /**
     * The matrix maps the element's coordinates into its parent's space.
     */
    void setTransform(Matrix matrix);

    Matrix getTransform();
}
