/*
 * Drives the slider's auto-advance and swipe tracking. startTicker subscribes to ticker and
 * attaches pageListener only when getAdapter().a() is above 1. stopTicker disposes the
 * subscription and detaches the listener.
 */
package com.melretro.app.home.items;

import android.content.Context;
import android.util.AttributeSet;

import com.melretro.app.AppComponent;
import com.melretro.app.tracking.Tracker;
import com.melretro.app.tracking.TrackingEvent;
import com.melretro.app.utils.Disposables;
import com.melretro.app.utils.view.LifecycleSafeViewPager;

import de.lorbevik.business.android.aldi_us.R;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import m.a.b_2;

/**
 * View pager that advances to the next page on a fixed interval and tracks swipe direction.
 */
public class SliderViewPager extends LifecycleSafeViewPager {

    @Inject
    Tracker tracker;

    /**
     * Created once per pager and resubscribed by scheduleTicker; each value it delivers calls
     * advancePage, and errors go to b_2.a.
     */
    private final f.a.m_2<Long> ticker = f.a.m_2.a(5000L, TimeUnit.MILLISECONDS).a(f.a.a.b.b_2.a());

    private final b.s.a.f_2.j_2 pageListener = new PagerPageListener(this);

    private f.a.b.b_2 tickerDisposable;
    private final Context context;
    boolean tickerStarted = false;
    int lastPosition = 0;

    public SliderViewPager(Context context) {
        super(context);
        AppComponent.instance().inject(this);
        this.context = context;
    }

    public SliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppComponent.instance().inject(this);
        this.context = context;
    }

    /**
     * Passing false disposes the subscription but keeps pageListener attached; stopTicker always
     * passes true.
     */
    final void cancelTicker(boolean removeListener) {
        b_2.a("stopTicker for sliderViewPager=$%1s, disposable=$%2s",
                this, tickerDisposable);
        Disposables.dispose(tickerDisposable);
        if (removeListener) {
            b(pageListener);
        }
    }

    private void advancePage() {
        b.s.a.a_2 adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        // Wraps to the first page at the end: with current item 2 and adapter.a() returning 3,
        // nextItem is 3 and the pager goes to 0.
        int nextItem = getCurrentItem() + 1;
        a(nextItem == adapter.a() ? 0 : nextItem, true);
    }

    private void scheduleTicker() {
        // Stopping first hands the previous tickerDisposable to Disposables.dispose before it is
        // overwritten.
        stopTicker();
        tickerDisposable = ticker.a((f.a.d.d_2<Long>) tick -> advancePage(), (f.a.d.d_2<Throwable>) b_2::a);
    }

    final void trackSwipe() {
        TrackingEvent trackingEvent = null;
        String category = context.getString(R.string.tracking_category_home);
        // Compares the remembered lastPosition with the current item: going from 2 to 1 logs a
        // left swipe, going from 1 to 2 logs a right swipe, and an unchanged position logs
        // nothing.
        if (lastPosition > getCurrentItem()) {
            trackingEvent = new TrackingEvent();
            trackingEvent.setCategory(category);
            trackingEvent.setAction(context.getString(R.string.tracking_action_slider_swipe_left));
        } else if (lastPosition < getCurrentItem()) {
            trackingEvent = new TrackingEvent();
            trackingEvent.setCategory(category);
            trackingEvent.setAction(context.getString(R.string.tracking_action_slider_swipe_right));
        }

        if (trackingEvent != null) {
            tracker.track(trackingEvent);
        }
    }

    public void startTicker() {
        // With no adapter, or with adapter.a() of 1 or less, nothing is scheduled and no listener
        // is attached.
        if (getAdapter() != null && getAdapter().a() > 1) {
            b_2.a("startTicker for sliderViewPager=%s", this);
            scheduleTicker();
            a(pageListener);
        }
    }

    public void stopTicker() {
        cancelTicker(true);
    }
}
