/*
 * Drives the store list sheet. setStores keeps the list and installs a fresh adapter, while show
 * and hide toggle the sheet. collapse shows the sheet again, scrolled to the last selected row,
 * and reports the list screen. A tap on a row goes to storeClickListener with that store and its
 * position. Calling show before setStores gives the no-results title, because stores is still
 * null.
 */
package shared.app.core.storefinder.clean.presentation.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melretro.app.storefinder.clean.presentation.StoreFeaturesController;

import java.util.Collections;
import java.util.List;

import app.core.main.common.data.store.model.Store;
import de.lorbevik.business.android.aldi_us.R;
import shared.app.core.databinding.StorefinderOverviewActivityBinding;
import shared.app.core.storefinder.clean.presentation.StoreClickListener;

/** The list sheet: the loaded stores, a tap opens one. */
public class StoreListController {

    /**
     * Receives the list screen's title resource and whether to track it; collapse always passes
     * true.
     */
    public interface Listener {
        void onListShown(int titleRes, boolean track);
    }

    public final Context context;
    public final Listener host;
    public final View listLayout;
    public final TextView titleView;
    public final RecyclerView recyclerView;
    public final StoreListPresenter presenter = new StoreListPresenter(this);
    /**
     * May stay null; the adapter's click handler then ignores taps.
     */
    public StoreClickListener storeClickListener;
    /**
     * The row that collapse scrolls to; -1 means none, and reset sets it back to -1.
     */
    public int selectedIndex = -1;
    /**
     * Null until setStores runs, which isAttached reports as not yet loaded.
     */
    private List<Store> stores;

    public StoreListController(Listener host, StorefinderOverviewActivityBinding binding, Context uiContext) {
        this.host = host;
        context = uiContext;
        listLayout = binding.bottomSheetList;
        titleView = binding.sectionHeaderItemLayout.getRoot();
        recyclerView = binding.listStores;
        recyclerView.setLayoutManager(new LinearLayoutManager(uiContext));
    }

    public void setStores(List<Store> stores) {
        this.stores = stores;
        recyclerView.setAdapter(new Adapter(stores));
    }

    public void reset() {
        selectedIndex = -1;
        recyclerView.scrollToPosition(0);
    }

    public boolean isAttached() {
        return stores != null;
    }

    public boolean isVisible() {
        return listLayout.getVisibility() == View.VISIBLE;
    }

    public void show(boolean filterAvailable, boolean deepLinking) {
        listLayout.setVisibility(View.VISIBLE);
        // A null list and an empty list both get the no-results title, e.g. after
        // setStores(emptyList).
        titleView.setText(stores == null || stores.isEmpty()
                ? R.string.STORELOCATOR_SEARCH_NO_RESULTS : R.string.STORELOCATOR_SEARCH_RESULTSLIST_TITLE);
    }

    public void hide() {
        listLayout.setVisibility(View.GONE);
    }

    public void collapse(boolean filterAvailable) {
        show(filterAvailable, false);
        // Skipped at -1, so the list keeps its current scroll.
        if (selectedIndex >= 0) {
            recyclerView.scrollToPosition(selectedIndex);
        }
        host.onListShown(R.string.tracking_view_storelocator_list, true);
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Store> stores;

        Adapter(List<Store> stores) {
            // A null list becomes an empty one, so getItemCount returns 0.
            this.stores = stores == null ? Collections.emptyList() : stores;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.storefinder_list_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Store store = stores.get(position);
            ((TextView) holder.itemView.findViewById(R.id.B1_storeName)).setText(store.name);
            ((TextView) holder.itemView.findViewById(R.id.B1_storeAddress)).setText(store.getAddress());
            // A new features controller on each bind fills this reused row's feature views for the
            // current store.
            StoreFeaturesController features = new StoreFeaturesController();
            features.bind(holder.itemView);
            features.populateFeatures(store);
            holder.itemView.setOnClickListener(v -> {
                if (storeClickListener != null) {
                    // The position is read at tap time rather than at bind, so a row that has
                    // moved since binding reports its current index.
                    int at = holder.getBindingAdapterPosition();
                    storeClickListener.onStoreClicked(stores.get(at), at);
                }
            });
        }

        @Override
        public int getItemCount() {
            return stores.size();
        }
    }
}
