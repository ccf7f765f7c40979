/*
 * Input filter that passes the typed text to CoreCodec.translate together with two strings stored
 * in encoded form. The two strings are decoded once, when the class loads, and are then shared by
 * every instance.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.datetime.CoreCodec;
import fr.pcsoft.wdjava.ui.champs.TextField;

class PatternFilterB implements InputFilter {
    /**
     * Each entry goes through toChars and then decode; both calls happen during static
     * initialisation and the results are interned.
     */
    private static final String[] keys={decode(toChars("")),decode(toChars(""))};
    final MaskFormatter mask;
    PatternFilterB(final MaskFormatter m) { mask=m; }

    @Override
	public String filter(final String in,final int keycode,final TextField champ) {
        return CoreCodec.translate(in,keys[0],keys[1]);
    }

    // XOR-decodes a string constant with a five-value cycle
    private static String decode(final char[] data) { for (int i=0,len=data.length;len>i;i++) data[i]^=(i%5)==0?(char)0x2d:(i%5)==1?(char)0x6c:(i%5)==2?(char)0x43:(i%5)==3?(char)0x5a:(char)0x16; return new String(data).intern(); }
    /**
     * When the array has fewer than two chars, the first char is also XORed with 0x16, the fifth
     * cycle value, before decode applies the first.
     */
    private static char[] toChars(final String s) {
        final char[] arr = s.toCharArray();
        if (arr.length < 2) arr[0] ^= 0x16;
        return arr;
    }
}
