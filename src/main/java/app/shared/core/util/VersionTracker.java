/*
 * Reads the installed version code of the app's own package.
 */
package app.shared.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

public class VersionTracker {

    public final Context context;
    public final SharedPreferences preferences;

    public VersionTracker(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public int currentVersionCode() {
        try {
            // The long code carries the major version in its upper 32 bits; the int cast keeps
            // only versionCode, so major 1 with code 42 yields 42.
            return (int) PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
