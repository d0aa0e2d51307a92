/*
 * Shows a product's related products as a header and a list of inflated rows, or hides both when
 * there are none. bindViews must run before onRelatedProductsChanged, since it sets the activity
 * used for inflation and binds the two views. Each render rebuilds the rows with a new item
 * builder. clear drops the click listener and recycle releases the latest builder.
 */
package com.melretro.app.productdetails;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.data.model.Product;
import com.melretro.app.product.view.ProductListItemBuilder;
import com.melretro.app.productlist.ProductListView;
import com.melretro.app.utils.AdapterLifecycle;

import de.lorbevik.business.android.aldi_us.R;

import java.util.List;

/**
 * Manages the Related Products section in the Product Details view.
 */

class RelatedProductsViewManager implements AdapterLifecycle {

  interface OnRelatedProductClickListener extends ProductListView.ProductClickListener {
    void onRelatedProductClick(Product product);
  }

  private OnRelatedProductClickListener listener;

  @BindView(R.id.list_related_products)
  LinearLayout listRelatedProducts;

  @BindView(R.id.txt_related_products_header)
  TextView headerView;

  private Activity activity;

  private ProductListItemBuilder itemBuilder;

  public void bindViews(Activity activity, ViewGroup root,
      OnRelatedProductClickListener listener) {
    this.activity = activity;
    ButterKnife.bind(this, root);
    this.listener = listener;
  }

  /**
   * Accepts null, so the method does nothing for a view that bindViews has not bound.
   */
  private void setViewVisible(View view, boolean show) {
    if (view == null) {
      return;
    }
    view.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  /**
   * Hides or displays the related products section depending on whether the product has related
   * products.
   */
  public void onRelatedProductsChanged(ProductDetailsState state) {
    final Product product = state.getProduct();
    final boolean hasRelatedProducts = hasRelatedProducts(product);

    setViewVisible(headerView, hasRelatedProducts);
    setViewVisible(listRelatedProducts, hasRelatedProducts);

    if (hasRelatedProducts) {
      setHeaderTitle();
      renderProducts(product.getRelatedProducts());
    }
  }

  boolean hasRelatedProducts(Product product) {
    // A null product, a null list or an empty list all count as having no related products.
    return product != null && product.getRelatedProducts() != null
        && product.getRelatedProducts().size() != 0;
  }

  /**
   * Renders a list of products if needed.
   */
  private void renderProducts(List<Product> products) {
    // A new builder is made on every render, so recycle and clear act only on the most recent one.
    itemBuilder = new ProductListItemBuilder(activity, listener);

    // Old rows are removed first so that rendering the same product again does not duplicate rows.
    listRelatedProducts.removeAllViews();
    if (products == null) {
      return;
    }

    for (int i = 0; i < products.size(); i++) {
      final Product product = products.get(i);
      // Inflated with the list as parent for its layout params but not attached, then added
      // explicitly below.
      final ViewGroup item = (ViewGroup) activity.getLayoutInflater()
          .inflate(R.layout.product_list_item, listRelatedProducts, false);

      itemBuilder.bindProduct(item, product);
      item.setOnClickListener(
          v -> {
            // The listener field is read at click time, so rows rendered earlier do nothing once
            // clear has nulled it.
            if (listener != null) {listener.onRelatedProductClick(product);}
          });

      listRelatedProducts.addView(item);
    }
  }

  @Override
  public void recycle() {
    if (itemBuilder != null) {
      itemBuilder.release();
    }
  }

  private void setHeaderTitle() {
    headerView.setText(R.string.PRODUCT_DETAIL_RELATED_PRODUCTS_TITLE);
  }

  void clear() {
    listener = null;
    if (itemBuilder != null) {
      itemBuilder.clearClickListener();
    }
  }
}
