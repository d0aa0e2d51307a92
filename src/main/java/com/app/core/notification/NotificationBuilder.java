/*
 * Turns PushNotificationData into a notification. build picks the title, click action and target
 * by data.type, adds the image or long-text style, and attaches click and delete PendingIntents;
 * notify then posts the result. Both intents are broadcasts wrapping an explicit intent to the
 * action service that carries the notification's id and tag.
 */
package com.app.core.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.app.core.push.model.data.PushNotificationData;
import com.melretro.app.notification.FirebaseNotificationActionService;
import com.melretro.app.utils.StartJobIntentServiceReceiver;

import core.common.app.notification.NotificationClickAction;

/**
 * Builds the notification of a push message (with its image when loaded; tap and delete go to the action
 * service) and posts it.
 */
public class NotificationBuilder {

    public static final int ACTION_JOB_ID = 1410;

    private final Context context;

    public NotificationBuilder(Context context) {
        this.context = context;
    }

    public Notification build(PushNotificationData data, Bitmap image, NotificationCompat.Builder builder) {
        // product takes productName and product_list takes productListName; any other type, null
        // included, takes campaignName. Calling equals on the literal keeps a null type from
        // throwing.
        String title = "product".equals(data.type) ? data.productName
                : "product_list".equals(data.type) ? data.productListName : data.campaignName;
        e.m.AppHelpers.setUpNotification(context, title, builder);
        builder.setContentText(data.contentText);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        // With an image, it becomes both the large icon and the expanded picture; without one, the
        // expanded view shows contentText.
        if (image != null) {
            builder.setLargeIcon(image);
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image));
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(data.contentText));
        }
        if (e.m.AppHelpers.canGroupNotifications()) {
            builder.setGroup(e.m.AppHelpers.notificationGroupKey(data.type));
        }
        String action = "product".equals(data.type) ? "action.firebase.notification.product.click"
                : "product_list".equals(data.type) ? "action.firebase.notification.productlist.click"
                : "action.firebase.notification.campaign.click";
        // In the campaign case the target is campaignName, paired with campaignUrl in the click
        // action.
        String targetId = "product".equals(data.type) ? data.productId
                : "product_list".equals(data.type) ? data.productListId : data.campaignName;
        Intent click = actionIntent(data, action)
                .putExtra("extra.notification.click.action", new NotificationClickAction(data.isVariantA, targetId, data.campaignUrl));
        builder.setContentIntent(broadcast(data.notificationId, click));
        // The delete intent uses the negated id as its request code, so id 7 gives 7 for the click
        // and -7 for the delete. Different request codes keep PendingIntents apart, so one does
        // not overwrite the other's extras.
        builder.setDeleteIntent(broadcast(-data.notificationId, actionIntent(data, "action.notification.delete")));
        return builder.build();
    }

    private Intent actionIntent(PushNotificationData data, String action) {
        return new Intent(context, FirebaseNotificationActionService.class).setAction(action)
                .putExtra("extra.notification.id", data.notificationId)
                .putExtra("extra.notification.tag", e.m.AppHelpers.notificationTag(data.type));
    }

    private PendingIntent broadcast(int requestCode, Intent serviceIntent) {
        // FLAG_IMMUTABLE fixes the wrapped intent at creation. FLAG_UPDATE_CURRENT refreshes the
        // extras of an existing matching PendingIntent instead of creating another.
        return PendingIntent.getBroadcast(context, requestCode,
                StartJobIntentServiceReceiver.createIntent(context, serviceIntent, ACTION_JOB_ID),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void notify(Notification notification, int id, String tag) {
        // The tag and id pair identifies the notification, so posting again with the same pair
        // replaces the earlier one.
        NotificationManagerCompat.from(context).notify(tag, id, notification);
    }
}
