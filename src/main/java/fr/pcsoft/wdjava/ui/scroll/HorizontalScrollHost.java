/*
 * Wraps a horizontal scroll view behind ScrollHost so the application can scroll it, watch its
 * movement and pre-empt its touches. scrollHorizontalTo raises a flag around scrollTo, and
 * onScrollChanged passes each non-zero x delta to the listener together with that flag. Touches go
 * first to an optional gesture handler, and reset drops the listener and releases the handler. The
 * vertical methods do nothing.
 */
package fr.pcsoft.wdjava.ui.scroll;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import fr.pcsoft.wdjava.ui.gesture.GestureHandler;

public class HorizontalScrollHost extends HorizontalScrollView implements ScrollHost
{
	private ScrollListener m_scrollListener = null;
	private boolean m_applicationInitiatedScroll = false;
	private GestureHandler m_gestureHandler = null;

	public HorizontalScrollHost(Context context)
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
	public void scrollHorizontalTo(int x)
	{
		// The old flag is restored in finally, so nested calls keep it raised until the outermost
		// one returns, and a throwing scrollTo cannot leave it set.
		final boolean randomScroll = m_applicationInitiatedScroll;
		m_applicationInitiatedScroll = true;
		try
		{
			scrollTo(x, 0);
		}
		finally
		{
			m_applicationInitiatedScroll = randomScroll;
		}
	}

	@Override
	public void scrollVerticalTo(int y)
	{
	}

	@Override
	public ScrollListener getScrollListener()
	{
		return m_scrollListener;
	}

	@Override
	public boolean canScrollVertically(int direction)
	{
		return false;
	}

	@Override
	public boolean canScrollHorizontally(int direction)
	{
		boolean bCanScroll = false;

		if(getChildCount() != 0)
		{
			int scrollX = getScrollX();
			// A child 800 wide in a 300 wide view allows scrollX up to 500 to the right; direction
			// 0 gives false.
			if(direction > 0 && scrollX < getChildAt(0).getWidth() - getWidth() || direction < 0 && scrollX > 0)
				bCanScroll = true;
		}

		return bCanScroll;
	}

	@Override
	public int getVerticalOffset()
	{
		return 0;
	}

	@Override
	public int getHorizontalOffset()
	{
		return Math.max(0, getScrollX());
	}

	int lastScrollOffset = 0;

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt)
	{
		super.onScrollChanged(l, t, oldl, oldt);

		final int scrollX = getScrollX();
		// The delta is taken from lastScrollOffset, not from oldl: a last value of 40 and a
		// current value of 100 reports 60.
		final int scrollXChange = scrollX - lastScrollOffset;

		if((scrollXChange != 0) && m_scrollListener != null)
		{
			m_scrollListener.onScrollChanged(this, scrollXChange, 0, m_applicationInitiatedScroll);
		}

		lastScrollOffset = scrollX;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		if(m_gestureHandler == null || !m_gestureHandler.handleTouchEvent(this, ev))
			return super.dispatchTouchEvent(ev);

		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		// When nothing is scrollable, touches pass to the children.
		if(getScrollX() == 0 && !canScrollHorizontally(1))
			return false;
		return super.onInterceptTouchEvent(ev);
	}
}
