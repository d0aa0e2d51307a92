/*
 * Background work that applies topic subscriptions to Firebase Messaging, either by replaying the
 * whole stored state or by subscribing a given list of topics. A run flagged as a resubscription
 * also prunes unsubscribed entries from the store afterwards, while any other run first cancels
 * the unique "worker.resubscription.sync" work. Firebase calls are started but not awaited, so
 * success is returned whatever their outcome.
 */
package com.melretro.app.push.worker;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.melretro.app.push.data.TopicSubscriptionData;
import com.melretro.app.push.data.WorkerDataList;
import com.google.firebase.messaging.FirebaseMessaging;

import app.shared.core.di.AppComponent;
import base.app.core.push.ConnectionChecker;
import base.app.core.push.firebase.FirebaseHelper;
import base.app.core.push.topics.WorkerData;
import base.app.core.push.work.PushWorkHelper;

import runtime.container.AppContainer;
import timber.log.Timber;

import java.util.Iterator;
import java.util.List;

public class FirebaseTopicSubscriptionWorker extends Worker {

    public FirebaseHelper installationHelper;

    public ConnectionChecker subscriptionStore;
    public PushWorkHelper subscriptionService;
    public Context appContext;

    /**
     * @param appContext   The application {@link Context}
     * @param workerParams Parameters to setup the internal state of this worker
     */
    public FirebaseTopicSubscriptionWorker(
            @NonNull Context appContext,
            @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);

        AppComponent appComponent = AppContainer.component;
        this.appContext = appComponent.contextProvider.get();
        installationHelper = new FirebaseHelper();
        subscriptionStore = appComponent.subscriptionStoreProvider.get();
        subscriptionService = (PushWorkHelper) appComponent.pushWorkHelper();
    }

    @NonNull
    @Override
    public Result doWork() {
        Data inputData = getInputData();

        // Only a Boolean stored under the flag key counts; a missing key or a value of any other
        // type is treated as false.
        Object resubscriptionFlag = inputData.getKeyValueMap().get("worker.is.resubscription");
        boolean isResubscription;
        if (resubscriptionFlag instanceof Boolean) {
            isResubscription = (Boolean) resubscriptionFlag;
        } else {
            isResubscription = false;
        }
        if (!isResubscription) {
            // The cancel happens before any topic is touched, so the pending resubscription sync
            // is dropped even if the parsing below throws.
            WorkManager.getInstance(appContext).cancelUniqueWork("worker.resubscription.sync");
        }

        List<WorkerData> workerDataList;
        // Missing or empty input means replaying the full stored state; otherwise the listed
        // topics are only subscribed.
        if (TextUtils.isEmpty(inputData.getString("worker.input.data"))) {
            workerDataList = null;
        } else {
            // The JSON is parsed into a WorkerDataList. If its list is null, the full stored state
            // is replayed, as for empty input.
            workerDataList = subscriptionService.jsonParser
                    .fromJson(inputData.getString("worker.input.data"), WorkerDataList.class).getWorkerDataList();
        }

        if (workerDataList == null) {
            // Each stored topic is subscribed or unsubscribed according to its stored flag, so
            // unsubscribed topics are also actively removed on Firebase.
            List<TopicSubscriptionData> oldTopicList = subscriptionStore.getSubscriptions();
            for (TopicSubscriptionData topic : oldTopicList) {
                updateTopicSubscription(topic.getIsSubscribed(), topic.getTopicId());
            }
            syncTopicSubscriptions(isResubscription);
            return Result.success();
        }

        // Listed topics are only subscribed: nothing here unsubscribes, and the store never gains
        // these ids.
        for (WorkerData workerData : workerDataList) {
            updateTopicSubscription(true, workerData.topicId);
        }
        syncTopicSubscriptions(isResubscription);
        return Result.success();
    }

    public final void updateTopicSubscription(boolean isSubscription, String topicId) {
        if (isSubscription) {
            Timber.d("Subscribing user to firebase-topic: %s", topicId);
            FirebaseMessaging.getInstance().subscribeToTopic(topicId);
        } else {
            Timber.d("Unsubscribing user from firebase-topic: %s", topicId);
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topicId);
        }
    }

    /**
     * Acts only on resubscription runs: it removes each stored entry whose flag is false and saves
     * the rest, so [A on, B off] is saved as [A]. Other runs return without touching the store.
     */
    public final void syncTopicSubscriptions(boolean isResubscription) {

        if (!isResubscription) {
            return;
        }

        List<TopicSubscriptionData> existingTopics = subscriptionStore.getMutableSubscriptions();
        Iterator<TopicSubscriptionData> it = existingTopics.iterator();
        while (it.hasNext()) {
            TopicSubscriptionData subscription = it.next();
            if (!subscription.getIsSubscribed()) {
                it.remove();
            }
        }
        subscriptionStore.saveSubscriptions(existingTopics);
    }
}
