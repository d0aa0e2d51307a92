/*
 * Fixed references to one list's products and texts, as built by the list service; the products
 * list itself is the one passed in and can still change.
 */
package shop.app.core.productlist.model;

import java.util.List;

import shop.app.core.product.model.Product;

/** The products of one list, with the list's id, title and note. */
public class ProductList {
    public final List<Product> products;
    public final String listId;
    public final String title;
    public final String note;

    public ProductList(List<Product> products, String listId, String title, String note) {
        this.products = products;
        this.listId = listId;
        this.title = title;
        this.note = note;
    }
}
