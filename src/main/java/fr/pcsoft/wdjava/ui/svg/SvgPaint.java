package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Paint;

/**
 * How a shape is painted.
 */
public class SvgPaint extends Paint {
    public SvgPaint() {
        // Anti-aliasing smooths the shapes' edges.
        super(Paint.ANTI_ALIAS_FLAG);
    }

    public void release() {
        reset();
    }
}
