/*
 * Pairs a context with the blur radius to use for a product image.
 */
package app.base.core.productimage;

import android.content.Context;

public class ImageParams {
    public final Context context;
    public final int blurRadius;

    public ImageParams(Context context, int blurRadius) {
        this.context = context;
        this.blurRadius = blurRadius;
    }
}
