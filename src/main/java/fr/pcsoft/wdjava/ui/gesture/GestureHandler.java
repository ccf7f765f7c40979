package fr.pcsoft.wdjava.ui.gesture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Takes the touch events of a scroll host before it scrolls; true if it consumed them.
 */
public interface GestureHandler
{
	/**
	 * Returning false leaves the event to the host, which then scrolls.
	 */
	boolean handleTouchEvent(View host, MotionEvent event);

	void release();
}
