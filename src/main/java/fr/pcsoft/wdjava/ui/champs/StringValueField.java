package fr.pcsoft.wdjava.ui.champs;

/**
 * A field whose value reads as a string.
 */
public interface StringValueField
{
	/**
	 * The field's current value, read as text.
	 */
	String getString();
}
