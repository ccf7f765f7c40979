/*
 * Input filter that appends a CoreCodec check digit to a single typed ASCII digit, doing so only
 * when the displayed text already holds exactly 7 or 12 characters. When it appends, it also
 * writes the two cells of the static MaskFormatter.matchRange array, which every filter instance
 * shares.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.datetime.CoreCodec;
import fr.pcsoft.wdjava.ui.champs.TextField;

class CheckDigitExtendedFilter implements InputFilter {
    final MaskFormatter mask;
    CheckDigitExtendedFilter(final MaskFormatter m) { mask=m; }

    @Override
	public String filter(final String in,final int keycode,final TextField champ) {
        String out=in;
        // Only single-character input is examined; longer or empty strings pass through unchanged.
        if (out.length() == 1) {
            final char car=out.charAt(0);
            if (Character.isDigit(car)) {
                final String before=champ.getTexteAffiche();
                // The char range test narrows Character.isDigit, which also accepts non-ASCII
                // digits, to '0'..'9'; e.g. before "1234567" plus typed "8" yields "8" followed by
                // checkDigit("12345678"), and matchRange becomes {8,9}.
                if (before.length() == 7 && car > '/' && car < ':') {
                    out+=CoreCodec.checkDigit(before+out);
                    MaskFormatter.matchRange[0]=8;
                    MaskFormatter.matchRange[1]=9;
                }
                else if (before.length() == 12 && car > '/' && car < ':') {
                    out+=CoreCodec.checkDigit(before+out);
                    MaskFormatter.matchRange[0]=13;
                    MaskFormatter.matchRange[1]=14;
                }
            }
        }
        return out;
    }
}
