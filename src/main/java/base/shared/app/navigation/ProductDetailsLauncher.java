/*
 * Makes a product the current one of the shared product list, then starts the details swipe
 * screen.
 */
package base.shared.app.navigation;

import android.app.Activity;
import android.content.Intent;

import com.melretro.app.productdetails.ProductDetailsSwipeActivity;

import shop.app.core.details.ProductListSource;
import shop.app.core.product.model.Product;
import shop.app.core.productlist.model.ProductList;

/** Opens the details pager on a product of the shared list. */
public class ProductDetailsLauncher {
    private final ProductListSource listSource;

    public ProductDetailsLauncher(ProductListSource listSource) {
        this.listSource = listSource;
    }

    /** Makes the product the current one of the shared list. */
    public void select(Product product) {
        ProductList list = listSource.getProductList();
        if (list != null) {
            // A product not in the list has index -1, which is clamped to 0, so position 0 is set.
            // With no list, nothing is set, but launch still starts the screen.
            int index = list.products.indexOf(product);
            listSource.setProductList(list, Math.max(index, 0));
        }
    }

    public void launch(Activity activity, Product product) {
        select(product);
        activity.startActivity(new Intent(activity, ProductDetailsSwipeActivity.class));
    }
}
