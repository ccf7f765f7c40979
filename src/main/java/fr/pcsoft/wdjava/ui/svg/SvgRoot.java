/*
 * The top element of an SVG tree. It stores the fill, stroke, width and height values, the viewBox
 * rectangle, and a string that it passes to its document. Each typed setter accepts a fixed set of
 * attributes and reports the rest by name. For the string attribute it handles, the element must
 * be reachable from a document through getRoot and must be that document's root element. detach
 * first runs the group teardown, which covers the children, paint, label and parent, and then
 * releases the values held here.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.RectF;
import fr.pcsoft.wdjava.core.debug.DebugLog;

public final class SvgRoot extends ElementGroup {
    private static final String[] messages = {decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))};
    private RectF viewBox;
    /**
     * The four value fields are filled by applyValue, one per attribute index, and released and
     * cleared by detach.
     */
    SvgValue fillValue;
    SvgValue heightValue;
    SvgValue strokeValue;
    SvgValue widthValue;

    {
        this.fillValue = null;
        this.strokeValue = null;
        this.widthValue = null;
        this.heightValue = null;
    }

    // Decodes an XOR-obfuscated string.
    private static String decode(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 26;
                    break;
                case 1:
                    key = 102;
                    break;
                case 2:
                    key = 96;
                    break;
                case 3:
                    key = 27;
                    break;
                default:
                    key = 33;
                    break;
            }
            chars[i] = (char) (key ^ c);
        }
        return new String(chars).intern();
    }

    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x21;
        }
        return chars;
    }

    @Override
    public void detach() {
        // Children are detached before the values below are released, so no child still refers to
        // the root's state while it is torn down.
        super.detach();
        this.viewBox = null;
        if (this.fillValue != null) {
            this.fillValue.release();
            this.fillValue = null;
        }
        if (this.strokeValue != null) {
            this.strokeValue.release();
            this.strokeValue = null;
        }
        if (this.widthValue != null) {
            this.widthValue.release();
            this.widthValue = null;
        }
        if (this.heightValue != null) {
            this.heightValue.release();
            this.heightValue = null;
        }
    }

    @Override
    public void applyValue(SvgAttribute attribute, SvgValue value) throws SvgException {
        // Indexes come from AttributeIndex.indexes by ordinal: 1 is fill, 2 is stroke, 5 is width,
        // 6 is height; anything else is reported.
        switch (AttributeIndex.indexes[attribute.ordinal()]) {
            case 1:
                this.fillValue = value;
                return;
            case 2:
                this.strokeValue = value;
                return;
            case 5:
                // The value is stored before the sign check, so when a negative width throws
                // SvgException, widthValue already holds the rejected value.
                this.widthValue = value;
                if (value.getFloat() < 0.0f) {
                    throw new SvgException(messages[2]);
                }
                return;
            case 6:
                this.heightValue = value;
                // As with width, heightValue is set first and then checked, so after the exception
                // it holds the negative value.
                if (value.getFloat() < 0.0f) {
                    throw new SvgException(messages[0]);
                }
                return;
            default:
                DebugLog.report(messages[1] + attribute.name());
                return;
        }
    }

    public final RectF getViewBox() {
        return this.viewBox;
    }

    @Override
    public void applyRect(SvgAttribute attribute, RectF value) throws SvgException {
        // Only the viewBox attribute is accepted; the rectangle object itself is kept, not copied.
        if (attribute == SvgAttribute.viewBox) {
            this.viewBox = value;
        } else {
            DebugLog.report(messages[1] + attribute.name());
        }
    }

    @Override
    public void applyString(SvgAttribute attribute, String value) throws SvgException {
        if (attribute == SvgAttribute.version) {
            // getRoot goes through the parent chain, so an unattached root gets null here and
            // takes the report below.
            SvgDocument root = getRoot();
            if (root != null) {
                // The string is applied only when this element is the document's root element; a
                // nested SvgRoot is reported and changes nothing.
                if (root.getRootElement() == this) {
                    root.setStyleClass(value);
                    return;
                } else {
                    DebugLog.report(messages[4]);
                    return;
                }
            }
            DebugLog.report(messages[3]);
            return;
        }
        DebugLog.report(messages[1] + attribute.name());
    }
}
