/*
 * Background work that purges stored notification records older than a day threshold read from
 * resources, using a greenDAO query and a transactional delete.
 */
package com.melretro.app.push.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import de.lorbevik.business.android.aldi_us.R;

import app.shared.core.di.AppComponent;
import base.app.core.push.NotificationSeenStore;
import core.app.data.db.NotificationDB;

import org.greenrobot.greendao.query.Query;

import runtime.container.AppContainer;

import java.util.List;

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
    public Result doWork() {
        NotificationSeenStore repository = this.repository;
        long currentTimeMillis = System.currentTimeMillis();
        // Select entries older than the configured number of days
        Query<NotificationDB> queryBuilder = repository.queryDao.forCurrentThread();
        // The threshold int is multiplied by the long 86400000 milliseconds per day, so the
        // product is a long and cannot overflow an int. With a threshold of 30, the cutoff is now
        // minus 2,592,000,000 ms.
        queryBuilder.setParameter(0, currentTimeMillis
                - repository.context.getResources().getInteger(R.integer.notification_day_threshold) * 86400000L);
        List<NotificationDB> expiredNotifications = queryBuilder.list();
        // deleteInTx removes all matches in one transaction, and it is skipped when nothing
        // matched.
        if (!expiredNotifications.isEmpty()) {
            repository.deletionDao.deleteInTx(expiredNotifications);
        }
        return Result.success();
    }
}
