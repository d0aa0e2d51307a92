/*
 * Only a null product or a null title hides a product; nothing else about it is checked.
 */
package base.shared.app.ui;

import shop.app.core.product.model.Product;

/** Which products a list shows: those with a title. */
public class FilterHelper {

    public boolean isVisible(Product product) {
        return product != null && product.title != null;
    }
}
