/*
 * Builds store and helper objects over the shared preferences, the database session and the
 * Context; nothing is cached, so every call returns a new instance.
 */
package app.shared.core.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.shared.core.config.VariantConfig;
import app.shared.core.feature.variant.VariantStore;
import app.shared.core.util.VersionTracker;
import base.app.core.push.ConnectionChecker;
import base.app.core.push.NotificationSeenStore;
import core.app.data.db.DaoSession;

public class RepositoryModule {

    /**
     * The returned type is ConnectionChecker, built from the preferences and the Gson instance.
     */
    public ConnectionChecker provideSubscriptionStore(SharedPreferences preferences, Gson gson) {
        return new ConnectionChecker(preferences, gson);
    }

    public NotificationSeenStore provideNotificationSeenStore(Context context, DaoSession daoSession) {
        // The store receives just the notification DAO pulled from the session, not the session
        // itself.
        return new NotificationSeenStore(context, daoSession.getNotificationDBDao());
    }

    public VersionTracker provideVersionTracker(Context context, SharedPreferences preferences) {
        return new VersionTracker(context, preferences);
    }

    public VariantStore provideVariantStore(SharedPreferences preferences, VariantConfig config) {
        return new VariantStore(preferences, config);
    }
}
