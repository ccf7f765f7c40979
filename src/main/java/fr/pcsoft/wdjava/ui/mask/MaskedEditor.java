/*
 * Contract for an editor that applies a mask to a text field over a start-to-end range, and
 * reports its validity, cursor and length.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextField;

public interface MaskedEditor {
	String applyEdit(TextField textField, String mask, int start, int end, MaskedEditor editor);

	String applyEditWithOptions(TextField textField, String mask, int start, int end, boolean clear, boolean reset, MaskedEditor editor);

	void setText(String text);

	boolean isValid();

	int getCursor();

	int getLength();

	void reset();
}
