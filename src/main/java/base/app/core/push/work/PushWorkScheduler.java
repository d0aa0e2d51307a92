/*
 * Queues WorkManager jobs in two ways. One is a unique chain that resubscribes a market and then
 * runs the subscription worker. The other runs the subscription worker alone.
 */
package base.app.core.push.work;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.melretro.app.push.worker.FirebaseTopicResubscriptionWorker;
import com.melretro.app.push.worker.FirebaseTopicSubscriptionWorker;

/** Enqueues the push work: a market's resubscription, followed by the subscription worker it hands its flag to. */
public class PushWorkScheduler {

    private final Context context;

    public PushWorkScheduler(Context context) {
        this.context = context;
    }

    public void scheduleResubscription(String marketId) {
        // The market id is passed to the resubscription worker as string input data.
        OneTimeWorkRequest resubscription = new OneTimeWorkRequest.Builder(FirebaseTopicResubscriptionWorker.class)
                .setInputData(new Data.Builder().putString("worker.input.data", marketId).build())
                .build();
        // REPLACE cancels a pending chain under the same unique name, so repeated calls leave only
        // the latest market's chain.
        WorkManager.getInstance(context)
                .beginUniqueWork("worker.resubscription.sync", ExistingWorkPolicy.REPLACE, resubscription)
                .then(OneTimeWorkRequest.from(FirebaseTopicSubscriptionWorker.class))
                .enqueue();
    }

    /** Replays the stored subscriptions to the messaging service. */
    public void scheduleSubscription() {
        // This is enqueued without a unique name, so repeated calls each add a separate run.
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(FirebaseTopicSubscriptionWorker.class));
    }
}
