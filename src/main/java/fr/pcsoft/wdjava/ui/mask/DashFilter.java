/*
 * Turns the spaces inside the text into dashes; null stays null.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.datetime.CoreCodec;
import fr.pcsoft.wdjava.ui.champs.TextField;

// Spaces between the groups become dashes.
class DashFilter implements InputFilter {
    final MaskFormatter mask;
    DashFilter(final MaskFormatter m) { mask=m; }

    @Override
	public String filter(final String in,final int keycode,final TextField champ) {
        // Trimming first stops outer spaces from becoming dashes at the ends.
        return in == null ? null : CoreCodec.replace(in.trim()," ","-");
    }
}
