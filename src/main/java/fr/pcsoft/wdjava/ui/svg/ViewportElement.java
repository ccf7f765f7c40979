/*
 * Base for elements that take a transform matrix, a unit, a free-form string value and an on/off
 * flag. applyString parses these from attribute strings and throws SvgException on a value it
 * cannot parse. addChild accepts only SvgPath children. detach clears the parsed fields after the
 * group teardown.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;
import fr.pcsoft.wdjava.core.debug.DebugLog;

abstract class ViewportElement extends ElementGroup implements Transformable {
    private static final String[] messages = {decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars(""))};
    /**
     * Stored as given for index 18, with no parsing.
     */
    public String value;
    public Matrix transform;
    public SvgUnit unit;
    public boolean enabled;

    // Decodes an XOR-obfuscated string.
    private static String decode(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 76;
                    break;
                case 1:
                    key = 57;
                    break;
                case 2:
                    key = 65;
                    break;
                case 3:
                    key = 50;
                    break;
                default:
                    key = 11;
                    break;
            }
            chars[i] = (char) (key ^ c);
        }
        return new String(chars).intern();
    }

    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0xb;
        }
        return chars;
    }

    {
        // Starts off; only an applyString call with the second accepted keyword turns it on.
        this.enabled = false;
    }

    @Override
    public void detach() {
        // transform, unit and value are cleared after the children are detached; enabled keeps its
        // last value.
        super.detach();
        this.transform = null;
        this.unit = null;
        this.value = null;
    }

    @Override
    public void setTransform(Matrix matrix) {
        this.transform = matrix;
    }

    @Override
    public void applyString(SvgAttribute svgAttribute, String str) throws SvgException {
        // The switch is on the attribute's index in AttributeIndex.indexes: 16 is the flag, 17 the
        // unit, 18 the raw value.
        switch (AttributeIndex.indexes[svgAttribute.ordinal()]) {
            case 16:
                // Exact, case-sensitive comparison with two fixed keywords; any other string
                // throws and leaves enabled unchanged.
                if (str.equals(messages[4])) {
                    this.enabled = false;
                    return;
                } else if (str.equals(messages[2])) {
                    this.enabled = true;
                    return;
                } else {
                    throw new SvgException(messages[0]);
                }
            case 17:
                try {
                    // SvgUnit.valueOf needs the exact constant name; a mismatch throws
                    // IllegalArgumentException, which becomes SvgException, and unit stays as it
                    // was.
                    this.unit = SvgUnit.valueOf(str);
                    return;
                } catch (IllegalArgumentException e) {
                    throw new SvgException(messages[3]);
                }
            case 18:
                this.value = str;
                return;
            default:
                DebugLog.report(messages[1] + svgAttribute.name());
                return;
        }
    }

    @Override
    public void addChild(BaseElement baseElement) throws SvgException {
        // Anything other than an SvgPath throws SvgException and is not added.
        if (baseElement instanceof SvgPath) {
            super.addChild(baseElement);
        } else {
            throw new SvgException(messages[5]);
        }
    }

    @Override
    public Matrix getTransform() {
        return this.transform;
    }

    public final String getValue() {
        return this.value;
    }
}
