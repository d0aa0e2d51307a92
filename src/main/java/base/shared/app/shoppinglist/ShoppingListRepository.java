/*
 * Runs shopping-list changes on the store as lazy Rx sources. Nothing happens until subscription,
 * and store exceptions arrive as onError.
 */
package base.shared.app.shoppinglist;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import shop.app.core.product.model.Product;

public class ShoppingListRepository {
    public final ShoppingListStore store;

    public ShoppingListRepository(ShoppingListStore store) {
        this.store = store;
    }

    /** Adds the product, or takes it off when it is on the list. */
    public Single<ShoppingListResult> toggleEntry(Product product) {
        return Single.fromCallable(() -> {
            // The check and the change are separate store calls, each taking the store's lock on
            // its own. A product that is not on the list goes on with quantity 1.
            if (store.quantity(product.productId) > 0) {
                store.remove(product.productId);
                return new ShoppingListResult(false);
            }
            store.add(product, 1);
            return new ShoppingListResult(true);
        });
    }

    /** Adds the quantity; with replace the old quantity is dropped first. */
    public Completable addProduct(Product product, int quantity, boolean replace) {
        return Completable.fromAction(() -> {
            if (replace) {
                // Removing first makes add insert a fresh row. Example: with 2 stored, adding 3
                // gives 5 without replace, and a new row holding 3 with replace.
                store.remove(product.productId);
            }
            store.add(product, quantity);
        });
    }
}
