/*
 * Shows one switch per topic, titled and checked from its TopicViewModel. Flipping a switch calls
 * TopicClickListener.onTopicToggled with that topic and the new state.
 */
package com.app.core.push;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melretro.app.push.model.TopicViewModel;
import com.melretro.app.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import de.lorbevik.business.android.aldi_us.R;

/** The push topics, each a switch with its title. */
public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicHolder> {

    private final TopicClickListener clickListener;
    private final ImageLoader imageLoader;
    private final List<TopicViewModel> topics = new ArrayList<>();

    public TopicAdapter(TopicClickListener clickListener, ImageLoader imageLoader) {
        this.clickListener = clickListener;
        this.imageLoader = imageLoader;
    }

    public void setTopics(List<TopicViewModel> newTopics) {
        // The list is copied, but the TopicViewModel objects are shared with the caller, so a
        // changed subscribed flag shows once the rows are rebound.
        topics.clear();
        topics.addAll(newTopics);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TopicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root of the push_topic_item layout must be a CompoundButton, because it is cast to
        // one.
        return new TopicHolder((CompoundButton) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.push_topic_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TopicHolder holder, int position) {
        TopicViewModel topic = topics.get(position);
        // Clearing the listener before setChecked means a holder reused for another topic does not
        // report a toggle for the previous one.
        holder.toggle.setOnCheckedChangeListener(null);
        holder.toggle.setText(topic.title);
        holder.toggle.setChecked(topic.subscribed);
        holder.toggle.setOnCheckedChangeListener((button, checked) -> clickListener.onTopicToggled(topic, checked));
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    public static class TopicHolder extends RecyclerView.ViewHolder {
        public final CompoundButton toggle;

        TopicHolder(CompoundButton toggle) {
            super(toggle);
            this.toggle = toggle;
        }
    }
}
