/*
 * Binds the product image holder's background and foreground views to their layout ids, checking
 * that each is an ImageView. Unbind clears both fields, and a second unbind throws.
 */
package com.melretro.app.productdetails;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class ProductImageAdapter$ProductImageViewHolder_ViewBinding implements Unbinder {
    public ProductImageAdapter.ProductImageViewHolder target;

    public ProductImageAdapter$ProductImageViewHolder_ViewBinding(final ProductImageAdapter.ProductImageViewHolder target, final View source) {
        this.target = target;
        // findRequiredViewAsType fails if the id is missing or the view is of another class, and
        // it names the quoted field in the message.
        target.background = Utils.findRequiredViewAsType(source, R.id.product_background, "field 'background'", ImageView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        final ProductImageAdapter.ProductImageViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.background = null;
        target.imageView = null;
    }
}
