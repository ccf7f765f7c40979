package fr.pcsoft.wdjava.ui.style;

/**
 * A level of inherited style (window, then control), walked up to complete a partial font.
 */
public interface StyleNode
{
	StyleNode getParent();

	/**
	 * The value comes back as an Object; the caller casts it to the property's type.
	 */
	Object getValue(int propriete, boolean bLocale);
}
