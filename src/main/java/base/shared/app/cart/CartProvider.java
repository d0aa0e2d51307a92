/*
 * Adds one unit of a product to the shopping list through the repository. It returns a Completable
 * that does nothing until the caller subscribes.
 */
package base.shared.app.cart;

import base.shared.app.shoppinglist.ShoppingListRepository;
import io.reactivex.rxjava3.core.Completable;
import shop.app.core.product.model.Product;

/** Puts products into the shopping list (the app's cart). */
public class CartProvider {
    private final ShoppingListRepository repository;

    public CartProvider(ShoppingListRepository repository) {
        this.repository = repository;
    }

    public Completable add(Product product) {
        // The quantity is fixed at 1, and the false flag is passed as is.
        return repository.addProduct(product, 1, false);
    }
}
