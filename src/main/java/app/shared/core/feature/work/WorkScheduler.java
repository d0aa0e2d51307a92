/*
 * Builds WorkManager constraints that hold work until a network connection of any type exists;
 * each call returns a new Constraints.
 */
package app.shared.core.feature.work;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.NetworkType;

public class WorkScheduler {

    public final Context context;

    public WorkScheduler(Context context) {
        this.context = context;
    }

    public Constraints createConstraints() {
        return new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
    }
}
