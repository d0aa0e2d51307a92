/*
 * Tracks the toggle before handing it to the presenter, so it is tracked even if storing it fails
 * later. Both the analytics and the presenter are read from the activity's fields.
 */
package com.app.core.push;

import com.melretro.app.push.PushSettingsActivity;
import com.melretro.app.push.model.TopicViewModel;

/** A topic's switch was toggled: tracked and handed to the presenter. */
public class TopicClickListener {

    private final PushSettingsActivity activity;

    public TopicClickListener(PushSettingsActivity activity) {
        this.activity = activity;
    }

    public void onTopicToggled(TopicViewModel topic, boolean subscribe) {
        activity.analytics.trackToggle(topic.topicId, subscribe);
        activity.presenter.onTopicToggled(topic, subscribe);
    }
}
