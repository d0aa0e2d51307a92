package app.core.main.storefinder.feature.presentation.search.list.mapper;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import app.core.main.common.data.store.model.Store;
import app.core.main.storefinder.feature.presentation.search.list.SearchListener;
import de.lorbevik.business.android.aldi_us.R;

/** Found stores as list rows: name, address and, with a known position, the distance. */
public class SearchListMapper {

    public String distance(Store store, Location from) {
        if (from == null) {
            return null;
        }
        float[] result = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), store.latitude, store.longitude, result);
        return String.format(Locale.US, "%.1f km", result[0] / 1000f);
    }

    public RecyclerView.Adapter<RowHolder> map(List<Store> stores, Location from, SearchListener listener) {
        return new RecyclerView.Adapter<RowHolder>() {
            @Override
            public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.store_item, parent, false));
            }

            @Override
            public void onBindViewHolder(RowHolder holder, int position) {
                Store store = stores.get(position);
                holder.name.setText(store.name);
                holder.address.setText(store.getAddress());
                String distance = distance(store, from);
                holder.distance.setText(distance);
                holder.distance.setVisibility(distance == null ? View.GONE : View.VISIBLE);
                holder.itemView.setOnClickListener(v -> listener.onStoreClicked(store));
            }

            @Override
            public int getItemCount() {
                return stores.size();
            }
        };
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;
        final TextView distance;

        RowHolder(View view) {
            super(view);
            name = view.findViewById(R.id.B1_storeName);
            address = view.findViewById(R.id.B1_storeAddress);
            distance = view.findViewById(R.id.B1_distance);
        }
    }
}
