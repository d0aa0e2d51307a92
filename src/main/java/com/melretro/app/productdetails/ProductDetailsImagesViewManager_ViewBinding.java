/*
 * Binds the image view manager's seven view fields from a root view by resource id, and clears
 * them again on `unbind`. The constructor looks up each view through `Utils`, passing the field
 * name for its error message. `unbind` nulls the fields and the stored target, so a second
 * `unbind` throws `IllegalStateException`.
 */
package com.melretro.app.productdetails;

import android.view.View;
import android.widget.ImageView;

import b.s.a.f_2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretro.app.utils.view.CirclePageIndicator;

import de.lorbevik.business.android.aldi_us.R;

public class ProductDetailsImagesViewManager_ViewBinding implements Unbinder {
    private ProductDetailsImagesViewManager target;

    public ProductDetailsImagesViewManager_ViewBinding(ProductDetailsImagesViewManager target, View source) {
        this.target = target;

        // `findRequiredView` fills the plain `View` fields, while `findRequiredViewAsType` fills
        // fields with a narrower type: the two `ImageView`s, the pager and the indicator.
        target.productImageContainer = Utils.findRequiredView(source, R.id.A3_product_image_container, "field 'productImageContainer'");
        target.productImageNext = Utils.findRequiredViewAsType(source, R.id.A3_product_next_image, "field 'productImageNext'", ImageView.class);
        target.productImagePrev = Utils.findRequiredViewAsType(source, R.id.A3_product_prev_image, "field 'productImagePrev'", ImageView.class);
        target.productImageViewPager = Utils.findRequiredViewAsType(source, R.id.A3_product_image, "field 'productImageViewPager'", f_2.class);
        target.productNext = Utils.findRequiredView(source, R.id.A3_product_next, "field 'productNext'");
        target.productPageIndicator = Utils.findRequiredViewAsType(source, R.id.A3_product_page_indicator, "field 'productPageIndicator'", CirclePageIndicator.class);
        target.productPrev = Utils.findRequiredView(source, R.id.A3_product_prev, "field 'productPrev'");
    }

    @Override
    public void unbind() {
        ProductDetailsImagesViewManager target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes `unbind` one-shot, since any later call hits the null
        // check above.
        this.target = null;

        target.productImageContainer = null;
        target.productImageNext = null;
        target.productImagePrev = null;
        target.productImageViewPager = null;
        target.productNext = null;
        target.productPageIndicator = null;
        target.productPrev = null;
    }
}
