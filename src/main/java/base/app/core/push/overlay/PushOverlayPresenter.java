/*
 * Drives the two answers to the push opt-in overlay. Accept shows the spinner and loads the
 * current market's push config off the main thread. A second background step maps its topics into
 * subscription records marked subscribed and saves them to both stores. On success it records the
 * answer, schedules subscription work, hides the spinner and closes the activity. A failure in
 * either step hides the spinner, shows the screen's error and reports the message for tracking.
 * Decline records the answer and closes; the view must be a PushOverlayActivity, since both paths
 * cast it.
 */
package base.app.core.push.overlay;

import com.melretro.app.push.data.TopicSubscriptionData;
import com.melretro.app.push.overlay.PushOverlayActivity;
import com.melretro.app.webservice.model.config.PushConfig;

import java.util.List;

import base.app.core.loading.SpinnerHandler;
import base.app.core.network.ConfigLoader;
import base.app.core.push.ConnectionChecker;
import base.app.core.push.topics.TopicMapper;
import base.shared.app.push.overlay.PushOverlayManager;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** Accept: loads the market's topics, stores them subscribed and has them subscribed; decline: keeps the answer. */
public class PushOverlayPresenter {

    public PushOverlayView view;
    /**
     * Holds both steps' subscriptions; disposing it cancels pending steps, so no callback runs
     * after the screen is gone.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final OverlayUseCase<PushConfig> configUseCase = new OverlayUseCase<>();
    public final OverlayUseCase<List<TopicSubscriptionData>> topicUseCase = new OverlayUseCase<>();
    public final OverlayPreferences overlayPreferences;
    public final PushOverlayManager.PushSettings pushSettings;

    private final ConfigLoader configLoader;
    private final TopicMapper topicMapper;
    private final SpinnerHandler spinnerHandler;
    private final ConnectionChecker subscriptionStore;

    public PushOverlayPresenter(ConfigLoader configLoader, TopicMapper topicMapper, SpinnerHandler spinnerHandler,
            OverlayPreferences overlayPreferences, ConnectionChecker subscriptionStore,
            PushOverlayManager.PushSettings pushSettings) {
        this.configLoader = configLoader;
        this.topicMapper = topicMapper;
        this.spinnerHandler = spinnerHandler;
        this.overlayPreferences = overlayPreferences;
        this.subscriptionStore = subscriptionStore;
        this.pushSettings = pushSettings;
    }

    public void accept() {
        // This cast throws ClassCastException unless the view is the overlay activity.
        PushOverlayActivity activity = (PushOverlayActivity) view;
        spinnerHandler.show(activity.spinnerLayout, true);
        // The market id is read now, on the calling thread, so the request uses the market that
        // was current at tap time.
        String marketId = topicMapper.marketId();
        // The callback is set before execute, so the result cannot arrive at a stale or missing
        // callback.
        configUseCase.callback = new OverlayUseCase.Callback<PushConfig>() {
            @Override
            public void onSuccess(PushConfig config) {
                storeTopics(activity, config);
            }

            @Override
            public void onError(Throwable error) {
                showError(activity, error);
            }
        };
        disposables.add(configUseCase.execute(() -> configLoader.load(marketId).execute().body()));
    }

    private void storeTopics(PushOverlayActivity activity, PushConfig config) {
        topicUseCase.callback = new OverlayUseCase.Callback<List<TopicSubscriptionData>>() {
            @Override
            public void onSuccess(List<TopicSubscriptionData> topics) {
                // The answer is saved only after both stores have been written.
                overlayPreferences.saveAnswer(true);
                activity.linkHandler.scheduleSubscription();
                spinnerHandler.show(activity.spinnerLayout, false);
                activity.finish();
            }

            @Override
            public void onError(Throwable error) {
                showError(activity, error);
            }
        };
        disposables.add(topicUseCase.execute(() -> {
            // Topics become rows, then subscription records; only TopicViewModel rows survive the
            // second mapping.
            List<TopicSubscriptionData> topics = topicMapper.subscriptionMapper.map(topicMapper.mapTopics(config.getTopicList()));
            for (TopicSubscriptionData topic : topics) {
                // Accepting subscribes to every topic of the market.
                topic.setIsSubscribed(true);
            }
            // Both stores receive the same list before the result is delivered to the main thread.
            topicMapper.topicStore.save(topics);
            subscriptionStore.saveSubscriptions(topics);
            return topics;
        }));
    }

    private void showError(PushOverlayActivity activity, Throwable error) {
        spinnerHandler.show(activity.spinnerLayout, false);
        activity.pushManager.showError();
        // String.valueOf turns a null message into the text "null" rather than passing null on.
        view.trackError(String.valueOf(error.getMessage()));
    }

    public void decline() {
        overlayPreferences.saveAnswer(false);
        ((PushOverlayActivity) view).finish();
    }
}
