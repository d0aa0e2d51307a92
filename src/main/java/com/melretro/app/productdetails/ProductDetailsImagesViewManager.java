/*
 * Shows a product's image URLs in a paging view with a page indicator and previous/next controls.
 * `bind` must run first: it binds the views through ButterKnife and stores the image loader and
 * callback, which `setProduct` then passes through `showImages` into a new `ProductImagesAdapter`.
 * With no URLs the whole image container is hidden. With one URL the indicator is hidden and both
 * arrows stay invisible. With two or more, arrow visibility follows `currentPosition` and the
 * controls page the view by one. `release` unbinds the views, after which the bound fields are
 * null.
 */
package com.melretro.app.productdetails;

import android.view.View;
import android.widget.ImageView;

import b.s.a.f_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melretro.app.HostActivity;
import com.melretro.app.data.model.Product;
import com.melretro.app.utils.view.CirclePageIndicator;

import de.lorbevik.business.android.aldi_us.R;

import java.util.List;

class ProductDetailsImagesViewManager {

    @BindView(R.id.A3_product_image_container)
    View productImageContainer;
    @BindView(R.id.A3_product_prev_image)
    ImageView productImagePrev;
    @BindView(R.id.A3_product_next_image)
    ImageView productImageNext;
    @BindView(R.id.A3_product_page_indicator)
    CirclePageIndicator productPageIndicator;
    @BindView(R.id.A3_product_prev)
    View productPrev;
    @BindView(R.id.A3_product_next)
    View productNext;

    @BindView(R.id.A3_product_image)
    f_2 productImageViewPager;

    private Product product;
    private Unbinder unbinder;
    private ProductImageCallback callback;
    HostActivity imageLoader;
    /**
     * Page index handed to the pager as its starting item when an adapter is set, and used to pick
     * which arrows show; it starts at 0.
     */
    int currentPosition;

    private void setCurrentPosition(int position) {
        currentPosition = position;
    }

    /**
     * Position 0 hides previous and shows next; the last page (the adapter's `a()` minus one)
     * shows previous and hides next through the early return; any other page shows both. For
     * example, with an `a()` of 3, position 2 shows only previous and position 1 shows both.
     */
    final void updatePrevNextVisibility() {
        if (currentPosition == 0) {
            productImagePrev.setVisibility(View.INVISIBLE);
        } else {
            if (productImageViewPager.getAdapter() != null && currentPosition == productImageViewPager.getAdapter().a() - 1) {
                productImagePrev.setVisibility(View.VISIBLE);
                productImageNext.setVisibility(View.INVISIBLE);
                return;
            }
            productImagePrev.setVisibility(View.VISIBLE);
        }
        productImageNext.setVisibility(View.VISIBLE);
    }

    private void configureNavigation(Product product) {
        // Fewer than two URLs leaves nothing to page to, so both arrows are hidden and no click or
        // page-change listeners are attached.
        if (product.getImageUrls() == null || product.getImageUrls().size() < 2) {
            productImagePrev.setVisibility(View.INVISIBLE);
            productImageNext.setVisibility(View.INVISIBLE);
        } else {
            updatePrevNextVisibility();
            productNext.setOnClickListener(v -> productImageViewPager.setCurrentItem(productImageViewPager.getCurrentItem() + 1));
            productPrev.setOnClickListener(v -> productImageViewPager.setCurrentItem(productImageViewPager.getCurrentItem() - 1));
            productPageIndicator.setOnPageChangeListener(new ProductImagePageListener(this, product));
        }
    }

    private void showImages() {
        List<String> urls = product.getImageUrls();
        if (urls != null && urls.size() > 0) {
            productImageViewPager.setAdapter(new ProductImagesAdapter(imageLoader, callback, urls, product));
            // Applies `currentPosition` to the freshly set adapter before the indicator is
            // attached to the pager.
            productImageViewPager.setCurrentItem(currentPosition);
            productPageIndicator.setViewPager(productImageViewPager);
            if (urls.size() < 2) productPageIndicator.setVisibility(View.GONE);
            configureNavigation(product);
        } else {
            productImageContainer.setVisibility(View.GONE);
        }
    }

    void release() {
        productImagePrev.setOnClickListener(null);
        productImageNext.setOnClickListener(null);
        unbinder.unbind();
    }

    public void bind(HostActivity imageLoader, View view, ProductImageCallback callback) {
        this.unbinder = ButterKnife.bind(this, view);
        this.imageLoader = imageLoader;
        this.callback = callback;
    }

    public void setProduct(Product product) {
        this.product = product;
        showImages();
    }
}
