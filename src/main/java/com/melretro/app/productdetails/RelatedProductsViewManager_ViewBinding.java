/*
 * Binds the related products header and list from the source view into the manager's fields,
 * requiring both to exist and to match their types. unbind nulls them again and throws if the
 * binding was already cleared.
 */
package com.melretro.app.productdetails;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class RelatedProductsViewManager_ViewBinding implements Unbinder {
  private RelatedProductsViewManager target;

  public RelatedProductsViewManager_ViewBinding(RelatedProductsViewManager target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.txt_related_products_header, "field 'headerView'", TextView.class);
    target.listRelatedProducts = Utils.findRequiredViewAsType(source, R.id.list_related_products, "field 'listRelatedProducts'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RelatedProductsViewManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.listRelatedProducts = null;
  }
}
