/*
 * Wraps a vertical scroll view behind ScrollHost and mirrors the horizontal host on the y axis.
 * scrollVerticalTo marks its scrollTo as application-initiated, and onScrollChanged forwards each
 * non-zero y delta with that mark to the listener. An optional gesture handler gets each touch
 * before the view does. Horizontal scrolling does nothing and reports a zero offset.
 */
package fr.pcsoft.wdjava.ui.scroll;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

import fr.pcsoft.wdjava.ui.gesture.GestureHandler;

public class VerticalScrollHost extends ScrollView implements ScrollHost
{
	private ScrollListener m_scrollListener = null;
	private boolean m_applicationInitiatedScroll = false;
	private GestureHandler m_gestureHandler = null;

	public VerticalScrollHost(Context context)
	{
		super(context);
	}

	@Override
	public void reset()
	{
		m_scrollListener = null;
		if(m_gestureHandler != null)
		{
			m_gestureHandler.release();
			m_gestureHandler = null;
		}
	}

	@Override
	public void scrollVerticalTo(int y)
	{
		// Saving and restoring the flag keeps nested calls correct and clears it even if scrollTo
		// throws.
		final boolean randomScroll = m_applicationInitiatedScroll;
		m_applicationInitiatedScroll = true;
		try
		{
			scrollTo(0, y);
		}
		finally
		{
			m_applicationInitiatedScroll = randomScroll;
		}
	}

	@Override
	public void scrollHorizontalTo(int x)
	{
	}

	@Override
	public void setScrollListener(ScrollListener scrollListener)
	{
		m_scrollListener = scrollListener;
	}

	@Override
	public void setGestureHandler(GestureHandler gestureHandler)
	{
		m_gestureHandler = gestureHandler;
	}

	@Override
	public ScrollListener getScrollListener()
	{
		return m_scrollListener;
	}

	@Override
	public boolean canScrollVertically(int direction)
	{
		boolean bCanScroll = false;

		if(getChildCount() != 0)
		{
			int scrollY = getScrollY();
			// The bottom limit is child height minus view height: a 1200 high child in a 400 high
			// view stops downward scrolling at 800.
			if(direction > 0 && scrollY < getChildAt(0).getHeight() - getHeight() || direction < 0 && scrollY > 0)
				bCanScroll = true;
		}

		return bCanScroll;
	}

	@Override
	public boolean canScrollHorizontally(int direction)
	{
		return false;
	}

	@Override
	public int getVerticalOffset()
	{
		return Math.max(0, getScrollY());
	}

	@Override
	public int getHorizontalOffset()
	{
		return 0;
	}

	/**
	 * Previous y seen by onScrollChanged. It is updated even when no listener is set, so the next
	 * delta stays correct.
	 */
	int lastScrollOffset = 0;

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt)
	{
		super.onScrollChanged(l, t, oldl, oldt);

		final int scrollY = getScrollY();
		final int scrollYChange = scrollY - lastScrollOffset;

		if((scrollYChange != 0) && m_scrollListener != null)
		{
			m_scrollListener.onScrollChanged(this, 0, scrollYChange, m_applicationInitiatedScroll);
		}

		lastScrollOffset = scrollY;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		// A true return from the gesture handler consumes the event, and super never sees it.
		if(m_gestureHandler == null || !m_gestureHandler.handleTouchEvent(this, ev))
			return super.dispatchTouchEvent(ev);

		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		// Content that fits leaves touches to the children.
		if(getScrollY() == 0 && !canScrollVertically(1))
			return false;
		return super.onInterceptTouchEvent(ev);
	}
}
