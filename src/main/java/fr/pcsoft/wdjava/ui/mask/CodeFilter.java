package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.datetime.CoreCodec;
import fr.pcsoft.wdjava.ui.champs.TextField;

// A code is written in upper case without spaces.
class CodeFilter implements InputFilter {
    final MaskFormatter mask;
    CodeFilter(final MaskFormatter m) { mask=m; }

    @Override
	public String filter(final String in,final int keycode,final TextField champ) {
        // Every space is removed, not only the outer ones: " ab c " gives "ABC".
        return in == null ? null : CoreCodec.replace(in," ","").toUpperCase();
    }
}
