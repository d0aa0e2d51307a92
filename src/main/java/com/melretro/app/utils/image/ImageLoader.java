/*
 * Loads images into ImageViews with Glide. The one-argument load is tied to the view. The
 * request-based loads pass an ImageRequest or ImageOptions into one private method tied to the
 * activity, which applies the scale type, placeholder, error image and optional cross-fade.
 * ImageRequest is a mutable builder whose setters return itself.
 */
package com.melretro.app.utils.image;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.base.core.imaging.loader.ImageOptions;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads images into views through Glide (and so through the app's Glide module). */
public class ImageLoader {

    public void load(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    // Loads with placeholder, error image, scale type and transition

    public enum ImageTransition {
        DEFAULT_CROSS_FADE,
        FADE_IN
    }

    public static class ImageRequest {
        public final String url;
        public ImageTransition transition;
        /**
         * placeholder and fallback default to 0, which the private load treats as no resource.
         */
        public int placeholder;
        public int fallback;
        public ImageView.ScaleType scaleType;

        public ImageRequest(String url) {
            this.url = url;
        }

        public ImageRequest setTransition(ImageTransition transition) {
            this.transition = transition;
            return this;
        }

        public ImageRequest setPlaceholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public ImageRequest setFallback(int fallback) {
            this.fallback = fallback;
            return this;
        }

        public ImageRequest setScaleType(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }
    }

    public void load(Activity activity, ImageView view, ImageRequest request) {
        // Only whether a transition is set is passed on; either enum value produces the
        // cross-fade.
        load(activity, view, request.url, request.placeholder, request.fallback, request.scaleType, request.transition != null);
    }

    public void load(Activity activity, ImageView view, ImageOptions options) {
        load(activity, view, options.url, options.placeholderDrawable, options.errorDrawable, options.scaleType,
                options.transition != null);
    }

    private void load(Activity activity, ImageView view, String url, int placeholder, int error,
                      ImageView.ScaleType scaleType, boolean crossFade) {
        // Glide refuses to start a load for a destroyed activity by throwing, so such a request is
        // skipped here.
        if (activity.isDestroyed()) {
            return;
        }
        if (scaleType != null) {
            view.setScaleType(scaleType);
        }
        RequestBuilder<Drawable> request = Glide.with(activity).load(url);
        // The placeholder also serves as Glide's fallback, which Glide shows when the URL is null.
        if (placeholder != 0) {
            request = request.placeholder(placeholder).fallback(placeholder);
        }
        // The error drawable replaces the image when the load fails.
        if (error != 0) {
            request = request.error(error);
        }
        if (crossFade) {
            request = request.transition(DrawableTransitionOptions.withCrossFade());
        }
        request.into(view);
    }
}
