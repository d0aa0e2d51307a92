/*
 * Shows product images in zoomable TouchImageViews, one per RecyclerView item. Each holder gets a
 * touch listener once, when it is created. Binding only loads the URL for its position, centered
 * inside the view, with a fallback drawable. The touch listener decides for each event whether the
 * parent may take the gesture, so pinching and panning inside a zoomed image are not taken by the
 * list.
 */
package com.melretro.app.productdetails.gallery;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ortiz.touchview.TouchImageView;

import de.lorbevik.business.android.aldi_us.R;

import runtime.container.AppContainer;

import app.base.core.imaging.loader.ImageOptions;
import app.base.core.imaging.loader.ImageTransition;
import com.melretro.app.utils.image.ImageLoader;
import app.support.view.layout.LayoutHelper;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {
    public final List<String> imageUrls;
    public ImageLoader imageLoader;
    public final Activity activity;

    public GalleryAdapter(final Activity activity, final List<String> imageUrls) {
        this.imageLoader = AppContainer.component.imageLoader();
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final GalleryViewHolder holder = new GalleryViewHolder(LayoutHelper.inflate(parent, R.layout.gallery_item, parent, false));
        // The listener is set here rather than in onBindViewHolder because it depends only on the
        // parent, so recycled holders keep it.
        holder.touchImageView.setOnTouchListener((v, event) -> GalleryViewHolder.onGalleryTouch(parent, v, event));
        return holder;
    }

    @Override
    public void onBindViewHolder(final GalleryViewHolder holder, final int position) {
        final String imageUrl = this.imageUrls.get(position);
        final ImageOptions options = new ImageOptions(imageUrl);
        options.transition = ImageTransition.DEFAULT_CROSS_FADE;
        options.errorDrawable = R.drawable.ic_aldi_logo_fallback_missing_product_image;
        options.placeholderDrawable = R.drawable.ic_aldi_logo_fallback_missing_product_image;
        // CENTER_INSIDE keeps the whole image visible and never scales it up before the user
        // zooms.
        options.scaleType = ImageView.ScaleType.CENTER_INSIDE;
        this.imageLoader.load(this.activity, holder.touchImageView, options);
    }

    @Override
    public int getItemCount() {
        return (this.imageUrls != null) ? this.imageUrls.size() : 0;
    }

    public class GalleryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gallery_image)
        public TouchImageView touchImageView;

        public GalleryViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        // Keeps the parent from intercepting gestures while the image is pinched or can still be panned both ways
        public static boolean onGalleryTouch(final ViewGroup parent, final View view, final MotionEvent event) {
            // If the view can scroll horizontally in both directions, the image is zoomed and not
            // at either edge; at an edge, the parent may take the swipe.
            if (event.getPointerCount() >= 2 || (view.canScrollHorizontally(1) && view.canScrollHorizontally(-1))) {
                switch (event.getAction()) {
                    // 0 is ACTION_DOWN and 2 is ACTION_MOVE; both claim the gesture for the image.
                    case 0:
                    case 2: {
                        parent.requestDisallowInterceptTouchEvent(true);
                        return false;
                    }
                    // 1 is ACTION_UP, which hands interception back to the parent for the next
                    // gesture.
                    case 1: {
                        parent.requestDisallowInterceptTouchEvent(false);
                        break;
                    }
                }
            }
            // Returning false here lets the image view handle the event itself, including ACTION_UP
            // and every event outside the condition above.
            return false;
        }

    }
}
