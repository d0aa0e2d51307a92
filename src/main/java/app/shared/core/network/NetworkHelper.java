/*
 * Reports whether an active network is connected.
 */
package app.shared.core.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkHelper {

    private final Context context;

    public NetworkHelper(Context context) {
        // Keeping the application context means the helper never holds on to an Activity passed
        // in.
        this.context = context.getApplicationContext();
    }

    public boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both give false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
