// Stand-in for the consent SDK (OTPublishersHeadlessSDK, not on Maven Central): a banner and a preference center as
// plain dialogs; the answers are kept per purpose in preferences and reported to the registered listeners.
package com.onetrust.otpublishers.headless.Public;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import java.util.ArrayList;
import java.util.List;

public class OTPublishersHeadlessSDK {

    /**
     * Fixed here. The SDK takes its purpose groups from the consent configuration it downloads.
     */
    public static final String[] PURPOSES = {"C0002", "C0003"};
    private static final String[] PURPOSE_NAMES = {"Performance", "Personalisation"};
    private static final String PREFERENCES = "OTConsentStandIn";

    private final List<OTEventListener> listeners = new ArrayList<>();

    /** One listener at a time: a new one replaces the last. */
    public void addEventListener(OTEventListener listener) {
        listeners.clear();
        listeners.add(listener);
    }

    public void addEventListener(Activity activity, OTEventListener listener) {
        addEventListener(listener);
    }

    public boolean shouldShowBanner(Context context) {
        return !prefs(context).getBoolean("answered", false);
    }

    /** 1 given, 0 refused, -1 not answered. */
    public int getConsentStatusForGroupId(Context context, String groupId) {
        return prefs(context).getInt(groupId, -1);
    }

    public void showBannerUI(AppCompatActivity activity) {
        for (OTEventListener l : new ArrayList<>(listeners)) l.onShowBanner(new OTUIDisplayReason("banner"));
        boolean[] chosen = {false};
        new AlertDialog.Builder(activity)
                .setTitle("Your privacy")
                .setMessage("We use cookies and similar technologies to measure and improve the app. You choose which ones.")
                .setPositiveButton("Accept all", (d, w) -> {
                    chosen[0] = true;
                    store(activity, true, true);
                    for (OTEventListener l : new ArrayList<>(listeners)) l.onBannerClickedAcceptAll();
                })
                .setNegativeButton("Reject all", (d, w) -> {
                    chosen[0] = true;
                    store(activity, false, false);
                    for (OTEventListener l : new ArrayList<>(listeners)) l.onBannerClickedRejectAll();
                })
                .setNeutralButton("Preferences", (d, w) -> {
                    chosen[0] = true;
                    showPreferenceCenterUI(activity);
                })
                .setOnDismissListener(d -> {
                    if (!chosen[0]) for (OTEventListener l : new ArrayList<>(listeners)) l.onHideBanner();
                })
                .show();
    }

    public void showPreferenceCenterUI(AppCompatActivity activity) {
        for (OTEventListener l : new ArrayList<>(listeners)) l.onShowPreferenceCenter(new OTUIDisplayReason("preference-center"));
        boolean[] checked = new boolean[PURPOSES.length];
        for (int i = 0; i < PURPOSES.length; i++) checked[i] = getConsentStatusForGroupId(activity, PURPOSES[i]) == 1;
        new AlertDialog.Builder(activity)
                .setTitle("Privacy preferences")
                .setMultiChoiceItems(PURPOSE_NAMES, checked, (d, which, isChecked) -> {
                    checked[which] = isChecked;
                    for (OTEventListener l : new ArrayList<>(listeners)) l.onPreferenceCenterPurposeConsentChanged(PURPOSES[which], isChecked ? 1 : 0);
                })
                .setPositiveButton("Confirm my choices", (d, w) -> {
                    store(activity, checked);
                    for (OTEventListener l : new ArrayList<>(listeners)) l.onPreferenceCenterConfirmChoices();
                })
                .setNegativeButton("Reject all", (d, w) -> {
                    store(activity, false, false);
                    for (OTEventListener l : new ArrayList<>(listeners)) l.onPreferenceCenterRejectAll();
                })
                .setNeutralButton("Allow all", (d, w) -> {
                    store(activity, true, true);
                    for (OTEventListener l : new ArrayList<>(listeners)) l.onPreferenceCenterAcceptAll();
                })
                .setOnDismissListener(d -> {
                    for (OTEventListener l : new ArrayList<>(listeners)) l.onHidePreferenceCenter();
                })
                .show();
    }

    private void store(Context context, boolean... given) {
        SharedPreferences.Editor editor = prefs(context).edit().putBoolean("answered", true);
        for (int i = 0; i < PURPOSES.length; i++) editor.putInt(PURPOSES[i], given[i] ? 1 : 0);
        editor.apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
