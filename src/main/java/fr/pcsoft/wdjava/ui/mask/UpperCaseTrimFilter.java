/*
 * Input filter that runs non-null text through CoreCodec.normalize and then upper-cases it with
 * the default locale; null is returned as null.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.datetime.CoreCodec;
import fr.pcsoft.wdjava.ui.champs.TextField;

class UpperCaseTrimFilter implements InputFilter {
    final MaskFormatter mask;
    UpperCaseTrimFilter(final MaskFormatter m) { mask=m; }

    @Override
	public String filter(final String in,final int keycode,final TextField champ) {
        String out;
        if ((out=in) != null) {
            out=CoreCodec.normalize(out);
            out=out.toUpperCase();
        }
        return out;
    }
}
