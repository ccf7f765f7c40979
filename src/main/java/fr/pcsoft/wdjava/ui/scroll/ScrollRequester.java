/*
 * Declares two scroll requests: one with a position and an axis flag, and one with a pair of
 * offsets.
 */
package fr.pcsoft.wdjava.ui.scroll;

public interface ScrollRequester
{
	void requestScroll(int position, boolean vertical);

	void requestScroll(int dx, int dy);
}
