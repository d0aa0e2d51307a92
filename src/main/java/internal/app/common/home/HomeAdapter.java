/*
 * Binds HomeItem rows from the list it was given, colouring each row and loading its image through
 * ImageLoader unless paused. A tap first notifies the optional AdapterCallback, then opens the
 * item's url when it has one. pause and resume let the screen hold back image loads and rebind
 * every row afterwards.
 */
package internal.app.common.home;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melretro.app.utils.image.ImageLoader;

import java.util.List;

import com.melretro.R;
import internal.app.common.data.HomeItem;

/** The home rows: title on the item's colours and its image; a tap opens the item's page in the in-app browser. */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ItemHolder> {

    /** Told about taps on the rows. */
    public interface AdapterCallback {

        /**
         * Empty default, so a callback can ignore taps.
         */
        default void onItemClicked(HomeItem item) {
        }
    }

    private final Activity activity;
    private final List<HomeItem> items;
    private final ImageLoader imageLoader;
    public AdapterCallback callback;
    private boolean paused;

    public HomeAdapter(Activity activity, List<HomeItem> items, ImageLoader imageLoader) {
        this.activity = activity;
        // The given list is used as is; getItemCount reads its current size.
        this.items = items;
        this.imageLoader = imageLoader;
    }

    /** Images are not loaded into rows bound while the screen is paused. */
    public void pause() {
        paused = true;
    }

    public void resume() {
        if (paused) {
            paused = false;
            // Only a paused adapter rebinds all rows, so images skipped while paused are loaded
            // now.
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.legacyhome_home_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        HomeItem item = items.get(position);
        // Every bound field is set on each bind because holders are recycled from other positions.
        holder.itemView.setBackgroundColor(item.backgroundColor);
        holder.title.setText(item.title);
        holder.title.setTextColor(item.textColor);
        // TextUtils.isEmpty also treats a null url as empty, hiding the image view.
        if (TextUtils.isEmpty(item.imageUrl)) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            if (!paused) {
                imageLoader.load(holder.image, item.imageUrl);
            }
        }
        // The listener is replaced on each bind so it captures this position's item.
        holder.itemView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onItemClicked(item);
            }
            // Rows without a url still notify the callback but open nothing.
            if (!TextUtils.isEmpty(item.url)) {
                activity.startActivity(e.m.AppHelpers.browserIntent(activity, item.url, true, item.title));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        final ImageView image;
        final TextView title;

        ItemHolder(View view) {
            super(view);
            image = view.findViewById(R.id.legacyhome_item_image);
            title = view.findViewById(R.id.legacyhome_item_title);
        }
    }
}
