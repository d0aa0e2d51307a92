package app.core.main.storefinder.feature.presentation.search.list;

import app.core.main.common.data.store.model.Store;

/** A tap on a found store. */
public class SearchListener {

    public interface Callback {
        default void onStoreSelected(Store store) {
        }
    }

    public final Callback callback;

    public SearchListener(Callback callback) {
        this.callback = callback;
    }

    public void onStoreClicked(Store store) {
        callback.onStoreSelected(store);
    }
}
