/*
 * Input filter that keeps only the digits of the input and rebuilds them as dot-separated pairs,
 * with a leading single digit when the count is odd. Empty input is returned unchanged; input
 * holding no digits becomes an empty string.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextField;

class PairedDigitsFilter implements InputFilter {
    final MaskFormatter mask;
    PairedDigitsFilter(final MaskFormatter m) { mask=m; }

    @Override
	public String filter(final String in,final int keycode,final TextField champ) {
        String out=in;
        if (!out.equals("")) {
            final StringBuffer buff=new StringBuffer();
            final char[] thousSep={'.'};
            int len=out.length();
            int i=0;
            int j=0;
            final StringBuffer ent=new StringBuffer();
            for (;i < len;i++) {
                final char car=out.charAt(i);
                // Every non-digit, including previous separators, is discarded here, so
                // reformatting text that is already grouped gives the same result.
                if (Character.isDigit(car)) ent.append(car);
            }
            len=ent.length();
            // an odd leading digit stands alone, the rest is grouped in pairs
            if (len%2 != 0) {
                buff.append(ent.charAt(j++));
                if (len > 1) buff.append(thousSep[0]);
            } else j=0;
            // e.g. "12345": 5 digits, so "1." is written first and then "23.45", giving "1.23.45";
            // "1234" gives "12.34".
            for (;j < len;j+=2) {
                buff.append(ent.charAt(j));
                buff.append(ent.charAt(j+1));
                if (j+2 < len) buff.append(thousSep[0]);
            }
            out=buff.toString();
        }
        return out;
    }
}
