/*
 * Base for drawable elements: it holds a label, a paint that is created on first demand, and a
 * bounds rectangle. It also declares typed attribute setters (rect, float, path, string, value),
 * whose default versions report the attribute name together with the concrete class name through
 * DebugLog.report. Subclasses override just the setters for the attributes they accept, so an
 * attribute the parser sends to the wrong kind of element is reported and not stored. detach
 * releases the paint and clears the label.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Path;
import android.graphics.RectF;
import fr.pcsoft.wdjava.core.debug.DebugLog;

public abstract class ShapeElement extends BaseElement {
    private static final String[] messages = {decode(toChars("")),
            decode(toChars(""))};
    private String label;
    private SvgPaint paint;
    /**
     * Set from outside through setBounds and not touched by detach.
     */
    private RectF bounds;

    // Decodes an XOR-obfuscated string.
    private static String decode(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 70;
                    break;
                case 1:
                    key = 8;
                    break;
                case 2:
                    key = 103;
                    break;
                case 3:
                    key = 64;
                    break;
                default:
                    key = 80;
                    break;
            }
            chars[i] = (char) (key ^ c);
        }
        return new String(chars).intern();
    }

    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x50;
        }
        return chars;
    }

    public final void setLabel(String str) {
        this.label = str;
    }

    public void applyRect(SvgAttribute svgAttribute, RectF rectF) throws SvgException {
        // This default accepts nothing; the message combines the attribute name and the runtime
        // class name to show which element refused it.
        DebugLog.report(messages[1] + svgAttribute.name() + messages[0] + getClass().getName());
    }

    public final RectF getBounds() {
        return this.bounds;
    }

    public final String getLabel() {
        return this.label;
    }

    public final SvgPaint getOrCreatePaint() {
        // The paint is built the first time it is asked for, so elements without paint attributes
        // never allocate one. Use getPaint to test for it without creating it.
        if (this.paint == null) {
            this.paint = new SvgPaint();
        }
        return this.paint;
    }

    public final SvgPaint getPaint() {
        // Returns null until getOrCreatePaint has run, and again after detach.
        return this.paint;
    }

    public void applyFloat(SvgAttribute svgAttribute, float f) throws SvgException {
        DebugLog.report(messages[1] + svgAttribute.name() + messages[0] + getClass().getName());
    }

    public void applyPath(SvgAttribute svgAttribute, Path path) throws SvgException {
        DebugLog.report(messages[1] + svgAttribute.name() + messages[0] + getClass().getName());
    }

    public void applyString(SvgAttribute svgAttribute, String str) throws SvgException {
        DebugLog.report(messages[1] + svgAttribute.name() + messages[0] + getClass().getName());
    }

    public void applyValue(SvgAttribute svgAttribute, SvgValue svgValue) throws SvgException {
        DebugLog.report(messages[1] + svgAttribute.name() + messages[0] + getClass().getName());
    }

    @Override
    public void detach() {
        // After the parent link is cleared, the paint is released before its reference is dropped.
        // bounds is kept as it is.
        super.detach();
        this.label = null;
        if (this.paint != null) {
            this.paint.release();
            this.paint = null;
        }
    }

    public final void setBounds(RectF rectF) {
        this.bounds = rectF;
    }

    {
        this.label = null;
        this.paint = null;
        this.bounds = null;
    }
}
