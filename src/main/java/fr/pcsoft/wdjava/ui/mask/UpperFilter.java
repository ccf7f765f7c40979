/*
 * Converts the text to upper case; null stays null.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextField;

// Upper case.
class UpperFilter implements InputFilter {
    final MaskFormatter mask;
    UpperFilter(final MaskFormatter m) { mask=m; }

    @Override
	public String filter(final String in,final int keycode,final TextField champ) {
        // toUpperCase follows the device's default locale.
        return in == null ? null : in.toUpperCase();
    }
}
