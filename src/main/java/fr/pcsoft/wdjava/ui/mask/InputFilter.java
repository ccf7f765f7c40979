package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextField;

/**
 * One step of a mask: turns what was typed (or the whole value) into what the field shows.
 */
public interface InputFilter {
    /**
     * Each shown filter returns null for a null input.
     */
    String filter(String in, int keycode, TextField champ);
}
