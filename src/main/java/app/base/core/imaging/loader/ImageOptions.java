/*
 * Carries a URL plus optional display settings; until a caller fills them, the ints stay 0 and the
 * references null.
 */
package app.base.core.imaging.loader;

import android.widget.ImageView;

/** What to load into an image view and how. */
public class ImageOptions {
    public final String url;
    public ImageTransition transition;
    public int errorDrawable;
    public int placeholderDrawable;
    public ImageView.ScaleType scaleType;

    public ImageOptions(String url) {
        this.url = url;
    }
}
