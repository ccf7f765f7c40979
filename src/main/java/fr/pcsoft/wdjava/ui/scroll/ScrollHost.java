/*
 * Common contract that lets callers drive a horizontal or vertical scroll container the same way;
 * each host implements only its own axis and leaves the other inert.
 */
package fr.pcsoft.wdjava.ui.scroll;

import fr.pcsoft.wdjava.ui.gesture.GestureHandler;

public interface ScrollHost
{
	void reset();

	void setScrollListener(ScrollListener listener);

	void setGestureHandler(GestureHandler gestureHandler);

	boolean canScrollVertically(int direction);

	boolean canScrollHorizontally(int direction);

	int getHorizontalOffset();

	int getVerticalOffset();

	void scrollHorizontalTo(int x);

	void scrollVerticalTo(int y);

	ScrollListener getScrollListener();
}
