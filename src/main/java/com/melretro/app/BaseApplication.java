/*
 * Boots the process: onCreate builds the dependency component and publishes it in static holders,
 * then uses the objects it provides. Those objects record version changes, create notification
 * channels, start crash reporting, start or defer tracking, store a default variant and queue
 * three periodic background jobs. The component must be assigned first, because Glide's module and
 * every activity read AppContainer.component. Preferences are only written when a value is missing
 * or the version rises, and periodic work is kept if already queued, so repeating the steps on
 * each launch changes nothing that is already in place.
 */
package com.melretro.app;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.melretro.app.push.worker.FirebaseInstallationDeletionWorker;
import com.melretro.app.push.worker.FirebaseNotificationIdDeletionWorker;
import com.melretro.app.push.worker.FirebaseTopicSubscriptionWorker;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.crashes.Crashes;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import app.shared.core.config.VariantConfig;
import app.shared.core.crash.AppCrashesListener;
import app.shared.core.crash.CrashDataSource;
import app.shared.core.crash.CrashReportingSetup;
import app.shared.core.di.AppComponent;
import app.shared.core.di.ApplicationModule;
import app.shared.core.di.DataModule;
import app.shared.core.di.PresentationModule;
import app.shared.core.di.RepositoryModule;
import app.shared.core.di.ServiceModule;
import app.shared.core.di.StorageModule;
import app.shared.core.di.UseCaseModule;
import app.shared.core.feature.tracking.TrackingInitializer;
import app.shared.core.feature.variant.VariantStore;
import app.shared.core.feature.work.WorkScheduler;
import app.shared.core.messaging.notification.LegacyNotificationChannels;
import app.shared.core.messaging.notification.NotificationChannels;
import app.shared.core.messaging.notification.OreoNotificationChannels;
import app.shared.core.util.VersionTracker;
import app.shared.core.util.startup.StartupHelper;

import runtime.container.AppContainer;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class BaseApplication extends Application implements Configuration.Provider {
    
    public CrashReportingSetup pushRegistrar;
    public NotificationChannels notificationHelper;
    public TrackingInitializer trackingInitializer;
    public WorkScheduler workScheduler;
    public StartupHelper startupHelper;
    public VersionTracker versionTracker;
    public VariantStore variantStore;

    @Override public void onCreate() {
        super.onCreate();
        
        ApplicationModule ab = new ApplicationModule(this);
        AppComponent acbuilder = new AppComponent(ab, new DataModule(), new ServiceModule(), new RepositoryModule(), new PresentationModule(), new StorageModule(), new UseCaseModule(), null);
        // Both static holders point at the same component, so code reading either one sees a
        // single object graph.
        AppContainer.component = acbuilder;
        e.m.AppHelpers.component = acbuilder;

        // Notification channels only exist from API 26 on, so older devices get the legacy
        // implementation.
        if (Build.VERSION.SDK_INT >= 26) {
            this.notificationHelper = new OreoNotificationChannels(acbuilder.contextProvider.get());
        } else {
            this.notificationHelper = new LegacyNotificationChannels();
        }
        this.pushRegistrar = new CrashReportingSetup(acbuilder.crashDataSourceProvider.get());
        this.variantStore = acbuilder.variantStore();
        this.versionTracker = acbuilder.versionTrackerProvider.get();
        // The result is discarded; the call only makes the component create the tracking service
        // now.
        acbuilder.trackingServiceProvider.get();
        this.startupHelper = new StartupHelper();
        this.trackingInitializer = new TrackingInitializer(acbuilder.contextProvider.get(), acbuilder.trackingStarter(), acbuilder.trackingLifecycleCallbacksProvider.get());
        this.workScheduler = acbuilder.workScheduler();

        Objects.requireNonNull(this.startupHelper);
        VersionTracker ft = this.versionTracker;
        Objects.requireNonNull(ft);
        // A fresh install has never been updated
        boolean isFirstLaunch = false;
        try {
            PackageInfo packageInfo = ft.context.getPackageManager().getPackageInfo(ft.context.getPackageName(), 0);
            // The two timestamps are equal only while the package has never been updated since
            // install. If the package lookup fails, isFirstLaunch stays false and the update
            // branch runs.
            if (packageInfo.lastUpdateTime == packageInfo.firstInstallTime) {
                isFirstLaunch = true;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        // A fresh install stores only the current version, so no previous version exists.
        // Otherwise, with a stored current of 40 and a running 42, previous becomes 40 and current
        // becomes 42. A missing stored value reads as 0, and an equal or lower running version
        // leaves both keys untouched.
        if (isFirstLaunch) {
            int currentVersion = ft.currentVersionCode();
            ft.preferences.edit().putInt("prefernces.version.current", currentVersion).apply();
        } else {
            int previousVersion = ft.preferences.getInt("prefernces.version.current", 0);
            int currentVersion = ft.currentVersionCode();
            if (currentVersion > previousVersion) {
                ft.preferences.edit().putInt("prefernces.version.previous", previousVersion).apply();
                ft.preferences.edit().putInt("prefernces.version.current", currentVersion).apply();
            }
        }

        this.notificationHelper.createChannels();

        CrashReportingSetup cr = this.pushRegistrar;
        Objects.requireNonNull(cr);
        // Starts App Center with its Crashes module, then attaches a listener built around the
        // CrashDataSource taken from the component.
        AppCenter.start(this, "YOUR_APP_CENTER_SECRET", Crashes.class);
        CrashDataSource crashDataSource = cr.dataSource;
        Objects.requireNonNull(crashDataSource);
        AppCrashesListener crashesListener = new AppCrashesListener(crashDataSource);
        Crashes.setListener(crashesListener);

        TrackingInitializer ti = this.trackingInitializer;
        // When tracking must be deferred, the lifecycle callbacks are registered with the
        // application instead of starting tracking now. Otherwise tracking starts at once, but
        // only if the starter reports it enabled.
        if (!AppContainer.shouldDeferTracking(ti.context)) {
            if (ti.starter.isEnabled()) {
                ti.starter.start();
            }
        } else {
            ti.lifecycleCallbacks.application.registerActivityLifecycleCallbacks(ti.lifecycleCallbacks);
        }

        VariantStore vs = this.variantStore;
        // The variant is written only once: an existing key.variant.ch value is never overwritten.
        // The configured variant is stored when isValidVariant accepts it; otherwise
        // defaultVariant is stored.
        if (vs.isVariantSelectionEnabled() && !vs.preferences.contains("key.variant.ch")) {
            VariantConfig variantConfig = vs.config;
            String str = variantConfig.configuredVariant;
            String variant = variantConfig.defaultVariant();
            if (vs.isValidVariant(str)) {
                variant = str;
            }
            vs.preferences.edit().putString("key.variant.ch", variant).apply();
        }

        WorkScheduler scheduler = this.workScheduler;
        Objects.requireNonNull(scheduler);
        // KEEP leaves an already queued job of the same unique name untouched, so running this on
        // every launch does not restart the 24-hour, 36-hour and 7-day periods. Only the
        // subscription job carries the scheduler's constraints.
        PeriodicWorkRequest.Builder subscriptionRequestBuilder = new PeriodicWorkRequest.Builder(FirebaseTopicSubscriptionWorker.class, 24L, TimeUnit.HOURS);
        subscriptionRequestBuilder.setConstraints(scheduler.createConstraints());
        WorkManager.getInstance(scheduler.context).enqueueUniquePeriodicWork("worker.periodic.subscription", ExistingPeriodicWorkPolicy.KEEP, subscriptionRequestBuilder.build());
        WorkScheduler deletionScheduler = this.workScheduler;
        Objects.requireNonNull(deletionScheduler);
        WorkManager.getInstance(deletionScheduler.context).enqueueUniquePeriodicWork("worker.periodic.deletion", ExistingPeriodicWorkPolicy.KEEP, new PeriodicWorkRequest.Builder(FirebaseInstallationDeletionWorker.class, 36L, TimeUnit.HOURS).build());
        WorkScheduler notificationScheduler = this.workScheduler;
        Objects.requireNonNull(notificationScheduler);
        WorkManager.getInstance(notificationScheduler.context).enqueueUniquePeriodicWork("worker.periodic.notification.deletion", ExistingPeriodicWorkPolicy.KEEP, new PeriodicWorkRequest.Builder(FirebaseNotificationIdDeletionWorker.class, 7L, TimeUnit.DAYS).build());
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // WorkManager gets default settings whenever it initialises through this provider.
        return new Configuration.Builder().build();
    }
}
