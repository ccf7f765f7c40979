/*
 * Cuts text longer than the mask's maximum length down to that length.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextField;

// Cuts the value at the mask's maximum length.
class LimitFilter implements InputFilter {
    final MaskFormatter mask;
    LimitFilter(final MaskFormatter m) { mask=m; }

    @Override
	public String filter(final String in,final int keycode,final TextField champ) {
        final int max=mask.getMaxLength();
        // A negative maximum leaves the text whole; with 4, "123456" gives "1234".
        return in != null && max >= 0 && in.length() > max ? in.substring(0,max) : in;
    }
}
