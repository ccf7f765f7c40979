/*
 * Removes every character that is not a letter or digit and keeps the rest in order; null stays
 * null.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextField;

// Keeps the letters and the digits.
class AlphaFilter implements InputFilter {
    final MaskFormatter mask;
    AlphaFilter(final MaskFormatter m) { mask=m; }

    @Override
	public String filter(final String in,final int keycode,final TextField champ) {
        if (in == null) return null;
        final StringBuffer buff=new StringBuffer(in.length());
        for (int i=0;i < in.length();i++) {
            final char car=in.charAt(i);
            // isLetterOrDigit accepts any Unicode letter, so "a-1 é" gives "a1é".
            if (Character.isLetterOrDigit(car)) buff.append(car);
        }
        return buff.toString();
    }
}
