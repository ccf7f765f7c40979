/*
 * Keeps only the digits of the text, in their order; null stays null.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextField;

// Keeps the digits.
class DigitFilter implements InputFilter {
    final MaskFormatter mask;
    DigitFilter(final MaskFormatter m) { mask=m; }

    @Override
	public String filter(final String in,final int keycode,final TextField champ) {
        if (in == null) return null;
        final StringBuffer buff=new StringBuffer(in.length());
        for (int i=0;i < in.length();i++) {
            final char car=in.charAt(i);
            // Signs and decimal points go too: "-12.5" gives "125".
            if (Character.isDigit(car)) buff.append(car);
        }
        return buff.toString();
    }
}
