package fr.pcsoft.wdjava.print.font;

/**
 * Le contenu de la page en cours : les tracés s'ajoutent au tampon de la page (page.getBuffer()).
 */
public class PageContent
{
	ShapeElement page;
	/**
	 * -1 means no item is selected; selectItem with false clears it whatever the index.
	 */
	private int selectedItem = -1;

	PageContent(ShapeElement page)
	{
		this.page = page;
	}

	final void setPage(ShapeElement page)
	{
		this.page = page;
	}

	final void selectItem(int index, boolean selected)
	{
		this.selectedItem = selected ? index : -1;
	}

	/**
	 * Drops the page so its buffer is no longer reached through this content.
	 */
	final void release()
	{
		this.page = null;
		this.selectedItem = -1;
	}
}
