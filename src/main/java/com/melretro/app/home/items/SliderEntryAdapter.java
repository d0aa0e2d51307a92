/*
 * Shows slider images in a RecyclerView. The constructor keeps only entries that have both a type
 * and an id. For each entry, onBindViewHolder sets the image size and picks a scale type by
 * comparing the entry with the first one. It then builds the image URL for the chosen load size,
 * loads the image and attaches click tracking. Each holder inflates its own layout, and
 * ButterKnife binds its image view.
 */
package com.melretro.app.home.items;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.lorbevik.business.android.aldi_us.R;

import common.util.AppHelper;

import app.base.core.ImageRequests;
import app.base.core.imaging.loader.ImageLoader;
import app.base.core.home.layout.ScreenSize;
import app.base.core.home.tracking.SliderTracker;
import app.base.core.model.SliderEntry;
import app.support.view.layout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class SliderEntryAdapter extends RecyclerView.Adapter<SliderEntryAdapter.SliderEntryViewHolder> {
    public final ImageLoader imageLoader;
    public final List<SliderEntry> sliders;
    public final SliderTracker tracker;
    public final Activity activity;
    /**
     * Type and id of the first slider, read during binding; an id of 0 means they have not been
     * read yet.
     */
    public int cachedSliderId;
    public int cachedSliderType;
    public final ScreenSize screenSize;

    public SliderEntryAdapter(final Activity activity, final ImageLoader imageLoader, final List<SliderEntry> sliders, final SliderTracker tracker, final ScreenSize screenSize) {
        this.activity = activity;
        this.imageLoader = imageLoader;
        // A new list is filled, so filtering never changes the caller's list; entries missing a
        // type or id are dropped, so positions refer to this filtered list.
        this.sliders = new ArrayList<>();
        for (final SliderEntry slider : sliders) {
            if (slider.type == null || slider.id == null) {
                continue;
            }
            this.sliders.add(slider);
        }
        this.tracker = tracker;
        this.screenSize = screenSize;
    }

    @Override
    public void onBindViewHolder(final SliderEntryViewHolder holder, final int position) {
        final SliderEntry slider = this.sliders.get(position);
        // The first entry decides which slider type and id get stretched to fill the view
        if (position == 0 || cachedSliderId == 0) {
            final SliderEntry transitionableSlider = sliders.get(0);
            cachedSliderType = transitionableSlider.type;
            cachedSliderId = transitionableSlider.id;
        }
        final int sliderWidth = screenSize.sliderWidth;
        // Every item gets the height of the first slider at slider width; for example, a width of
        // 1080 with a ratio of 0.5 gives 540.
        final int sliderHeight = (int) (sliderWidth * AppHelper.aspectRatio(sliders.get(0)));
        final int imageWidth = screenSize.imageWidth;
        // The ratio is multiplied by width to give height, so an image 720 wide with a ratio of
        // 1.5 is 1080 high.
        final int imageHeight = (int) (AppHelper.aspectRatio(slider) * imageWidth);
        final ImageRequests imageRequests = AppHelper.imageRequests(activity);
        // Entries that match the first entry's id and type stretch to fill the fixed height; all
        // others keep their proportions inside it.
        final boolean sameSliderTypeAndId = position == 0 || (cachedSliderId == slider.id && cachedSliderType == slider.type);
        final ImageView imageView = (ImageView) holder.sliderImage;
        imageView.setVisibility(View.VISIBLE);
        imageView.setScaleType(sameSliderTypeAndId ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_INSIDE);
        imageView.getLayoutParams().height = sliderHeight;
        final int loadWidth;
        final int loadHeight;
        // Example: an image 720 by 360 has a ratio of 2, so loadWidth is the larger of 1080 and
        // 720, which is 1080, and a scale of 1.5 makes loadHeight 540.
        if ((float) imageWidth / imageHeight > 1.0F) {
            // Landscape images are scaled to the slider width
            loadWidth = sliderWidth > imageWidth ? sliderWidth : imageWidth;
            final float scale = (float) sliderWidth / imageWidth;
            loadHeight = (int) (imageHeight * scale);
        } else {
            // Portrait and square images load at their own size; for a square, width and height
            // are equal, so either value serves.
            loadWidth = (float) imageWidth / imageHeight < 1.0F ? imageWidth : imageHeight;
            loadHeight = imageHeight;
        }
        AppHelper.loadSliderImage(imageLoader, imageView, imageRequests, loadWidth, loadHeight, AppHelper.sliderImageUrl(slider, loadWidth, loadHeight));
        // The click listener and its tracking are set again on every bind, because a recycled
        // holder may show a different entry.
        AppHelper.bindSliderClick(holder.sliderImage, tracker, slider);
    }

    @Override
    public SliderEntryViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        final View itemView = LayoutHelper.inflate(viewGroup, R.layout.home_slider_element_view, viewGroup, false);
        return new SliderEntryViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.sliders != null ? this.sliders.size() : 0;
    }

    public class SliderEntryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.slider_image)
        public View sliderImage;

        public SliderEntryViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
