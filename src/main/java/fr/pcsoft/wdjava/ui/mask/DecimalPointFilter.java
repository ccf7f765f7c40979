/*
 * Input filter that blocks a second decimal point typed right after a trailing one, and passes
 * every other input through unchanged.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextField;

class DecimalPointFilter implements InputFilter {
    final MaskFormatter mask;
    DecimalPointFilter(final MaskFormatter m) { mask=m; }

    @Override
	public String filter(final String in,final int keycode,final TextField champ) {
        String out=in;
        // Only single-character input is examined; pasted or empty strings are returned as they
        // are.
        if (out.length() == 1) {
            final char car=out.charAt(0);
            // Digits reach this branch but never change; only '.' can be dropped, and only when
            // the caret sits at the very end with an empty selection.
            if (Character.isDigit(car) || car == '.') {
                final String texte=champ.getTexteAffiche();
                final int len=texte.length();
                // drop a second '.' typed right after a trailing '.' with no selection
                if (car == '.' && len > 0 && texte.charAt(len-1) == '.' && champ.getDebutSelection() == champ.getFinSelection() && champ.getFinSelection() == len) out="";
            }
        }
        return out;
    }
}
