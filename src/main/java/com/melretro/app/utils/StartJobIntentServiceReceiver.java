/*
 * createIntent wraps a service intent and a job id into a broadcast intent for this receiver;
 * onReceive unwraps them and enqueues the work with JobIntentService. Both methods must use the
 * same literal extra keys. An intent with no service intent, or one with no explicit component, is
 * dropped, and a missing job id becomes 0.
 */
package com.melretro.app.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

/**
 * Hands the service intent a notification's pending broadcast carries to its JobIntentService.
 */
public class StartJobIntentServiceReceiver extends BroadcastReceiver {

    public static Intent createIntent(Context context, Intent serviceIntent, int jobId) {
        return new Intent(context, StartJobIntentServiceReceiver.class)
                .putExtra("extra.service.intent", serviceIntent)
                .putExtra("extra.job.id", jobId);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent serviceIntent = intent.getParcelableExtra("extra.service.intent");
        if (serviceIntent != null && serviceIntent.getComponent() != null) {
            JobIntentService.enqueueWork(context, serviceIntent.getComponent(),
                    intent.getIntExtra("extra.job.id", 0), serviceIntent);
        }
    }
}
