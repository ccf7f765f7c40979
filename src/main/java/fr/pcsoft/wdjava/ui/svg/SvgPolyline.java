/*
 * Represents a polyline element that collects the numbers of its points attribute into a
 * FloatList, one float per setAttribute call and in the order they arrive. Other float attributes
 * are logged by name and ignored.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.collection.FloatList;
import fr.pcsoft.wdjava.core.debug.DebugLog;

class SvgPolyline
  extends SvgElement
{
  private static final String MESSAGE;
    /**
     * Starts with room for 8 values and is set to null by clear.
     */
    FloatList points = new FloatList(8);

    static {
        MESSAGE = decode(fromBigEndian(""));
    }

    private static char[] fromBigEndian(String str) {
        char[] values = str.toCharArray();
        if (values.length <= 1) {
            values[0] = (char) (values[0] ^ 0x53);
        }

        return values;
    }

    @Override
    public void clear() {
        super.clear();
        points = null;
    }

    @Override
    public void setAttribute(SvgAttribute attrib, float value) throws SvgException {
        try {
            // Each call appends exactly one number; pairing values into coordinates is left to
            // whoever reads points.
            if (attrib == SvgAttribute.points) {
                points.add(value);
            } else {
                DebugLog.log(MESSAGE + attrib.name());
            }
        } catch (SvgException e) {
            throw e;
        }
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
                    key = 'm';
                    break;
                case 1:
                    key = '\036';
                    break;
                case 2:
                    key = '\036';
                    break;
                case 3:
                    key = 'Z';
                    break;
                default:
                    key = 'S';
            }

            chars[i] = (char) (c ^ key);
            ++i;
        }

        return (new String(chars)).intern();
    }
}
