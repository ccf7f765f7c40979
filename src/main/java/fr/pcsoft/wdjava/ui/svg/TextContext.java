/*
 * Bundles a canvas with a drawing state in which fill is on and stroke is off by default, each
 * with its own anti-aliased paint; the State constructor sets the stroke paint to outline style.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Where and how text is drawn: the canvas and the drawing state.
 */
class TextContext {
    final Canvas canvas;
    final State state;

    TextContext(Canvas canvas, State state) {
        this.canvas = canvas;
        this.state = state;
    }

    static class State {
        final Options options = new Options();
        boolean fillEnabled = true;
        boolean strokeEnabled = false;
        final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        State() {
            strokePaint.setStyle(Paint.Style.STROKE);
        }
    }

    static class Options {
        boolean visible = true;
    }
}
