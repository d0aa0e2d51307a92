/*
 * Pairs a server product with its list, so the mapper takes the list id, title and offer date from
 * the list, not from the product's containing lists.
 */
package shop.app.core.product.model;

import com.melretro.app.webservice.model.product.ProductListWeb;
import com.melretro.app.webservice.model.product.ProductWeb;

/** A product from the server and the list it was read from (null when fetched alone). */
public class ProductWebInput {
    public final ProductWeb productWeb;
    public final ProductListWeb list;

    public ProductWebInput(ProductWeb productWeb, ProductListWeb list) {
        this.productWeb = productWeb;
        this.list = list;
    }
}
