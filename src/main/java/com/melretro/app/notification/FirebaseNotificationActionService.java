/*
 * Handles taps on and dismissals of push notifications, delivered as intents to this work service.
 * onCreate builds the NotificationTracker and takes the NotificationStore from the app component;
 * onHandleWork uses both. For each of the three click actions, it cancels the notification and
 * tracks a selection event labelled with content type, target id and variant. It then starts a
 * product list, product details or in-app browser screen behind the chain of its declared parent
 * activities, and removes the stored entry. The delete action only cancels the notification; empty
 * or unknown actions are ignored.
 */
package com.melretro.app.notification;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

import com.melretro.app.browser.InAppBrowserActivity;
import com.melretro.app.productdetails.ProductDetailsNotificationActivity;
import com.melretro.app.productlist.ProductListActivity;

import app.shared.core.di.AppComponent;
import core.common.app.notification.NotificationClickAction;
import core.common.app.notification.NotificationStore;
import core.common.app.notification.NotificationTracker;

import de.lorbevik.business.android.aldi_us.R;

import e.m.AppHelpers;

import java.util.ArrayList;

import timber.log.Timber;

public class FirebaseNotificationActionService extends JobIntentService {

    public NotificationTracker notificationTracker;
    public NotificationStore notificationStore;

    @Override
    public void onHandleWork(final Intent intent) {
        Timber.d("Received intent for Firebase Push Notification Action");

        final String action = intent.getAction();

        if (TextUtils.isEmpty(action)) {
            return;
        }

        // A missing id falls back to -1 and a missing tag to null, and both are passed on
        // unchanged to cancel and remove.
        final int notificationId = intent.getIntExtra("extra.notification.id", -1);
        final String notificationTag = intent.getStringExtra("extra.notification.tag");
        switch (action) {
            case "action.firebase.notification.productlist.click":
            case "action.firebase.notification.product.click":
            case "action.firebase.notification.campaign.click": {
                notificationTracker.cancelNotification(notificationId);

                NotificationTracker tracker = notificationTracker;
                NotificationClickAction notificationClickAction =
                    (NotificationClickAction) intent.getParcelableExtra("extra.notification.click.action");

                // The label lets the default branch below skip the launch steps while still
                // reaching the store removal. An intent without a click action is tracked nowhere
                // and opens nothing, but its entry is still removed.
                handleClick:
                if (notificationClickAction != null) {
                    String category = tracker.context.getString(R.string.tracking_category_push);
                    String eventAction = tracker.context.getString(R.string.tracking_action_push_notification_selected);
                    boolean variantA = notificationClickAction.variantA;
                    String type;
                    switch (action) {
                        case "action.firebase.notification.productlist.click":
                            type = "product_list";
                            break;
                        case "action.firebase.notification.product.click":
                            type = "product";
                            break;
                        case "action.firebase.notification.campaign.click":
                            type = "campaign";
                            break;
                        default:
                            type = "";
                            break;
                    }
                    String targetId = notificationClickAction.targetId;
                    // A type with no tracking label resource (id 0) gets an empty label part. For
                    // example, a product click with target id 123 and variantA false formats the
                    // dynamic label with the product type label, 123 and the variant B text.
                    int typeLabelId = AppHelpers.trackingLabel(type);
                    String typeLabel = typeLabelId != 0 ? tracker.context.getString(typeLabelId) : "";
                    String label = String.format(tracker.context.getString(R.string.tracking_action_label_push_dynamic), typeLabel, targetId,
                            tracker.context.getString(variantA ? R.string.tracking_action_label_push_dynamic_variant_a
                            : R.string.tracking_action_label_push_dynamic_variant_b));
                    tracker.eventTracker.trackEvent(category, eventAction, label);

                    Intent clickIntent;
                    Class<?> targetActivity;
                    switch (action) {
                        case "action.firebase.notification.productlist.click": {
                            String productListId = notificationClickAction.targetId;
                            Context context = tracker.context;
                            clickIntent = new Intent(context, ProductListActivity.class);
                            clickIntent.putExtra("product_list", productListId);
                            clickIntent.putExtra("expand", 2);
                            targetActivity = ProductListActivity.class;
                            break;
                        }
                        case "action.firebase.notification.product.click": {
                            String productId = notificationClickAction.targetId;
                            clickIntent = AppHelpers.productDetailsIntent(tracker.context, productId, 0);
                            targetActivity = ProductDetailsNotificationActivity.class;
                            break;
                        }
                        case "action.firebase.notification.campaign.click": {
                            String url = notificationClickAction.url;
                            clickIntent = AppHelpers.browserIntent(tracker.context, url, true, "");
                            targetActivity = InAppBrowserActivity.class;
                            break;
                        }
                        default:
                            break handleClick;
                    }
                    clickIntent.setAction("action.notification.click.action");

                    // Start the target activity together with its declared parent activities
                    Context context = tracker.context;
                    // insertIndex stays 0 because the list is empty here, so each parent found is
                    // inserted at the front. If the target's parent is A and A's parent is B, the
                    // list becomes [B, A], and the click intent is appended to give [B, A,
                    // target].
                    ArrayList<Intent> intents = new ArrayList<>();
                    ComponentName componentName = new ComponentName(context, targetActivity);
                    int insertIndex = intents.size();
                    try {
                        // The walk ends at the first activity that declares no parent. An unknown
                        // component turns into an IllegalArgumentException and stops this work
                        // item.
                        while (true) {
                            Intent parentIntent = NavUtils.getParentActivityIntent(context, componentName);
                            if (parentIntent == null) {
                                break;
                            }
                            intents.add(insertIndex, parentIntent);
                            componentName = parentIntent.getComponent();
                        }
                    } catch (PackageManager.NameNotFoundException exception) {
                        Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                        throw new IllegalArgumentException(exception);
                    }
                    intents.add(clickIntent);
                    if (intents.isEmpty()) {
                        throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
                    }
                    Intent[] intentArray = intents.toArray(new Intent[intents.size()]);
                    // Only the bottom-most intent receives the extra flags, and on a copy, so the
                    // entry built above is left as it was.
                    intentArray[0] = new Intent(intentArray[0]).addFlags(268484608);
                    ContextCompat.startActivities(context, intentArray, null);
                }

                // Removal always uses the tag and id read from the intent, whether or not a screen
                // was started.
                notificationStore.remove(notificationTag, notificationId);
                break;
            }
            case "action.notification.delete":
                // A dismissal only cancels the notification; the stored entry is left in place.
                notificationTracker.cancelNotification(notificationId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate() {
        // The service creates its collaborators here, which runs before any work is handed to
        // onHandleWork.
        super.onCreate();

        final AppComponent appComponent = AppHelpers.component;
        notificationTracker = new NotificationTracker(appComponent.contextProvider.get(), appComponent.eventTracker(), appComponent.preferences());
        notificationStore = appComponent.notificationStore();
    }
}
