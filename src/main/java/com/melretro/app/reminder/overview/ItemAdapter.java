/*
 * Maps each row's type code to a registered delegate. The view type for a position is the item's
 * type, and both creation and binding look the delegate up by that code. A delegate must be added
 * for every type before items are set, since a missing one is returned as null and the call then
 * throws.
 */
package com.melretro.app.reminder.overview;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The overview's rows through one delegate per row type. */
class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    /**
     * Every callback defaults to empty, so a listener overrides only the events it needs.
     */
    interface Listener {
        default void onItemClick(ReminderItem item) {
        }

        default void onDelete(ReminderItem item) {
        }

        default void onClick() {
        }

        default void onSubmit(String email) {
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private final SparseArray<AdapterDelegate> delegates = new SparseArray<>();
    /**
     * Changes made to this list directly, not through setItems, are not reported to the
     * RecyclerView.
     */
    final List<ListItem> items = new ArrayList<>();

    void addDelegate(int type, AdapterDelegate delegate) {
        // A second delegate for the same type replaces the first.
        delegates.put(type, delegate);
    }

    void setItems(List<ListItem> newItems) {
        items.clear();
        items.addAll(newItems);
        // The whole list is redrawn, with no per-row change animations.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a reminder row returns 1, so onCreateViewHolder uses the delegate
        // registered under TYPE_REMINDER.
        return items.get(position).getType();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.get(viewType).createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ListItem item = items.get(position);
        // The delegate is looked up from the item again; it matches the holder's view type because
        // both come from the same item's type.
        delegates.get(item.getType()).bindViewHolder(holder, item, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
