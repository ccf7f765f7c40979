/*
 * Input filter that upper-cases input and, after each completed group of four characters, appends
 * a space to a typed digit or space. It also moves the shared static MaskFormatter.matchRange past
 * that space.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.datetime.CoreCodec;
import fr.pcsoft.wdjava.ui.champs.TextField;

class SpacedUpperCaseModFilter implements InputFilter {
    final MaskFormatter mask;
    SpacedUpperCaseModFilter(final MaskFormatter m) { mask=m; }

    @Override
	public String filter(final String in,final int keycode,final TextField champ) {
        String out=in;
        out=out.toUpperCase();
        if (out.length() == 1) {
            final char car=out.charAt(0);
            if (Character.isDigit(car) || car == ' ') {
                final String before=champ.getTexteAffiche();
                final String s=CoreCodec.replace(before," ","");
                // Counts 3, 7, 11 … 39 qualify, so the typed char completes a group; e.g. before
                // "ABC" plus "4" gives "4 " and matchRange {5,5}.
                if (s.length()%4 == 3 && s.length() < 42) {
                    out+=" ";
                    MaskFormatter.matchRange[0]=before.length()+2;
                    MaskFormatter.matchRange[1]=before.length()+2;
                }
            }
        }
        return out;
    }
}
