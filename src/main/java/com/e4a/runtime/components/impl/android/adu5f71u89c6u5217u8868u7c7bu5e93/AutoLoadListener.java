/*
 * Records the visible range from each scroll callback. When scrolling stops with the last item on
 * screen, it calls preexecute the first time and stillscrool on each later stop there.
 */
package com.e4a.runtime.components.impl.android.adu5f71u89c6u5217u8868u7c7bu5e93;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

public class AutoLoadListener implements OnScrollListener {

	private AutoLoadCallBack mCallback;
	protected int FirstVisibleItem = 0;
	protected int VisibleItemCount = 0;
	protected int TotalItemCount = 0;
	protected boolean hasToEnd = false;

	public AutoLoadListener(AutoLoadCallBack callback) {
		mCallback = callback;
	}

	public void onScroll(AbsListView view, int first, int count, int total) {
		FirstVisibleItem = first;
		VisibleItemCount = count;
		TotalItemCount = total;
	}

	// When scrolling stops at the end: first time reports the end, further times report continued pulling
	public void onScrollStateChanged(AbsListView view, int state) {
		switch (state) {
		case OnScrollListener.SCROLL_STATE_IDLE:
			if (mCallback != null) {
				// Example: first 10, 6 visible and 16 in total gives 16 >= 16, which is the end.
				// An empty list also counts as the end, since 0 + 0 >= 0.
				if (FirstVisibleItem + VisibleItemCount >= TotalItemCount) {
					if (hasToEnd) {
						mCallback.stillscrool();
						return;
					}
					hasToEnd = true;
					mCallback.preexecute();
				} else {
					// Stopping away from the end re-arms preexecute for the next arrival.
					hasToEnd = false;
				}
			}

			break;
		default:
			break;
		}
	}

}
