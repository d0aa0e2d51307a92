/*
 * Clears the refreshing state in onDetachedFromWindow before the superclass handles the detach, so
 * a layout that is attached again starts without a spinner. The constructors only pass through to
 * SwipeRefreshLayout.
 */
package com.melretro.app.utils.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** A swipe refresh layout whose spinner is stopped when it leaves the window, so it never hangs on a new screen. */
public class SafeSwipeRefreshLayout extends SwipeRefreshLayout {

    public SafeSwipeRefreshLayout(Context context) {
        super(context);
    }

    public SafeSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        setRefreshing(false);
        super.onDetachedFromWindow();
    }
}
