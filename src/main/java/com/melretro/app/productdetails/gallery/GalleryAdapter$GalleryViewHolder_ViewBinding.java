/*
 * Looks up the gallery holder's zoomable image view by id, requiring it to be a TouchImageView. On
 * unbind it nulls that field, so the holder no longer holds the view.
 */
package com.melretro.app.productdetails.gallery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ortiz.touchview.TouchImageView;

import de.lorbevik.business.android.aldi_us.R;

public class GalleryAdapter$GalleryViewHolder_ViewBinding implements Unbinder {
    public GalleryAdapter.GalleryViewHolder target;

    public GalleryAdapter$GalleryViewHolder_ViewBinding(final GalleryAdapter.GalleryViewHolder target, final View source) {
        this.target = target;
        target.touchImageView = Utils.findRequiredViewAsType(source, R.id.gallery_image, "field 'touchImageView'", TouchImageView.class);
    }

    @Override
    public void unbind() {
        final GalleryAdapter.GalleryViewHolder target = this.target;
        if (target == null) {
            // A binding can be cleared only once; calling unbind again finds no target and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        else {
            this.target = null;
            target.touchImageView = null;
        }
    }
}
