package com.app.core.notification;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.app.core.push.model.data.PushNotificationData;

/**
 * Builds the notification of a push message (with its image when loaded) and posts it.
 */
public class NotificationBuilder {

    private final Context context;

    public NotificationBuilder(Context context) {
        this.context = context;
    }

    public Notification build(PushNotificationData data, Bitmap image, NotificationCompat.Builder builder) {
        String title = "product".equals(data.type) ? data.productName
                : "product_list".equals(data.type) ? data.productListName : data.campaignName;
        e.m.a.b0(context, title, builder);
        builder.setContentText(data.contentText);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        if (image != null) {
            builder.setLargeIcon(image);
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image));
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(data.contentText));
        }
        if (e.m.a.g0()) {
            builder.setGroup(e.m.a.u(data.type));
        }
        return builder.build();
    }

    public void notify(Notification notification, int id, String tag) {
        NotificationManagerCompat.from(context).notify(tag, id, notification);
    }
}
