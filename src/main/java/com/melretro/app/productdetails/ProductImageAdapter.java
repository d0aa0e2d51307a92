/*
 * Feeds a product's image URLs into a RecyclerView of pages. Binding loads each URL into the
 * foreground view through the app image loader. When a resource flag allows it, it also loads a
 * blurred copy through Glide into the background view. Tapping an image records an analytics event
 * and opens GalleryActivity with the URL list and the tapped position. The loader and tracker are
 * taken from the app container when the adapter is built.
 */
package com.melretro.app.productdetails;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.productdetails.gallery.GalleryActivity;

import de.lorbevik.business.android.aldi_us.R;

import runtime.container.AppContainer;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.melretro.app.utils.image.ImageLoader;

import app.shared.core.BaseActivity;
import internal.app.common.tracking.AnalyticsTracker;
import shop.app.core.tracking.ScreenViewEvent;
import app.base.core.imaging.loader.ImageOptions;
import app.base.core.imaging.loader.ImageTransition;
import app.base.core.imaging.transform.BlurTransformation;
import shop.app.core.product.model.Product;
import app.base.core.productimage.BlurredBackgroundTarget;
import app.base.core.productimage.ImageParams;
import app.support.view.layout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class ProductImageAdapter extends RecyclerView.Adapter<ProductImageAdapter.ProductImageViewHolder> {
    public final ImageParams imageParams;
    public ImageLoader imageLoader;
    public final List<String> imageUrls;
    public final BaseActivity context;
    public final Product productInfo;
    public AnalyticsTracker tracker;

    public ProductImageAdapter(final BaseActivity context, final ImageParams imageParams, final List<String> imageUrls, final Product productInfo) {
        // Both come from the app-wide component, so that component has to be set up before this
        // adapter is built.
        this.imageLoader = AppContainer.component.imageLoader();
        this.tracker = AppContainer.component.analyticsTracker();
        this.context = context;
        this.imageParams = imageParams;
        this.imageUrls = imageUrls;
        this.productInfo = productInfo;
    }

    @Override
    public ProductImageViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new ProductImageViewHolder(LayoutHelper.inflate(parent, R.layout.image_view_pager_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ProductImageViewHolder holder, final int position) {
        final String imageUrl = this.imageUrls.get(position);
        // The flag is read from imageParams.context's resources, while Glide runs against the
        // activity; a null URL always falls back to a white background.
        if (imageUrl != null && this.imageParams.context.getResources().getBoolean(R.bool.show_blurred_background)) {
            final RequestBuilder<Bitmap> request = Glide.with(this.context).asBitmap();
            // The blur radius comes from imageParams, and BlurredBackgroundTarget receives the
            // holder along with the view it paints.
            request.load(imageUrl).transform(new BlurTransformation(this.imageParams.blurRadius)).into(new BlurredBackgroundTarget(holder, holder.background));
        }
        else {
            // Setting white here also replaces whatever a recycled holder showed before.
            holder.background.setImageResource(android.R.color.white);
        }
        final ImageOptions options = new ImageOptions(imageUrl);
        options.transition = ImageTransition.DEFAULT_CROSS_FADE;
        // The same fallback drawable is used while loading and on failure, so a missing image
        // looks the same as one that is still loading.
        options.errorDrawable = R.drawable.ic_aldi_logo_fallback_missing_product_image;
        options.placeholderDrawable = R.drawable.ic_aldi_logo_fallback_missing_product_image;
        this.imageLoader.load(this.context, holder.imageView, options);
        // The listener captures the position given at bind time and is replaced on each rebind.
        holder.imageView.setOnClickListener(v -> holder.onImageClick(position, v));
    }

    @Override
    public int getItemCount() {
        return (this.imageUrls != null) ? this.imageUrls.size() : 0;
    }

    public class ProductImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_background)
        public ImageView background;
        @BindView(R.id.product_image)
        public ImageView imageView;

        public ProductImageViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onImageClick(final int position, final View view) {
            // The category and action come from string resources and the label from the product,
            // and the event is recorded before the gallery opens.
            ProductImageAdapter.this.tracker.trackEvent(ProductImageAdapter.this.context.getString(R.string.tracking_category_product_details), ProductImageAdapter.this.context.getString(R.string.tracking_action_show_imageviewer), ProductImageAdapter.this.productInfo.trackingLabel);
            final ScreenViewEvent viewTracking = new ScreenViewEvent(ProductImageAdapter.this.context.getString(R.string.tracking_category_imageviewer));
            final Intent intent = new Intent(ProductImageAdapter.this.context, GalleryActivity.class);
            intent.putExtra("intent.extra.viewtracking", viewTracking);
            // putStringArrayListExtra takes an ArrayList, so the URLs are copied into one,
            // whatever type the list has.
            intent.putStringArrayListExtra("image_urls", new ArrayList<>(ProductImageAdapter.this.imageUrls));
            intent.putExtra("position", position);
            ProductImageAdapter.this.context.startActivity(intent);
        }
    }
}
