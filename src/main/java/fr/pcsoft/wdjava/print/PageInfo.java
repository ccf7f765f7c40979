/*
 * Per-page print state: a drawing color and a page number, each with a getter and a setter, plus
 * release.
 */
package fr.pcsoft.wdjava.print;

import fr.pcsoft.wdjava.ui.color.WDColor;

public interface PageInfo
{
	WDColor getDrawing();

	void setDrawing(WDColor drawing);

	int getPageNumber();

	void setPageNumber(int pageNumber);

	void release();
}
