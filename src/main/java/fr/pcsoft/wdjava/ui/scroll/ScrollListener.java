/*
 * Receives scroll deltas from a ScrollHost, flagging those made by its scroll*To methods.
 */
package fr.pcsoft.wdjava.ui.scroll;

public interface ScrollListener
{
	void onScrollChanged(ScrollHost host, int xChanged, int yChanged, boolean applicationInitiated);
}
