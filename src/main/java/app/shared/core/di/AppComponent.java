package app.shared.core.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import org.matomo.sdk.Tracker;

import javax.inject.Provider;

import app.shared.core.config.VariantConfig;
import app.shared.core.crash.CrashDataSource;
import app.shared.core.feature.tracking.TrackingLifecycleCallbacks;
import app.shared.core.feature.tracking.TrackingStarter;
import app.shared.core.feature.variant.VariantStore;
import app.shared.core.feature.work.WorkScheduler;
import app.shared.core.util.VersionTracker;
import base.app.core.push.ConnectionChecker;
import base.app.core.push.NotificationSeenStore;
import base.app.core.push.work.PushWorkHelper;
import core.app.data.db.DaoSession;

/**
 * Builds the app's objects from the modules; every provider hands out one instance per component.
 */
public class AppComponent {

    public final Provider<Context> contextProvider;
    public final Provider<CrashDataSource> crashDataSourceProvider;
    public final Provider<VersionTracker> versionTrackerProvider;
    public final Provider<Tracker> trackingServiceProvider;
    public final Provider<TrackingLifecycleCallbacks> trackingLifecycleCallbacksProvider;
    public final Provider<ConnectionChecker> subscriptionStoreProvider;

    private final Provider<VariantStore> variantStoreProvider;
    private final Provider<TrackingStarter> trackingStarterProvider;
    private final Provider<WorkScheduler> workSchedulerProvider;
    private final Provider<PushWorkHelper> pushWorkHelperProvider;
    private final Provider<NotificationSeenStore> notificationSeenStoreProvider;

    public AppComponent(ApplicationModule applicationModule, DataModule dataModule, ServiceModule serviceModule,
                        RepositoryModule repositoryModule, PresentationModule presentationModule,
                        StorageModule storageModule, UseCaseModule useCaseModule, Object unused) {
        Provider<Application> applicationProvider = singleton(applicationModule::provideApplication);
        contextProvider = singleton(applicationModule::provideContext);
        Provider<SharedPreferences> preferencesProvider =
                singleton(() -> storageModule.providePreferences(contextProvider.get()));
        Provider<DaoSession> daoSessionProvider = singleton(() -> storageModule.provideDaoSession(contextProvider.get()));
        Provider<Gson> gsonProvider = singleton(dataModule::provideGson);
        Provider<VariantConfig> variantConfigProvider = singleton(dataModule::provideVariantConfig);
        crashDataSourceProvider = singleton(() -> dataModule.provideCrashDataSource(preferencesProvider.get()));
        trackingServiceProvider = singleton(() -> serviceModule.provideTrackingService(preferencesProvider.get()));
        workSchedulerProvider = singleton(() -> serviceModule.provideWorkScheduler(contextProvider.get()));
        subscriptionStoreProvider = singleton(
                () -> repositoryModule.provideSubscriptionStore(preferencesProvider.get(), gsonProvider.get()));
        notificationSeenStoreProvider = singleton(
                () -> repositoryModule.provideNotificationSeenStore(contextProvider.get(), daoSessionProvider.get()));
        versionTrackerProvider = singleton(
                () -> repositoryModule.provideVersionTracker(contextProvider.get(), preferencesProvider.get()));
        variantStoreProvider = singleton(
                () -> repositoryModule.provideVariantStore(preferencesProvider.get(), variantConfigProvider.get()));
        trackingStarterProvider = singleton(() -> useCaseModule.provideTrackingStarter(trackingServiceProvider.get()));
        pushWorkHelperProvider = singleton(() -> useCaseModule.providePushWorkHelper(gsonProvider.get()));
        trackingLifecycleCallbacksProvider = singleton(() -> presentationModule.provideTrackingLifecycleCallbacks(
                applicationProvider.get(), trackingStarterProvider.get()));
    }

    public VariantStore variantStore() {
        return variantStoreProvider.get();
    }

    public TrackingStarter trackingStarter() {
        return trackingStarterProvider.get();
    }

    public WorkScheduler workScheduler() {
        return workSchedulerProvider.get();
    }

    public PushWorkHelper pushWorkHelper() {
        return pushWorkHelperProvider.get();
    }

    public NotificationSeenStore notificationSeenStore() {
        return notificationSeenStoreProvider.get();
    }

    private static <T> Provider<T> singleton(Provider<T> factory) {
        return new Provider<T>() {
            private volatile T instance;

            @Override
            public T get() {
                T result = instance;
                if (result == null) {
                    synchronized (this) {
                        result = instance;
                        if (result == null) {
                            result = factory.get();
                            instance = result;
                        }
                    }
                }
                return result;
            }
        };
    }
}
