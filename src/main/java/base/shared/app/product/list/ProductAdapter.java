/*
 * Returns a new list of only the products the filter helper marks visible, in their original
 * order. The input list is not modified.
 */
package base.shared.app.product.list;

import java.util.ArrayList;
import java.util.List;

import base.shared.app.ui.FilterHelper;
import base.shared.app.ui.helper.SharedStateStore;
import shop.app.core.product.model.Product;

/** The products a list shows, after the filter. */
public class ProductAdapter {
    public final FilterHelper filterHelper;
    public final SharedStateStore sharedState;

    public ProductAdapter(FilterHelper filterHelper, SharedStateStore sharedState) {
        this.filterHelper = filterHelper;
        this.sharedState = sharedState;
    }

    public List<Product> filter(List<Product> products) {
        // An empty input gives an empty list.
        List<Product> visible = new ArrayList<>();
        for (Product product : products) {
            if (filterHelper.isVisible(product)) {
                visible.add(product);
            }
        }
        return visible;
    }
}
