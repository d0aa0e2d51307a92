/*
 * Connects the shopping list store with the list and edit screens. Reads run on an RxJava io
 * thread and report to the attached EditViewContract on the main thread. Deletes, toggles,
 * reorders and clearing call the store on the caller's thread and report at once. Loading gives
 * each stored row its product, taken from ProductStore or built from the row. Prices come from one
 * product API request per id, read through the mapper. The call order is attach, then pause or
 * detach, which cancel pending loads through one CompositeDisposable; section expansion flags are
 * read from SharedPreferences.
 */
package com.melretro.app.shoppinglist;

import android.content.SharedPreferences;

import com.melretro.app.data.model.Price;
import com.melretro.app.shoppinglist.model.ShoppingListItem;

import base.shared.app.shoppinglist.ShoppingListStore;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shop.app.core.network.ProductApiProvider;
import shop.app.core.product.ProductStore;
import shop.app.core.product.model.Product;
import shop.app.core.product.model.ProductMapper;
import shop.app.core.product.model.ProductWebInput;

/** Loads and changes the stored shopping list and fetches its products' prices from the server. */
public class EditPresenter {
    /**
     * Expansion flags are keyed by this prefix plus the section title, e.g. title Dairy reads
     * shoppinglist.expanded.Dairy, so two sections with one title share a flag.
     */
    private static final String EXPANDED_PREFIX = "shoppinglist.expanded.";

    private final ShoppingListStore store;
    private final ProductStore productStore;
    private final ProductApiProvider api;
    private final ProductMapper productMapper;
    private final SharedPreferences preferences;
    /**
     * Holds the running loads; clear() disposes them but leaves the container usable, so loads can
     * be added again after pause or detach.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null before attach and after detach; the asynchronous results check it, the synchronous
     * methods do not.
     */
    private EditViewContract view;

    public EditPresenter(ShoppingListStore store, ProductStore productStore, ProductApiProvider api,
                         ProductMapper productMapper, SharedPreferences preferences) {
        this.store = store;
        this.productStore = productStore;
        this.api = api;
        this.productMapper = productMapper;
        this.preferences = preferences;
    }

    public void attach(EditViewContract view) {
        // The view is set before loading so the result has somewhere to go.
        this.view = view;
        loadItems();
    }

    public void detach() {
        disposables.clear();
        view = null;
    }

    public void pause() {
        // Cancels pending loads but keeps the view; a cancelled load never reports, so the screen
        // has to call loadItems again.
        disposables.clear();
    }

    /** Reads the list off the main thread; the view hears it on the main thread. */
    public void loadItems() {
        disposables.add(Single.fromCallable(() -> {
                    List<ShoppingListItem> items = store.loadAll();
                    for (ShoppingListItem item : items) {
                        attachProduct(item);
                    }
                    return items;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    if (view != null) {
                        view.onItemsLoaded(items);
                    }
                }));
    }

    /** The stored product, or one made of the row's own fields. */
    private void attachProduct(ShoppingListItem item) {
        // Custom rows are left with whatever product they already hold.
        if (item.isCustom()) {
            return;
        }
        Product product = productStore.findByProductId(item.productId);
        // Not in the product store: a product is built from the row's id, title and subtitle, so
        // every non-custom row ends up with a product.
        if (product == null) {
            product = new Product();
            product.productId = item.productId;
            product.title = item.title;
            product.sectionHeaderTitle = item.subtitle;
            product.listTitle = item.subtitle;
        }
        item.product = product;
    }

    public void deleteItem(ShoppingListItem item) {
        // A RuntimeException from the store reports onDeleteError and skips onItemRemoved; the
        // view is not null-checked here, so it must be attached.
        try {
            store.delete(item);
        } catch (RuntimeException e) {
            view.onDeleteError();
            return;
        }
        view.onItemRemoved(item);
    }

    public void deleteItems(List<ShoppingListItem> items) {
        // Stops at the first failure: for a, b, c with b failing, a stays deleted, c stays stored,
        // and only onDeleteFailed is reported.
        try {
            for (ShoppingListItem item : items) {
                store.delete(item);
            }
        } catch (RuntimeException e) {
            view.onDeleteFailed();
            return;
        }
        view.onItemsChanged();
    }

    public void toggleDone(ShoppingListItem item) {
        // The flipped row is stored with position 0 on the calling thread before the view is told
        // to place it.
        item.setDone(!item.isDone());
        item.setPosition(0);
        store.update(item);
        view.onItemPlaced(item);
    }

    public void clearAll() {
        // Deletes synchronously, then reloads, so the view receives the now empty list through
        // onItemsLoaded.
        store.deleteAll();
        loadItems();
    }

    /** Saves the new order of a section's items. */
    public void saveOrder(List<ShoppingListItem> items) {
        // Positions become the list indices, e.g. x, y, z get 0, 1, 2, with one store update per
        // item.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setPosition(i);
            store.update(items.get(i));
        }
    }

    /** Prices by product id; a product the server does not know is left out. */
    public void fetchPrices(List<String> productIds) {
        // Requests run one after another on the io thread, one call per id.
        disposables.add(Single.fromCallable(() -> {
                    Map<String, Price> prices = new HashMap<>();
                    // The loop runs over a copy taken when the background work starts.
                    for (String id : new ArrayList<>(productIds)) {
                        // A failure or a null price for one id drops only that id and the loop
                        // goes on, so the map may hold fewer entries than the list.
                        try {
                            Price price = productMapper.map(new ProductWebInput(api.getProduct(id, 1), null)).getPrice();
                            if (price != null) {
                                prices.put(id, price);
                            }
                        } catch (Exception unknown) {
                            // stays without a price
                        }
                    }
                    return prices;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(prices -> {
                    if (view != null) {
                        view.onPricesLoaded(prices);
                    }
                }, error -> {
                    if (view != null) {
                        view.onPricesLoaded(new HashMap<>());
                    }
                }));
    }

    public void loadPrices(List<String> productIds) {
        fetchPrices(productIds);
    }

    public boolean isExpanded(String title, boolean defaultValue) {
        // Returns defaultValue when no flag is stored; nothing in this class writes these keys.
        return preferences.getBoolean(EXPANDED_PREFIX + title, defaultValue);
    }

    public boolean isSectionExpanded(String title, boolean defaultValue) {
        return isExpanded(title, defaultValue);
    }
}
