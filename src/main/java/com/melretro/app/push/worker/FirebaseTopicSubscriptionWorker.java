package com.melretro.app.push.worker;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.melretro.app.push.data.TopicSubscriptionData;
import com.melretro.app.push.data.WorkerDataList;
import com.google.firebase.messaging.FirebaseMessaging;

import base.app.core.di.AppComponent;
import base.app.core.push.ConnectionChecker;
import base.app.core.push.firebase.FirebaseHelper;
import base.app.core.push.topics.WorkerData;
import base.app.core.push.work.PushWorkHelper;

import di.root.AppContainer;
import e.b0.g0.b0.b;
import e.b0.g0.s;
import e.b0.g_2;
import e.b0.m_2;

import f.e.a.c.l.d0;
import f.e.a.c.l.h_2;
import f.e.a.c.l.k_2;
import f.e.c.y.u;
import f.e.c.y.v;
import f.e.c.y.v0;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Applies topic subscriptions to Firebase Messaging, either from the stored list or for the topics
 * given in the input.
 */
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
    public ListenableWorker.a g() {
        g_2 inputData = c.b;

        Object resubscriptionFlag = inputData.c.get("worker.is.resubscription");
        boolean isResubscription;
        if (resubscriptionFlag instanceof Boolean) {
            isResubscription = (Boolean) resubscriptionFlag;
        } else {
            isResubscription = false;
        }
        // Outside a resubscription, pending resubscription sync work is cancelled by name so it
        // does not overwrite this change.
        if (!isResubscription) {
            s wm = s.c(appContext);
            wm.h.a.execute(
                    new b(wm, "worker.resubscription.sync", true));
        }

        List<WorkerData> workerDataList;
        // Missing or empty input means replaying the full stored state; otherwise the listed
        // topics are only unsubscribed.
        if (TextUtils.isEmpty(inputData.b("worker.input.data"))) {
            workerDataList = null;
        } else {
            workerDataList = subscriptionService.jsonParser
                    .b(inputData.b("worker.input.data"), WorkerDataList.class).getWorkerDataList();
        }

        if (workerDataList == null) {
            List<TopicSubscriptionData> oldTopicList = subscriptionStore.getSubscriptions();
            for (TopicSubscriptionData topic : oldTopicList) {
                updateTopicSubscription(topic.getIsSubscribed(), topic.getTopicId());
            }
            syncTopicSubscriptions(isResubscription);
            return new m_2();
        }

        for (WorkerData workerData : workerDataList) {
            updateTopicSubscription(false, workerData.topicId);
        }
        syncTopicSubscriptions(isResubscription);
        return new m_2();
    }

    @SuppressWarnings("unchecked")
    public final void updateTopicSubscription(boolean isSubscription, String topicId) {
        if (isSubscription) {
            q.a.b.a.a("Subscribing user to firebase-topic: %s", topicId);
            h_2<v0> topicsTask = FirebaseMessaging.c().l;
            u subscribeContinuation = new u(topicId);
            d0 task = (d0) topicsTask;
            Executor executor = k_2.a;
            d0 resultTask = new d0<>();
            task.b.b(new f.e.a.c.l.y<>(executor, subscribeContinuation, resultTask));
            task.o();
        } else {
            q.a.b.a.a("Unsubscribing user from firebase-topic: %s", topicId);
            h_2<v0> topicsTask = FirebaseMessaging.c().l;
            v unsubscribeContinuation = new v(topicId);
            d0 task = (d0) topicsTask;
            Executor executor = k_2.a;
            d0 resultTask = new d0<>();
            task.b.b(new f.e.a.c.l.y<>(executor, unsubscribeContinuation, resultTask));
            task.o();
        }
    }

    /**
     * Only after a resubscription are entries that are not subscribed removed from the store.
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
