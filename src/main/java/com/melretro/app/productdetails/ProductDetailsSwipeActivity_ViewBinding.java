/*
 * Binds `ProductDetailsSwipeActivity`'s loading view and swipe content as plain `View`s from a
 * root view, and nulls both on `unbind`. Only the first `unbind` succeeds; the cleared target
 * makes any later call throw `IllegalStateException`.
 */
package com.melretro.app.productdetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class ProductDetailsSwipeActivity_ViewBinding implements Unbinder {
    private ProductDetailsSwipeActivity target;

    public ProductDetailsSwipeActivity_ViewBinding(ProductDetailsSwipeActivity target, View source) {
        this.target = target;

        target.loadingView = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");
        // `swipeContent` is taken as an untyped `View` here, unlike the `ViewGroup` lookup in the
        // notification activity's binding.
        target.swipeContent = Utils.findRequiredView(source, R.id.swipe_content, "field 'swipeContent'");
    }

    @Override
    public void unbind() {
        ProductDetailsSwipeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.loadingView = null;
        target.swipeContent = null;
    }
}
