/*
 * Drives the push settings screen. onConfigLoaded merges the loaded topic list with the stored
 * subscriptions into topicCache and hands it to the activity's adapter. onConfigError shows the
 * error view, and onTopicToggled stores a toggle through an OverlayUseCase. view must be a
 * PushSettingsActivity, since every callback casts it to one.
 */
package com.app.core.push;

import android.view.View;

import com.app.core.ui.SwipeHelper;
import com.app.core.ui.TopicCache;
import com.melretro.app.push.PushSettingsActivity;
import com.melretro.app.push.data.TopicSubscriptionData;
import com.melretro.app.push.model.TopicViewModel;
import com.melretro.app.webservice.model.config.PushConfig;

import java.util.List;

import base.app.core.push.ConnectionChecker;
import base.app.core.push.ListItem;
import base.app.core.push.overlay.OverlayUseCase;
import base.app.core.push.topics.TopicMapper;
import base.app.core.push.work.PushWorkScheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** Lists the market's push topics with their stored state; a toggle stores it and has the topics (un)subscribed. */
public class PushSettingsPresenter {

    public PushSettingsView view;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final PushConfigService configService;
    public final ConfigKeyProvider configKeyProvider;
    public final OverlayUseCase<TopicViewModel> subscribeHandler = new OverlayUseCase<>();
    public final OverlayUseCase<TopicViewModel> unsubscribeHandler = new OverlayUseCase<>();

    private final ConnectionChecker subscriptionStore;
    private final TopicCache topicCache;
    private final TopicMapper topicMapper;
    private final PushWorkScheduler workScheduler;

    public PushSettingsPresenter(PushConfigService configService, ConnectionChecker subscriptionStore, TopicCache topicCache,
            TopicMapper topicMapper, ConfigKeyProvider configKeyProvider, PushWorkScheduler workScheduler) {
        this.configService = configService;
        this.subscriptionStore = subscriptionStore;
        this.topicCache = topicCache;
        this.topicMapper = topicMapper;
        this.configKeyProvider = configKeyProvider;
        this.workScheduler = workScheduler;
    }

    void onConfigLoaded(PushConfig config) {
        PushSettingsActivity activity = (PushSettingsActivity) view;
        List<TopicSubscriptionData> stored = subscriptionStore.getSubscriptions();
        // The cache is cleared first so a reload does not add topics twice. The adapter keeps its
        // own copy, so rows show the new topics only after setTopics.
        topicCache.topics.clear();
        // mapTopics must yield only TopicViewModel items, since each is cast. The stored entry
        // with the same topicId sets subscribed, and with duplicates the last one wins; a topic
        // with no entry keeps the mapper's value.
        for (ListItem item : topicMapper.mapTopics(config.getTopicList())) {
            TopicViewModel topic = (TopicViewModel) item;
            for (TopicSubscriptionData subscription : stored) {
                if (subscription.getTopicId().equals(topic.topicId)) {
                    topic.subscribed = subscription.getIsSubscribed();
                }
            }
            topicCache.topics.add(topic);
        }
        activity.loadingSpinner.setVisibility(View.GONE);
        activity.adapter.setTopics(topicCache.topics);
        activity.swipeHelper.showError(false);
    }

    void onConfigError(Throwable error) {
        PushSettingsActivity activity = (PushSettingsActivity) view;
        activity.loadingSpinner.setVisibility(View.GONE);
        activity.swipeHelper.showError(true);
    }

    public void onTopicToggled(TopicViewModel topic, boolean subscribe) {
        // Each direction has its own handler, and this toggle replaces that handler's callback.
        OverlayUseCase<TopicViewModel> handler = subscribe ? subscribeHandler : unsubscribeHandler;
        handler.callback = new OverlayUseCase.Callback<TopicViewModel>() {
            @Override
            public void onSuccess(TopicViewModel result) {
                // Success only schedules the subscription work, because the callable below has
                // already stored the new state.
                workScheduler.scheduleSubscription();
            }

            @Override
            public void onError(Throwable error) {
                // On failure the topic goes back to its state before the toggle, and the whole
                // list is rebound to the adapter.
                topic.subscribed = !subscribe;
                ((PushSettingsActivity) view).adapter.setTopics(topicCache.topics);
            }
        };
        // The returned Disposable joins disposables, so it can be disposed together with the
        // presenter's other work.
        disposables.add(handler.execute(() -> {
            List<TopicSubscriptionData> subscriptions = subscriptionStore.getMutableSubscriptions();
            TopicSubscriptionData entry = null;
            // The loop has no break, so with duplicate entries for a topic the last one is
            // updated.
            for (TopicSubscriptionData subscription : subscriptions) {
                if (subscription.getTopicId().equals(topic.topicId)) {
                    entry = subscription;
                }
            }
            // A topic with no stored entry gets a new one, built from its id and type and appended
            // before saving.
            if (entry == null) {
                entry = new TopicSubscriptionData(subscribe, topic.topicId, topic.type);
                subscriptions.add(entry);
            }
            entry.setIsSubscribed(subscribe);
            topic.subscribed = subscribe;
            // The whole list is written back, including entries for topics absent from the current
            // config.
            subscriptionStore.saveSubscriptions(subscriptions);
            return topic;
        }));
    }
}
