package com.melretro.app.push.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import de.lorbevik.business.android.aldi_us.R;

import base.app.core.di.AppComponent;
import base.app.core.notification.SeenNotification;
import base.app.core.push.NotificationSeenStore;

import di.root.AppContainer;
import e.b0.m_2;

import h.a.a.h.d_2;

import java.util.List;

/**
 * Removes seen-notification records older than the configured day threshold.
 */
public class FirebaseNotificationIdDeletionWorker extends Worker {

    public NotificationSeenStore repository;

    public FirebaseNotificationIdDeletionWorker(
            @NonNull Context context,
            @NonNull WorkerParameters params) {
        super(context, params);

        AppComponent appComponent = AppContainer.component;
        repository = appComponent.notificationSeenStore();
    }

    @NonNull
    @Override
    public ListenableWorker.a g() {
        NotificationSeenStore repository = this.repository;
        long currentTimeMillis = System.currentTimeMillis();
        // Select entries older than the configured number of days
        d_2<SeenNotification> queryBuilder = repository.queryDao.b();
        // The cutoff is now minus threshold days; with a threshold of 30 that is 30 × 86400000 =
        // 2592000000 ms before now. The multiplication is done in long, so large thresholds do not
        // overflow.
        queryBuilder.d(0, currentTimeMillis
                - repository.context.getResources().getInteger(R.integer.notification_day_threshold) * 86400000L);
        List<SeenNotification> expiredNotifications = queryBuilder.c();
        // Skips the delete call when nothing has expired.
        if (!expiredNotifications.isEmpty()) {
            repository.deletionDao.g(expiredNotifications);
        }
        return new m_2();
    }
}
