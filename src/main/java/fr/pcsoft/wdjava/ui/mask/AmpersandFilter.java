/*
 * Input filter that hands non-null typed text to CoreCodec.replace with "&" and "1" and returns
 * the result; null is returned unchanged.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.datetime.CoreCodec;
import fr.pcsoft.wdjava.ui.champs.TextField;

class AmpersandFilter implements InputFilter {
    final MaskFormatter mask;
    AmpersandFilter(final MaskFormatter m) { mask=m; }

    @Override
	public String filter(String str,final int keycode,final TextField champ) {
        if (str != null) str=CoreCodec.replace(str,"&","1");
        return str;
    }
}
