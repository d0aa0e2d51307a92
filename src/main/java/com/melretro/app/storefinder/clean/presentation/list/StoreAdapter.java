package com.melretro.app.storefinder.clean.presentation.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppComponent;
import com.melretro.app.storefinder.clean.presentation.StoreFeaturesController;
import com.melretro.app.storefinder.clean.presentation.domain.feature.provider.StoreFeatureProvider;
import com.melretro.app.storefinder.clean.presentation.domain.model.Store;
import com.melretro.app.utils.DimensProvider;

import de.lorbevik.business.android.aldi_us.R;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows a list of stores in a RecyclerView. Each row gets text from its Store plus feature icons
 * drawn by a StoreFeaturesController. The last position uses view type 1, so its view is inflated
 * with an extra bottom margin. A click looks up the store at the time of the click and passes it
 * to the listener.
 */
public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.ViewHolder> {

    /**
     * May be null; getItemCount then reports 0 and no rows are bound.
     */
    private List<Store> stores;

    private OnStoreClickListener listener;

    @Inject
    DimensProvider dimensionProvider;
    @Inject
    StoreFeatureProvider featureProvider;

    StoreAdapter(List<Store> stores) {
        // Injection runs first so that dimensionProvider is set before any view is created.
        AppComponent.getInstance().inject(this);
        this.stores = stores;
    }

    @Override
    public StoreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.store_item, parent, false);

        // Type 1 comes only from getItemViewType for the last position. With 5 stores, position 4
        // is type 1 and gets the bottom offset from dimensionProvider as its margin.
        if (i == 1) {
            RecyclerView.LayoutParams mlp = (RecyclerView.LayoutParams) view.getLayoutParams();
            mlp.bottomMargin = (int) dimensionProvider.getBottomOffset();
            view.setLayoutParams(mlp);
        }
        return new StoreAdapter.ViewHolder(view);
    }

    // The last item uses its own view type so it gets an extra bottom margin
    @Override
    public int getItemViewType(int position) {

        if (position == getItemCount() - 1) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(StoreAdapter.ViewHolder viewHolder, int i) {

        Store store = stores.get(i);
        viewHolder.storeDistance.setText(store.g());
        viewHolder.storeName.setText(store.q());
        viewHolder.storeAddress.setText(store.o());

        // The position is fetched on every click instead of reusing i, and NO_POSITION is ignored.
        // When no listener is set, clicks do nothing.
        viewHolder.itemView.setOnClickListener(view -> {
            int position = viewHolder.f();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onStoreSelected(stores.get(position));
            }
        });
        viewHolder.features.populateFeatures(store);
    }

    void setListener(OnStoreClickListener listener) {
        this.listener = listener;
    }

    public void setStores(List<Store> stores) {
        // The list reference is replaced and every row is redrawn. Later clicks read from the new
        // list.
        this.stores = stores;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (stores == null) {
            return 0;
        }

        return stores.size();
    }

    interface OnStoreClickListener {
        void onStoreSelected(Store store);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.B1_storeName)
        TextView storeName;
        @BindView(R.id.B1_storeAddress)
        TextView storeAddress;
        @BindView(R.id.B1_distance)
        TextView storeDistance;
        @BindView(R.id.B1_filterInfo)
        View filterContainer;

        final StoreFeaturesController features;

        /**
         * Binding has to happen before the controller is bound, because filterContainer is null
         * until ButterKnife.bind runs.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            features = new StoreFeaturesController();
            features.bind(filterContainer);
        }

    }
}
