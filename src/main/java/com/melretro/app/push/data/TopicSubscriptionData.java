/*
 * Holds a topic id and type together with a mutable subscription flag, and compares instances by
 * value across all three fields.
 */
package com.melretro.app.push.data;

import com.melretro.app.push.model.TopicViewModel;

public class TopicSubscriptionData {

    /**
     * Only this field is mutable, and equals and hashCode both read it. After setIsSubscribed
     * changes it, an instance already stored in a hash set or used as a map key can no longer be
     * found there.
     */
    private boolean isSubscribed;
    private final String topicId;
    private final TopicViewModel.Type topicType;

    public TopicSubscriptionData(boolean isSubscribed, String topicId, TopicViewModel.Type topicType) {
        this.isSubscribed = isSubscribed;
        this.topicId = topicId;
        this.topicType = topicType;
    }

    public boolean getIsSubscribed() {
        return isSubscribed;
    }

    public String getTopicId() {
        return topicId;
    }

    public TopicViewModel.Type getTopicType() {
        return topicType;
    }

    public void setIsSubscribed(boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TopicSubscriptionData that = (TopicSubscriptionData)o;

        if (isSubscribed != that.isSubscribed) return false;
        if (topicId != null ? !topicId.equals(that.topicId) : that.topicId != null) return false;
        if (topicType != that.topicType) return false;

        return true;
    }

    @Override public int hashCode() {
        // Example: unsubscribed, null id and null type gives 0, then 31*0+0 = 0, then 0.
        // Subscribed with the same nulls gives 1, 31, 961.
        int result = (isSubscribed ? 1 : 0);
        result = 31 * result + (topicId != null ? topicId.hashCode() : 0);
        result = 31 * result + (topicType != null ? topicType.hashCode() : 0);
        return result;
    }
}
