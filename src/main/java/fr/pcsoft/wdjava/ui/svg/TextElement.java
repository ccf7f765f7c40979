/*
 * Holds five value attributes for an element that also inherits the viewport string attributes and
 * the SvgPath-only child rule. applyValue maps each attribute through AttributeIndex.indexes to
 * one of the slots, rejects a negative value for one of them, and reports any attribute it does
 * not accept. detach releases each value after the inherited teardown, so the release happens
 * after the children are gone.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

final class TextElement extends ViewportElement {
    private static final String[] messages = {decode(toChars("")),
            decode(toChars(""))};
    /**
     * Slot for each index: firstValue 9, secondValue 10, thirdValue 11, fourthValue 19, fifthValue
     * 20. Each is null until applied.
     */
    public SvgValue firstValue;
    public SvgValue fifthValue;
    public SvgValue fourthValue;
    public SvgValue secondValue;
    public SvgValue thirdValue;

    {
        this.firstValue = null;
        this.secondValue = null;
        this.thirdValue = null;
        this.fourthValue = null;
        this.fifthValue = null;
    }

    // Decodes an XOR-obfuscated string.
    private static String decode(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 77;
                    break;
                case 1:
                    key = 126;
                    break;
                case 2:
                    key = 86;
                    break;
                case 3:
                    key = 46;
                    break;
                default:
                    key = 32;
                    break;
            }
            chars[i] = (char) (key ^ c);
        }
        return new String(chars).intern();
    }

    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x20;
        }
        return chars;
    }

    @Override
    public void detach() {
        // Each non-null slot is released and set to null; empty slots are skipped, so repeated
        // detach calls have no effect.
        super.detach();
        if (this.firstValue != null) {
            this.firstValue.release();
            this.firstValue = null;
        }
        if (this.secondValue != null) {
            this.secondValue.release();
            this.secondValue = null;
        }
        if (this.thirdValue != null) {
            this.thirdValue.release();
            this.thirdValue = null;
        }
        if (this.fourthValue != null) {
            this.fourthValue.release();
            this.fourthValue = null;
        }
        if (this.fifthValue != null) {
            this.fifthValue.release();
            this.fifthValue = null;
        }
    }

    @Override
    public void applyValue(SvgAttribute svgAttribute, SvgValue svgValue) throws SvgException {
        // Case numbers are AttributeIndex indexes, not ordinals. An attribute mapped to 19, for
        // example, goes into fourthValue.
        switch (AttributeIndex.indexes[svgAttribute.ordinal()]) {
            case 9:
                this.firstValue = svgValue;
                return;
            case 10:
                this.secondValue = svgValue;
                return;
            case 11:
                // The check runs before assignment, so a negative value, such as -2.0, throws
                // SvgException and thirdValue keeps whatever it held before.
                if (svgValue.getFloat() < 0.0f) {
                    throw new SvgException(messages[1]);
                }
                this.thirdValue = svgValue;
                return;
            case 19:
                this.fourthValue = svgValue;
                return;
            case 20:
                this.fifthValue = svgValue;
                return;
            default:
                // An attribute not handled here is reported by name and ignored, with no
                // exception.
                DebugLog.report(messages[0] + svgAttribute.name());
                return;
        }
    }
}
