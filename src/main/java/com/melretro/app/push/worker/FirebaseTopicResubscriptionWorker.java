/*
 * Background work that refetches the push configuration for one market, turns its topics into
 * subscription records marked as subscribed, and merges them into the stored subscriptions. The
 * outcome is announced with a package-scoped broadcast. The work result is success either way and
 * carries a "worker.is.resubscription" flag. FirebaseTopicSubscriptionWorker reads that same key
 * from its input to decide whether to prune unsubscribed entries.
 */
package com.melretro.app.push.worker;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.melretro.app.push.data.TopicSubscriptionData;
import com.melretro.app.webservice.model.config.PushConfig;

import app.shared.core.di.AppComponent;
import base.app.core.network.ConfigLoader;
import shop.app.core.network.error.ProductFetchException;
import base.app.core.push.ConnectionChecker;
import base.app.core.push.ListItem;
import base.app.core.push.topics.TopicMapper;
import base.app.core.push.work.PushWorkHelper;

import runtime.container.AppContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public class FirebaseTopicResubscriptionWorker extends Worker {

    public TopicMapper topicMapper;
    public ConnectionChecker subscriptionStore;
    public ConfigLoader configLoader;
    public PushWorkHelper subscriptionSyncer;
    public Context appContext;

    /**
     * @param appContext   The application {@link Context}
     * @param workerParams Parameters to setup the internal state of this worker
     */
    public FirebaseTopicResubscriptionWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);

        AppComponent appComponent = AppContainer.component;
        this.appContext = appComponent.contextProvider.get();
        configLoader = appComponent.configLoaderProvider.get();
        topicMapper = appComponent.topicMapperProvider.get();
        subscriptionStore = appComponent.subscriptionStoreProvider.get();
        subscriptionSyncer = (PushWorkHelper) appComponent.pushWorkHelper();
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        Data inputData = getInputData();
        // The market id arrives under the shared input key "worker.input.data"; the subscription
        // worker uses that key for a JSON topic list instead.
        String marketId = inputData.getString("worker.input.data");
        Timber.d("Resubscribing to marketId %s", marketId);

        HashMap<String, Object> resubscriptionFlag = new HashMap<>();
        resubscriptionFlag.put("worker.is.resubscription", Boolean.TRUE);
        Data dataWithResubscriptionFlag = new Data.Builder().putAll(resubscriptionFlag).build();
        List<TopicSubscriptionData> topics = null;
        PushConfig pushConfig = null;
        try {
            // A fetch error is logged and leaves pushConfig null, and a null response body has the
            // same effect, so both end in the failure broadcast.
            pushConfig = configLoader.load(marketId).execute().body();
        } catch (ProductFetchException e) {
            Timber.e(e, "Error while fetching push config");
        }
        if (pushConfig != null) {
            // Fetched topics are mapped to list items, then to subscription records, and saved to
            // the topic store before any subscription state changes.
            List<ListItem> topicItems = topicMapper.mapTopics(pushConfig.getTopicList());
            topics = topicMapper.subscriptionMapper.map(topicItems);
            topicMapper.topicStore.save(topics);
        }
        if (topics == null) {
            //firebase topic data could not be retrieved. resubscription failed.
            sendResultBroadcast(false);
            // Success is returned even on failure; only the broadcast tells listeners that
            // resubscription did not happen.
            return Result.success(dataWithResubscriptionFlag);
        }

        for (TopicSubscriptionData topic : topics) {
            topic.setIsSubscribed(true);
        }

        List<TopicSubscriptionData> oldTopicSubscriptions = subscriptionStore.getMutableSubscriptions();
        ArrayList<TopicSubscriptionData> newTopicData = new ArrayList<>();
        // Fetched topics go first and stored ones with a different id follow; for example, stored
        // [A unsubscribed, C] and fetched [A, B] become [A subscribed, B, C]. TextUtils.equals
        // treats two null ids as equal.
        for (TopicSubscriptionData topic : topics) {
            // Fetched topics replace stored entries with the same id
            Iterator<TopicSubscriptionData> it = oldTopicSubscriptions.iterator();
            while (it.hasNext()) {
                TopicSubscriptionData oldTopic = it.next();
                if (TextUtils.equals(topic.getTopicId(), oldTopic.getTopicId())) {
                    it.remove();
                }
            }
            newTopicData.add(topic);
        }

        newTopicData.addAll(oldTopicSubscriptions);

        subscriptionStore.saveSubscriptions(newTopicData);
        sendResultBroadcast(true);
        return Result.success(dataWithResubscriptionFlag);
    }

    public final void sendResultBroadcast(boolean success) {
        // setPackage limits delivery to receivers in this app, and the boolean extra
        // "resubscription.result" carries the outcome.
        Intent resubscriptionResultIntent = new Intent();
        resubscriptionResultIntent.setAction("action.resubscription.result");
        resubscriptionResultIntent.setPackage(appContext.getPackageName());
        resubscriptionResultIntent.putExtra("resubscription.result", success);
        appContext.sendBroadcast(resubscriptionResultIntent);
    }
}
