/*
 * Draws a run of text on the shared canvas from a moving pen position. Each writeText call draws
 * at the current x and y with the fill paint, the stroke paint, or both, and then moves x right by
 * the text's width.
 */
package fr.pcsoft.wdjava.ui.svg;

class TextRun implements TextWriter {
    private float y;
    final TextContext context;
    private float x;

    public TextRun(TextContext textContext, float f, float f2) {
        this.context = textContext;
        this.x = f;
        this.y = f2;
    }

    public final float getX() {
        return this.x;
    }

    public final void setPosition(float f, float f2) {
        this.x = f;
        this.y = f2;
    }

    @Override
    public void writeText(String text) {
        // Visibility only decides whether anything is drawn; the advance below always happens, so
        // hidden text still takes up its space.
        if (this.context.state.options.visible) {
            if (this.context.state.fillEnabled) {
                this.context.canvas.drawText(text, this.x, this.y, this.context.state.fillPaint);
            }
            if (this.context.state.strokeEnabled) {
                this.context.canvas.drawText(text, this.x, this.y, this.context.state.strokePaint);
            }
        }
        // Width comes from the fill paint even when only the stroke is drawn. For example, x at 10
        // and a measured width of 24 give x 34; y does not change.
        this.x += this.context.state.fillPaint.measureText(text);
    }

    public final float getY() {
        return this.y;
    }
}
