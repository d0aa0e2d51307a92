/*
 * Builds and drives the home-screen slider rows for the home adapter. Binding a row sizes its
 * pager, gives it a SliderPagerAdapter over the item's children, restores the item's saved page
 * and starts auto-advance. Every bound holder is kept in holders so that onResume and onPause can
 * start and stop all tickers together. Recycling stops a holder's ticker and then removes it from
 * that list.
 */
package com.melretro.app.home.items;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppComponent;
import com.melretro.app.home.HomeAdapter;
import com.melretro.app.navigation.HomeItem;
import com.melretro.app.utils.DimensProvider;
import com.melretro.app.utils.image.ImageLoader;
import com.melretro.app.utils.view.CirclePageIndicator;

import de.lorbevik.business.android.aldi_us.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import m.a.b_2;

public class SliderViewManager implements ItemViewManager {

    @Inject
    DimensProvider screen;
    @Inject
    ImageLoader imageLoader;

    private final Activity activity;
    private final int screenWidth;
    private final int teaserWidth;

    /**
     * Holders that are bound and not yet recycled; the activity lifecycle callbacks walk this
     * list.
     */
    private List<SliderViewHolder> holders = new ArrayList<>();

    public SliderViewManager(Activity activity) {
        this.activity = activity;
        AppComponent.instance().inject(this);

        // One horizontal margin is taken off both widths; with a 1080 px screen and a 48 px
        // margin, screenWidth becomes 1032.
        int paddings = activity.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);

        screenWidth = (int) (screen.getScreenWidth() - paddings);
        teaserWidth = activity.getResources().getDimensionPixelSize(R.dimen.home_item_teaser_width) - paddings;
    }

    /**
     * Height comes from the first child only; a null or empty list yields 0, which leaves the
     * pager with zero height.
     */
    static int calculateHeight(List<HomeItem> items, int width) {
        return items == null || items.isEmpty() ? 0 : ItemHeights.calculate(items.get(0), width);
    }

    /**
     * Null holders are ignored, so callers need not check; the pager itself decides whether a
     * ticker actually starts.
     */
    private void startTicker(SliderViewHolder viewHolder) {
        if (viewHolder == null) {
            return;
        }
        b_2.a("startTicker for viewManager=$%1s, viewHolder=$%2s, pager=$%3s", this, viewHolder, viewHolder.pager);
        viewHolder.pager.startTicker();
    }

    private void stopTicker(SliderViewHolder viewHolder) {
        if (viewHolder == null) {
            return;
        }
        b_2.a("stopTicker for viewManager=$%1s, viewHolder=$%2s, pager=$%3s", this, viewHolder, viewHolder.pager);
        viewHolder.pager.stopTicker();
    }

    private void startAllTickers() {
        for (SliderViewHolder holder : holders) {
            startTicker(holder);
        }
    }

    private void stopAllTickers() {
        for (SliderViewHolder holder : holders) {
            stopTicker(holder);
        }
    }

    @Override
    public ItemViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(activity).inflate(R.layout.home_slider_item, parent, false);
        return new SliderViewHolder(view);
    }

    @Override
    public void onResume() {
        startAllTickers();
    }

    /**
     * Stops the ticker before dropping the holder, so a recycled row does not keep advancing after
     * onResume and onPause can no longer reach it.
     */
    @Override
    public void onViewRecycled(ItemViewHolder holder) {
        if (holder instanceof SliderViewHolder) {
            SliderViewHolder viewHolder = (SliderViewHolder) holder;
            stopTicker(viewHolder);
            holders.remove(viewHolder);
        }
    }

    @Override
    public void bindViewHolder(ItemViewHolder holder, HomeItem item, HomeAdapter.ItemListener listener) {
        // Rows of other kinds are left untouched; the cast below relies on slider items arriving
        // with a SliderViewHolder.
        if (!item.isSlider()) {
            return;
        }

        final SliderViewHolder viewHolder = (SliderViewHolder) holder;
        holders.add(viewHolder);

        final List<HomeItem> items = item.getItems();
        if (items.size() == 1) {
            viewHolder.indicator.setVisibility(View.GONE);
        } else {
            viewHolder.indicator.setVisibility(View.VISIBLE);
        }
        viewHolder.pager.getLayoutParams().height = calculateHeight(items, screenWidth);
        viewHolder.pager.setAdapter(new SliderPagerAdapter(activity, imageLoader, items, listener, new SliderPagerAdapter.ItemSize(teaserWidth, screenWidth)));

        // Clearing the listener before pager.a and attaching item::selectPosition afterwards keeps
        // the holder from reporting to the item it served before. It also means no callback raised
        // during the pager.a call reaches this item's selectPosition.
        viewHolder.setListener(null);

        int selectedPosition = item.getCurrentPosition();
        viewHolder.pager.a(selectedPosition, false);
        viewHolder.setListener(item::selectPosition);
        viewHolder.indicator.setViewPager(viewHolder.pager);

        startTicker(viewHolder);
    }

    @Override
    public void onPause() {
        stopAllTickers();
    }

    /**
     * Row holder for one slider; the constructor binds the views, then registers a single
     * HolderPageListener on the pager for the holder's whole life.
     */
    static class SliderViewHolder extends ItemViewHolder {
        @BindView(R.id.A3_product_page_indicator)
        CirclePageIndicator indicator;

        @BindView(R.id.slider)
        SliderViewPager pager;

        PositionListener listener;

        private final b.s.a.f_2.f_3 pageChangeListener;

        SliderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            pageChangeListener = new HolderPageListener(this);
            pager.a(pageChangeListener);
        }

        void setListener(PositionListener listener) {
            this.listener = listener;
        }

        interface PositionListener {
            void onPositionSelected(int position);
        }
    }
}
