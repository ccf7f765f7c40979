/*
 * Keeps digits, round brackets and plain spaces in their order and drops everything else; null
 * stays null.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextField;

// Keeps digits, brackets and spaces.
class BracketFilter implements InputFilter {
    final MaskFormatter mask;
    BracketFilter(final MaskFormatter m) { mask=m; }

    @Override
	public String filter(final String in,final int keycode,final TextField champ) {
        if (in == null) return null;
        final StringBuffer buff=new StringBuffer(in.length());
        for (int i=0;i < in.length();i++) {
            final char car=in.charAt(i);
            // Only the space character counts, not tabs; "(01) 23-45" gives "(01) 2345".
            if (Character.isDigit(car) || car == '(' || car == ')' || car == ' ') buff.append(car);
        }
        return buff.toString();
    }
}
