/*
 * Background work that deletes the device's Firebase installation when no stored topic
 * subscription is active, and otherwise leaves it in place.
 */
package com.melretro.app.push.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.melretro.app.push.data.TopicSubscriptionData;
import com.google.firebase.installations.FirebaseInstallations;

import app.shared.core.di.AppComponent;
import base.app.core.push.ConnectionChecker;
import base.app.core.push.firebase.FirebaseHelper;

import runtime.container.AppContainer;
import timber.log.Timber;

public class FirebaseInstallationDeletionWorker extends Worker {

    public FirebaseHelper installationHelper;
    public ConnectionChecker topicRepository;

    public FirebaseInstallationDeletionWorker(
            @NonNull Context context,
            @NonNull WorkerParameters params) {
        super(context, params);

        // Dependencies come from the global AppContainer component, since WorkManager supplies
        // only the context and the parameters.
        AppComponent appComponent = AppContainer.component;
        installationHelper = new FirebaseHelper();
        topicRepository = appComponent.subscriptionStoreProvider.get();
    }

    @NonNull
    @Override
    public Result doWork() {
        // Starts true, so an empty subscription list also leads to deletion. The loop stops at the
        // first subscribed topic; for example, [A off, B on] keeps the installation.
        boolean shouldDeleteInstallation = true;
        for (TopicSubscriptionData topic : topicRepository.getSubscriptions()) {
            if (topic.getIsSubscribed()) {
                shouldDeleteInstallation = false;
                break;
            }
        }

        Timber.d("Should firebase installation be deleted: %b", shouldDeleteInstallation);
        if (!shouldDeleteInstallation) {
            // Success is reported in both branches, so this work is never retried from here.
            return Result.success();
        }

        Timber.d("Deleting firebase instance id");
        // The deletion is not awaited; the worker reports success regardless of its outcome.
        FirebaseInstallations.getInstance().delete();
        return Result.success();
    }
}
