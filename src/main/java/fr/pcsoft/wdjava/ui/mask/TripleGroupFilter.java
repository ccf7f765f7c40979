/*
 * Input filter that inserts a space after every third character of the input, whatever those
 * characters are.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextField;

class TripleGroupFilter implements InputFilter {
    final MaskFormatter mask;
    TripleGroupFilter(final MaskFormatter m) { mask=m; }

    @Override
	public String filter(final String in,final int keycode,final TextField champ) {
        final int len=in.length();
        final StringBuffer buff=new StringBuffer(len+2);
        int j=0;
        for (int i=0;i < len;i++) {
            final char car=in.charAt(i);
            // A space goes before characters 3, 6, 9 and so on, never first or last; e.g.
            // "1234567" becomes "123 456 7".
            if (j > 0 && j%3 == 0) buff.append(' ');
            buff.append(car);
            j++;
        }
        return buff.toString();
    }
}
