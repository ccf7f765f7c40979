/*
 * Keeps only the digits of the text, in their order; null stays null.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextField;

// A barcode is its digits: separators go.
class BarcodeFilter implements InputFilter {
    final MaskFormatter mask;
    BarcodeFilter(final MaskFormatter m) { mask=m; }

    @Override
	public String filter(final String in,final int keycode,final TextField champ) {
        if (in == null) return null;
        final StringBuffer buff=new StringBuffer(in.length());
        for (int i=0;i < in.length();i++) {
            final char car=in.charAt(i);
            // isDigit accepts any Unicode decimal digit, not only ASCII ones; "978-2 12" gives
            // "978212".
            if (Character.isDigit(car)) buff.append(car);
        }
        return buff.toString();
    }
}
