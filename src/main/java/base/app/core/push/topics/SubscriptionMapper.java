/*
 * Builds one subscription record per topic row, copying its subscribed flag, topic id and type.
 * Rows of other kinds are skipped, so the result can be shorter than the input.
 */
package base.app.core.push.topics;

import com.melretro.app.push.data.TopicSubscriptionData;
import com.melretro.app.push.model.TopicViewModel;

import java.util.ArrayList;
import java.util.List;

import base.app.core.push.ListItem;

/** The subscription state of topic rows. */
public class SubscriptionMapper {

    public List<TopicSubscriptionData> map(List<ListItem> items) {
        List<TopicSubscriptionData> subscriptions = new ArrayList<>();
        for (ListItem item : items) {
            // An empty input gives an empty list.
            if (item instanceof TopicViewModel) {
                TopicViewModel topic = (TopicViewModel) item;
                subscriptions.add(new TopicSubscriptionData(topic.subscribed, topic.topicId, topic.type));
            }
        }
        return subscriptions;
    }
}
