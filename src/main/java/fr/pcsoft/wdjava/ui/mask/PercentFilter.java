package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextField;

// Keeps what a percentage is written with: digits, the decimal point, the sign and '%'.
class PercentFilter implements InputFilter {
    final MaskFormatter mask;
    PercentFilter(final MaskFormatter m) { mask=m; }

    @Override
	public String filter(final String in,final int keycode,final TextField champ) {
        if (in == null) return null;
        final StringBuffer buff=new StringBuffer(in.length());
        for (int i=0;i < in.length();i++) {
            final char car=in.charAt(i);
            // Anything else goes, a '+' and spaces included: "+ 12.5 %" gives "12.5%".
            if (Character.isDigit(car) || car == '.' || car == '-' || car == '%') buff.append(car);
        }
        return buff.toString();
    }
}
