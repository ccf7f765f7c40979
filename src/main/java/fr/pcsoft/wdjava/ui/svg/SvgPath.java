/*
 * Represents a path element: it keeps the android Path given for its d attribute and validates
 * pathLength. Any other attribute's name is logged and the attribute is ignored. The CMD_
 * constants are the SVG path command letters, upper case for absolute coordinates and lower case
 * for relative ones.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Path;

import fr.pcsoft.wdjava.core.debug.DebugLog;

final class SvgPath
  extends SvgElement
{
    public static final char CMD_CLOSE = 'Z';
    public static final char CMD_MOVE_TO = 'M';
    public static final char CMD_QUAD_TO = 'Q';
    public static final char CMD_CLOSE_REL = 'z';
    public static final char CMD_MOVE_TO_REL = 'm';
    public static final char CMD_SMOOTH_CUBIC_TO_REL = 's';
    public static final char CMD_VERTICAL_LINE_TO = 'V';
    public static final char CMD_LINE_TO_REL = 'l';
    public static final char CMD_VERTICAL_LINE_TO_REL = 'v';
    public static final char CMD_ARC_TO = 'A';
    public static final char CMD_ARC_TO_REL = 'a';
    public static final char CMD_QUAD_TO_REL = 'q';
    public static final char CMD_SMOOTH_QUAD_TO = 'T';
    public static final char CMD_SMOOTH_QUAD_TO_REL = 't';
    public static final char CMD_HORIZONTAL_LINE_TO_REL = 'h';
    public static final char CMD_LINE_TO = 'L';
    public static final char CMD_CUBIC_TO = 'C';
    public static final char CMD_CUBIC_TO_REL = 'c';
    public static final char CMD_HORIZONTAL_LINE_TO = 'H';
    public static final char CMD_SMOOTH_CUBIC_TO = 'S';
  /**
   * Log and exception texts, built once by the static block and picked by index.
   */
  private static final String[] MESSAGES;
    /**
     * Null until a d attribute is set, and again after clear.
     */
    private Path path = null;

    static {
        MESSAGES = (new String[] {decode(fromBigEndian("")), decode(fromBigEndian(""))});
    }

    /**
     * As in SvgDocument, only an array of at most one char has its first char changed.
     */
    private static char[] fromBigEndian(String str) {
        char[] values = str.toCharArray();
        if (values.length <= 1) {
            values[0] = (char) (values[0] ^ 0x10);
        }

        return values;
    }

    @Override
    public void clear() {
        super.clear();
        path = null;
    }

    @Override
    public void setAttribute(SvgAttribute attrib, float value) throws SvgException {
        try {
            if (attrib != SvgAttribute.pathLength) {
                DebugLog.log(MESSAGES[0] + attrib.name());
                return;
            }

            if (!(value < 0.0F)) {
                return;
            }

            throw new SvgException(MESSAGES[1]);
        }
        catch (SvgException e) {
            throw e;
        }
    }

    @Override
    public void setAttribute(SvgAttribute attrib, Path value) throws SvgException {
        try {
            if (attrib == SvgAttribute.d) {
                path = value;
            } else {
                DebugLog.log(MESSAGES[0] + attrib.name());
            }
        }
        catch (SvgException e) {
            throw e;
        }
    }

    /**
     * Null when no d attribute was given or after clear.
     */
    public final Path getPath() {
        return path;
    }

    // XORs each char with a key cycling over five values.
    private static String decode(char[] chars) {
        int i = 0;
        int length = chars.length;

        while (length > i) {
            char c = chars[i];
            char key = 0;
            switch (i % 5) {
            case 0:
                key = '!';
                break;
            case 1:
                key = 127;
                break;
            case 2:
                key = 9;
                break;
            case 3:
                key = 'e';
                break;
            default:
                key = 16;
            }

            chars[i] = (char) (c ^ key);
            ++i;
        }

        return (new String(chars)).intern();
    }
}
