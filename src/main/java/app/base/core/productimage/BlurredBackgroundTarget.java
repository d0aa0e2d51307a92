/*
 * Glide target for a list row's background view, tied to the row's view holder so that late
 * results can be told apart.
 */
package app.base.core.productimage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/** Puts the blurred image behind the product image; white while loading or when it fails. */
public class BlurredBackgroundTarget extends CustomViewTarget<ImageView, Bitmap> {
    private final RecyclerView.ViewHolder holder;

    public BlurredBackgroundTarget(RecyclerView.ViewHolder holder, ImageView background) {
        super(background);
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // A result that arrives after the holder has left the adapter (NO_POSITION) is dropped, so
        // a removed row gets no stale image.
        if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
            view.setImageBitmap(resource);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        view.setImageResource(android.R.color.white);
    }

    @Override
    protected void onResourceCleared(Drawable placeholder) {
        // When the request is cleared, the old bitmap is replaced as well, so it no longer stays
        // in the view.
        view.setImageResource(android.R.color.white);
    }
}
