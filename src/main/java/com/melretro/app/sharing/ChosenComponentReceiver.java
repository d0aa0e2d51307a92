/*
 * Records as an analytics event which target a user picked for a share. onReceive reads the chosen
 * component and a ShareTrackingInfo from a nested bundle. It builds an action name from them and
 * sends it through the ShareTracker's analytics tracker, with a label when one is set.
 */
package com.melretro.app.sharing;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import e.m.AppHelpers;

import app.main.core.sharing.ShareTracker;
import app.main.core.sharing.ShareTrackingInfo;
import internal.app.common.tracking.AnalyticsTracker;

public class ChosenComponentReceiver extends BroadcastReceiver {
  public ShareTracker shareTracker;

  public ChosenComponentReceiver() {
    // The tracker is taken from the shared component because the system creates receivers with a
    // no-argument constructor.
    // Robolectric creates manifest receivers before the application has built the component.
    if (AppHelpers.component != null) {
      final AnalyticsTracker componentTracker = AppHelpers.component.tracker();
      shareTracker = new ShareTracker(componentTracker);
    }
  }

  @Override @SuppressLint("InlinedApi") public void onReceive(final Context context,
      final Intent intent) {
    // Covers the case where the constructor ran before the shared component existed; by this point
    // the component is assumed to be set.
    if (shareTracker == null) {
      shareTracker = new ShareTracker(AppHelpers.component.tracker());
    }
    final ComponentName targetComponent =
        intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
    // The tracking info travels inside the bundle extra "extra.bundle"; without that bundle
    // nothing is tracked.
    final Bundle extras = intent.getBundleExtra("extra.bundle");
    if (extras == null) {
      return;
    }
    final ShareTrackingInfo shareTrackingInfo =
        extras.getParcelable("extra.tracking.info");
    // The category, action format and default action must all be non-empty, since each is needed
    // to build the event below.
    if (isInfoInvalid(shareTrackingInfo)) {
      return;
    }
    // With no chosen component the default action is used. Otherwise the format is filled with the
    // package, then the class: "%s/%s" with "com.example" and "com.example.Share" gives
    // "com.example/com.example.Share".
    final String targetName = (targetComponent == null)
        ? shareTrackingInfo.defaultAction
        : String.format(shareTrackingInfo.actionFormat,
            targetComponent.getPackageName(), targetComponent.getClassName());
    final ShareTracker tracker = shareTracker;
    final String category = shareTrackingInfo.category;
    final String label = shareTrackingInfo.label;
    // A null or empty label sends the event without one.
    if (!TextUtils.isEmpty(label)) {
      tracker.analyticsTracker.trackEventWithLabel(category, targetName, label);
    } else {
      tracker.analyticsTracker.trackEvent(category, targetName);
    }
  }

  private boolean isInfoInvalid(final ShareTrackingInfo info) {
    return (info == null || TextUtils.isEmpty(info.category) || TextUtils.isEmpty(
        info.actionFormat) ||
        TextUtils.isEmpty(info.defaultAction));
  }
}
