package com.melretro.app.push.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.melretro.app.push.data.TopicSubscriptionData;

import base.app.core.di.AppComponent;
import base.app.core.network.request.TaskHelper;
import base.app.core.push.ConnectionChecker;
import base.app.core.push.firebase.FirebaseHelper;

import di.root.AppContainer;
import e.b0.m_2;

import f.e.c.w.d_2;
import f.e.c.w.j_2;

import q.a.b;

/**
 * Deletes the Firebase installation when the user holds no subscribed topic at all.
 */
public class FirebaseInstallationDeletionWorker extends Worker {

    public FirebaseHelper installationHelper;
    public ConnectionChecker topicRepository;

    public FirebaseInstallationDeletionWorker(
            @NonNull Context context,
            @NonNull WorkerParameters params) {
        super(context, params);

        AppComponent appComponent = AppContainer.component;
        installationHelper = new FirebaseHelper();
        topicRepository = appComponent.subscriptionStoreProvider.get();
    }

    @NonNull
    @Override
    public ListenableWorker.a g() {
        // An empty subscription list also leads to deletion.
        boolean shouldDeleteInstallation = true;
        for (TopicSubscriptionData topic : topicRepository.getSubscriptions()) {
            if (topic.getIsSubscribed()) {
                shouldDeleteInstallation = false;
                break;
            }
        }

        b.a.a("Should firebase installation be deleted: %b", shouldDeleteInstallation);
        if (!shouldDeleteInstallation) {
            // Success is reported when nothing needs deleting, so the work is not retried.
            return new m_2();
        }

        b.a.a("Deleting firebase instance id");
        Object ignored = j_2.a;
        j_2 instanceId = j_2.f(f.e.c.l_2.b());
        // The deletion is submitted to the instance's executor and not awaited; the worker reports
        // success regardless of its outcome.
        TaskHelper.call(instanceId.j, new d_2(instanceId));
        return new m_2();
    }
}
