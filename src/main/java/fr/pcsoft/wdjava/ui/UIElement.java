package fr.pcsoft.wdjava.ui;

/**
 * An element of the interface that an error can name and give the focus back to.
 */
public interface UIElement
{
	/**
	 * The name an error uses to designate this element.
	 */
	String getName();

	void prendreFocus();
}
