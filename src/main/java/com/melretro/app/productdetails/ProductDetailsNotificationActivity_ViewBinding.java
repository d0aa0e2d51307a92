/*
 * Binds the loading view, the product pager and the swipe content of
 * `ProductDetailsNotificationActivity` from a root view, and nulls them on `unbind`.
 * `swipeContent` is looked up as a `ViewGroup`. `unbind` may run only once, because the stored
 * target is cleared and a repeat call throws `IllegalStateException`.
 */
package com.melretro.app.productdetails;

import android.view.View;
import android.view.ViewGroup;

import b.s.a.f_2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class ProductDetailsNotificationActivity_ViewBinding implements Unbinder {
    private ProductDetailsNotificationActivity target;

    public ProductDetailsNotificationActivity_ViewBinding(ProductDetailsNotificationActivity target, View source) {
        this.target = target;

        target.loadingView = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");
        // The view at this id must be of the `f_2` type; a view of another type fails the lookup.
        target.productViewPager = Utils.findRequiredViewAsType(source, R.id.product_view_pager, "field 'productViewPager'", f_2.class);
        target.swipeContent = Utils.findRequiredViewAsType(source, R.id.swipe_content, "field 'swipeContent'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        ProductDetailsNotificationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.loadingView = null;
        target.productViewPager = null;
        target.swipeContent = null;
    }
}
