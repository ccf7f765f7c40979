package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextField;

// Upper case, the masks' alternative to the default trimming filter.
class AlternateFilter implements InputFilter {
    final MaskFormatter mask;
    AlternateFilter(final MaskFormatter m) { mask=m; }

    @Override
	public String filter(final String in,final int keycode,final TextField champ) {
        // toUpperCase follows the default locale's case rules; null stays null.
        return in == null ? null : in.toUpperCase();
    }
}
