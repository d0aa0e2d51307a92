/*
 * Converts web topics into TopicViewModel rows tagged with the current market id, one row per
 * topic, in input order. It also exposes that market id, the subscription mapper and the topic
 * store that the presenter chains.
 */
package base.app.core.push.topics;

import com.melretro.app.push.model.TopicViewModel;
import com.melretro.app.webservice.model.push.TopicWebModel;

import java.util.ArrayList;
import java.util.List;

import base.app.core.push.ListItem;
import internal.app.common.data.MarketStore;

/** Turns a push config's topics into list rows of the current market; the topic "inactivity" is the inactivity reminder. */
public class TopicMapper {

    public final SubscriptionMapper subscriptionMapper = new SubscriptionMapper();
    public final TopicStore topicStore;
    private final MarketStore marketStore;

    public TopicMapper(TopicStore topicStore, MarketStore marketStore) {
        this.topicStore = topicStore;
        this.marketStore = marketStore;
    }

    public List<ListItem> mapTopics(List<TopicWebModel> topics) {
        List<ListItem> items = new ArrayList<>();
        for (TopicWebModel topic : topics) {
            items.add(new TopicViewModel(topic.getTopicId(), marketStore.marketId, topic.getTitle(),
                    "inactivity".equals(topic.getTopicId()) ? TopicViewModel.Type.INACTIVITY : TopicViewModel.Type.GENERAL));
        }
        return items;
    }

    public String marketId() {
        return marketStore.marketId;
    }
}
