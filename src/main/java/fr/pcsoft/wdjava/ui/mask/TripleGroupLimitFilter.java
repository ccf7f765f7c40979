/*
 * Input filter that inserts a space after the first, second and third groups of three characters,
 * leaving the rest unbroken.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextField;

class TripleGroupLimitFilter implements InputFilter {
    final MaskFormatter mask;
    TripleGroupLimitFilter(final MaskFormatter m) { mask=m; }

    @Override
	public String filter(final String in,final int keycode,final TextField champ) {
        final int len=in.length();
        final StringBuffer buff=new StringBuffer(len+3);
        int j=0;
        for (int i=0;i < len;i++) {
            final char car=in.charAt(i);
            // The j <= 9 bound stops insertion after the third space; e.g. "1234567890123" becomes
            // "123 456 789 0123".
            if (j > 0 && j%3 == 0 && j <= 9) buff.append(' ');
            buff.append(car);
            j++;
        }
        return buff.toString();
    }
}
