/*
 * Holds four value attributes for an element that also inherits the viewport string attributes and
 * the SvgPath-only child rule. applyValue routes each attribute to a slot by looking up its
 * ordinal in AttributeIndex.indexes and reports any attribute it does not accept. detach releases
 * each stored value after the inherited teardown. Each field stays null until its attribute has
 * been applied.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

final class LineElement extends ViewportElement {
    private static final String messages = decode(toChars(""));
    /**
     * Filled only through applyValue, one slot per index from 12 to 15, and cleared by detach.
     */
    public SvgValue additiveValue;
    public SvgValue byValue;
    public SvgValue fromValue;
    public SvgValue toValue;

    // Decodes an XOR-obfuscated string.
    private static String decode(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 95;
                    break;
                case 1:
                    key = 32;
                    break;
                case 2:
                    key = 27;
                    break;
                case 3:
                    key = 35;
                    break;
                default:
                    key = 8;
                    break;
            }
            chars[i] = (char) (key ^ c);
        }
        return new String(chars).intern();
    }

    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 8;
        }
        return chars;
    }

    LineElement() {
        this.fromValue = null;
        this.toValue = null;
        this.byValue = null;
        this.additiveValue = null;
    }

    @Override
    public void detach() {
        // Inherited teardown runs first, and then each held value is released and dropped. A null
        // slot is skipped, so calling detach twice does no harm.
        super.detach();
        if (this.fromValue != null) {
            this.fromValue.release();
            this.fromValue = null;
        }
        if (this.toValue != null) {
            this.toValue.release();
            this.toValue = null;
        }
        if (this.byValue != null) {
            this.byValue.release();
            this.byValue = null;
        }
        if (this.additiveValue != null) {
            this.additiveValue.release();
            this.additiveValue = null;
        }
    }

    @Override
    public void applyValue(SvgAttribute svgAttribute, SvgValue svgValue) throws SvgException {
        // The attribute's ordinal is mapped through AttributeIndex.indexes, so the case numbers
        // are those indexes and not the ordinals. For example, an attribute whose index is 13 goes
        // into toValue.
        switch (AttributeIndex.indexes[svgAttribute.ordinal()]) {
            case 12:
                // The new value replaces the slot without releasing the one it held before.
                this.fromValue = svgValue;
                return;
            case 13:
                this.toValue = svgValue;
                return;
            case 14:
                this.byValue = svgValue;
                return;
            case 15:
                this.additiveValue = svgValue;
                return;
            default:
                // An attribute this element does not handle is reported with its name, and no
                // exception is thrown.
                DebugLog.report(messages + svgAttribute.name());
                return;
        }
    }
}
