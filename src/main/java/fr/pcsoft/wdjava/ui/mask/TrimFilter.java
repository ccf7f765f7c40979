/*
 * Removes leading and trailing whitespace; null stays null.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextField;

// Drops the spaces around the text.
class TrimFilter implements InputFilter {
    final MaskFormatter mask;
    TrimFilter(final MaskFormatter m) { mask=m; }

    @Override
	public String filter(final String in,final int keycode,final TextField champ) {
        // String.trim also drops tabs and line breaks at the ends; inner spaces stay.
        return in == null ? null : in.trim();
    }
}
