/*
 * Builds and posts a push notification from a JSON payload carried in a work intent: first without
 * an image, then again with the downloaded bitmap if the payload has an image URL. onCreate fills
 * the context, Gson, seen-store, notification builder and analytics tracker from the static app
 * component, and onHandleWork relies on those fields. onHandleWork parses the payload, records a
 * "shown" tracking event and calls showNotification, which posts the notification and, where
 * grouping is supported, a group summary. The image version is reposted only through
 * SeenCheckObserver, and only when the seen-store reports the id as not yet seen.
 */
package com.melretro.app.push;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import de.lorbevik.business.android.aldi_us.R;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import internal.app.common.tracking.AnalyticsTracker;
import app.shared.core.di.AppComponent;
import com.app.core.notification.NotificationBuilder;
import base.app.core.push.NotificationSeenStore;
import com.app.core.push.model.data.PushNotificationData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import com.google.gson.Gson;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.ExecutionException;

import timber.log.Timber;

public class FirebaseNotificationCreatorService extends JobIntentService {

    public static final int DEFAULT_FLAGS = 0;

    public Context context;
    public Gson pushSettings;
    public NotificationSeenStore seenStore;
    public NotificationBuilder notificationBuilder;
    public AnalyticsTracker analytics;

    @Override
    public void onHandleWork(Intent intent) {
        Timber.d("Received intent for firebase notification creation");
        // A missing or empty extra skips all work, so a malformed intent produces neither a
        // notification nor a tracking event.
        if (intent.hasExtra("json of a firebaseNotification") && !TextUtils.isEmpty(intent.getStringExtra("json of a firebaseNotification"))) {
            String json = intent.getStringExtra("json of a firebaseNotification");
            PushNotificationData data = pushSettings.fromJson(json, PushNotificationData.class);
            // The same builder on channel "channel.id.push" is passed to both build calls below.
            NotificationCompat.Builder prebuiltBuilder = new NotificationCompat.Builder(context, "channel.id.push");
            // A resource id of 0 means the type has no label, so the type segment of the tracking
            // label becomes an empty string.
            int typeName = e.m.AppHelpers.trackingLabel(data.type);
            String type = typeName == 0 ? "" : context.getString(typeName);
            // The label's name segment depends on data.type: "product" uses productName,
            // "product_list" uses productListName, and any other type uses campaignName. The last
            // segment marks variant A or B.
            analytics.trackEvent(
                    context.getString(R.string.tracking_category_push),
                    context.getString(R.string.tracking_action_push_notification_shown),
                    String.format(
                            context.getString(R.string.tracking_action_label_push_dynamic),
                            type,
                            data.type.equals("product") ? data.productName : data.type.equals("product_list") ? data.productListName : data.campaignName,
                            data.isVariantA ? context.getString(R.string.tracking_action_label_push_dynamic_variant_a) : context.getString(R.string.tracking_action_label_push_dynamic_variant_b)
                    )
            );
            NotificationBuilder builder = notificationBuilder;
            // Passing null for the bitmap gives the image-less notification that is posted
            // straight away.
            Notification notification = builder.build(data, null, prebuiltBuilder);
            // show the notification without an image first
            showNotification(data, notification);

            String imageUrl = data.imageUrl;
            if (!TextUtils.isEmpty(imageUrl)) {
                RequestBuilder<Bitmap> request = Glide.with(context)
                        .asBitmap()
                        .load(imageUrl);
                // Integer.MIN_VALUE for both dimensions is Glide's SIZE_ORIGINAL, which requests
                // the image at its source size.
                FutureTarget<Bitmap> target = request.submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
                Bitmap bitmap = null;
                try {
                    // get() blocks this work thread until the load completes or fails.
                    bitmap = target.get();
                } catch (ExecutionException | InterruptedException e) {
                    // On failure the bitmap stays null, so only the image-less notification
                    // already posted remains.
                    Timber.e(e, "Error while loading image for push notification");
                }
                if (bitmap != null) {
                    notification = notificationBuilder.build(data, bitmap, prebuiltBuilder);
                    // The image version is reposted under the same notificationId, after the
                    // seen-store check runs on the io scheduler.
                    seenStore.observeSeen(data.notificationId)
                            .subscribeOn(Schedulers.io())
                            .subscribe(new SeenCheckObserver(data, notification));
                }
                // Releases the Glide target after a successful or failed load.
                Glide.with(context).clear(target);
            }
        }
    }

    /**
     * Posts the notification under data.notificationId with a tag derived from data.type. When
     * grouping is supported, it also posts a summary built from the type's group key and content
     * text under the fixed id 1 with the same tag, so each category shares one summary slot.
     */
    public final void showNotification(PushNotificationData data, Notification notification) {
        String category = data.type;
        String groupId = e.m.AppHelpers.notificationTag(category);

        notificationBuilder.notify(notification, data.notificationId, groupId);
        if (e.m.AppHelpers.canGroupNotifications()) {
            notification = e.m.AppHelpers.groupSummary(context,
                    "channel.id.push",
                    e.m.AppHelpers.notificationGroupKey(category),
                    data.contentText
            );
            notificationBuilder.notify(notification, 1, groupId);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // These dependencies are assigned here rather than in a constructor, so onHandleWork needs
        // onCreate to have run first.
        AppComponent component = e.m.AppHelpers.component;
        context = component.contextProvider.get();
        pushSettings = component.pushSettingsProvider.get();
        seenStore = component.notificationSeenStore();
        notificationBuilder = component.notificationBuilder();
        analytics = component.analyticsTracker();
    }

    /**
     * Holds one payload and its prebuilt notification until the seen-store answers. It posts only
     * when the answer is false, and on error it logs and posts nothing.
     */
    public class SeenCheckObserver extends DisposableSingleObserver {
        public final PushNotificationData payload;
        public final Notification notification;

        public SeenCheckObserver(PushNotificationData payload, Notification notification) {
            this.payload = payload;
            this.notification = notification;
        }

        @Override public void onError(Throwable e) {
            Timber.e(e, "Error while checking if notification has already been seen");
        }

        @Override public void onSuccess(Object hasBeenSeen) {
            // The untyped result is cast to Boolean before it is tested.
            if ((Boolean) hasBeenSeen) {
                Timber.d("Notification has already been seen and will not be displayed again");
            } else {
                showNotification(payload, notification);
            }
        }
    }
}
