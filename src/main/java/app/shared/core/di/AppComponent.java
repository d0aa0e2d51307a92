/*
 * Wires the app's object graph by hand. The constructor takes the modules and wraps each of their
 * factory methods in a provider that builds lazily; the fields and methods further down build more
 * objects on top of those. An object behind a singleton provider is made on the first get and then
 * shared, while a method that calls new returns a fresh object on every call. Many methods are
 * aliases that reach the same shared instance, so changing one provider changes every alias. Other
 * code reaches the stored component through the static get, instance or getInstance.
 */
package app.shared.core.di;

import com.melretro.app.product.view.ProductListItemBuilder;
import com.melretro.app.product.view.ProductListItemBuilder_MembersInjector;
import com.melretro.app.product.view.ReminderManager;
import base.shared.app.cart.CartProvider;
import base.shared.app.navigation.Navigator;
import base.shared.app.navigation.ProductDetailsLauncher;
import base.shared.app.product.layout.controller.LayoutController;
import base.shared.app.productlist.ProductListRepository;
import base.shared.app.productlist.ReminderRepository;
import base.shared.app.productlist.UserStore;
import base.shared.app.productlist.remote.ProductListApi;
import base.shared.app.push.overlay.PushOverlayManager;
import base.shared.app.screen.TrackingState;
import base.shared.app.session.SessionTracker;
import base.shared.app.shoppinglist.ShoppingListRepository;
import base.shared.app.shoppinglist.ShoppingListStore;
import com.melretro.app.market.MarketConfig;
import com.melretro.app.shoppinglist.EditPresenter;
import com.melretro.app.shoppinglist.ItemMapper;
import com.melretro.app.shoppinglist.ShoppingListAdapter;
import com.melretro.app.shoppinglist.ShoppingListAdapter_MembersInjector;
import com.melretro.app.shoppinglist.ShoppingListViewManager;
import com.melretro.app.shoppinglist.ShoppingListViewManager_MembersInjector;
import com.melretro.app.shoppinglist.edit.ShoppingListEditAdapter;
import com.melretro.app.shoppinglist.edit.ShoppingListEditViewManager;
import com.melretro.app.shoppinglist.edit.ShoppingListEditViewManager_MembersInjector;
import base.shared.app.state.AdapterManager;
import shop.app.core.ActivityResultHandler;
import shop.app.core.analytics.TrackingHelper;
import shop.app.core.cache.CacheClient;
import shop.app.core.common.snackbar.SnackbarHelper;
import shop.app.core.details.LifecycleTracker;
import shop.app.core.details.ProductListSource;
import shop.app.core.network.ProductApiProvider;
import shop.app.core.product.ProductStore;
import shop.app.core.product.model.ProductMapper;
import shop.app.core.product.source.ProductCache;
import shop.app.core.product.source.ProductRepository;
import shop.app.core.productlist.remote.ProductListService;
import shop.app.core.reminder.ReminderStore;
import shop.app.core.status.StatusViewController;
import shop.app.core.ui.NavigationHelper;
import shop.app.core.ui.ShareManager;
import app.core.main.common.EventTracker;
import app.core.main.common.data.store.StoreSettingsRepository;
import app.core.main.common.data.store.model.mapper.StoreMapper;
import app.core.main.common.location.UserLocationProvider;
import app.core.main.storefinder.feature.data.repository.search.SearchApi;
import app.core.main.storefinder.feature.data.repository.search.StoreCache;
import app.core.main.viewstate.ViewStateHelper;
import android.app.Application;
import com.app.core.notification.NotificationBuilder;
import base.app.core.network.ConfigLoader;
import base.app.core.push.topics.TopicMapper;
import base.app.core.push.topics.TopicStore;
import base.app.core.push.work.PushWorkScheduler;
import android.app.AlarmManager;
import core.common.app.data.preferences.InactivityPreferences;
import core.common.app.notification.InactivityNotifier;
import core.common.app.notification.NotificationPublisher;
import core.common.app.notification.NotificationStore;
import core.common.app.notification.ProductChecker;
import android.location.Geocoder;
import android.location.LocationManager;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;

import app.core.main.common.data.store.model.mapper.OpeningHoursMapper;
import app.core.main.storefinder.feature.data.repository.search.StoreRepository;
import shared.app.core.components.BottomSheetManager;
import shared.app.core.components.GeoHelper;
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

import com.melretro.app.utils.image.ImageLoader;
import com.melretro.app.webservice.WebService;

import app.shared.core.config.AppConfig;
import app.shared.core.network.NetworkHelper;
import app.shared.core.util.error.ErrorPresenter;
import app.shared.core.web.UrlHelper;
import app.shared.core.web.WebContentLoader;
import app.shared.core.web.WebModule;
import app.main.core.sharing.SharingModule;
import app.main.core.ui.message.Toaster;
import com.melretro.app.home.HomeActivity;
import com.melretro.app.webservice.ConfigRepository;
import internal.app.common.fileimport.FileImportManager;
import internal.app.common.fileimport.FileImportRepository;
import internal.app.common.home.ConfigHolder;
import internal.app.common.home.HomePresenter;
import internal.app.common.home.HomeRepository;
import internal.app.common.home.StartupTasks;
import internal.app.common.rating.RateAppHelper;
import internal.app.common.state.StateManager;
import internal.app.common.util.ui.RecommendationProvider;
import core.common.app.market.MarketRepository;
import core.common.app.market.SchedulerProvider;
import core.common.app.ui.analytics.Analytics;
import core.common.app.viewstate.ViewStateManager;
import de.lorbevik.business.android.aldi_us.R;
import internal.app.common.data.ConsentRepository;
import internal.app.common.data.MarketStore;
import internal.app.common.mapconsent.presentation.MapConsentPresenter;
import internal.app.common.util.BrowserHelper;
import internal.app.common.tracking.AnalyticsTracker;
import runtime.container.AppContainer;

/**
 * Builds the app's objects from the modules; every provider hands out one instance per component.
 */
public class AppComponent {

    /**
     * Public, so other code can take these providers directly; each is assigned once, in the
     * constructor.
     */
    public final Provider<Context> contextProvider;
    public final Provider<CrashDataSource> crashDataSourceProvider;
    public final Provider<VersionTracker> versionTrackerProvider;
    public final Provider<Tracker> trackingServiceProvider;
    public final Provider<TrackingLifecycleCallbacks> trackingLifecycleCallbacksProvider;
    /**
     * Holds the ConnectionChecker that the repository module builds from preferences and the
     * shared Gson; inactivityNotifier reads it.
     */
    public final Provider<ConnectionChecker> subscriptionStoreProvider;

    /**
     * Reached only through their accessor methods, which return the one shared instance each.
     */
    private final Provider<VariantStore> variantStoreProvider;
    private final Provider<TrackingStarter> trackingStarterProvider;
    private final Provider<WorkScheduler> workSchedulerProvider;
    private final Provider<PushWorkHelper> pushWorkHelperProvider;
    private final Provider<NotificationSeenStore> notificationSeenStoreProvider;

    /**
     * Mostly just stores providers, so nothing is built until a get, except the Application and
     * the WebService, which are fetched eagerly below. Order matters: each provider must be
     * assigned before any eager get that reaches it. Field initializers such as
     * configRepositoryProvider and sharingModule run before this body, which works because they
     * only store lambdas.
     */
    public AppComponent(ApplicationModule applicationModule, DataModule dataModule, ServiceModule serviceModule,
                        RepositoryModule repositoryModule, PresentationModule presentationModule,
                        StorageModule storageModule, UseCaseModule useCaseModule, Object unused) {
        Provider<Application> applicationProvider = singleton(applicationModule::provideApplication);
        contextProvider = singleton(applicationModule::provideContext);
        // This local shadows the preferencesProvider field declared further down, so inside the
        // constructor the name means the local. Both give the same SharedPreferences, because the
        // field delegates to preferences(), which reads sharedPreferencesProvider, and that is set
        // to this local.
        Provider<SharedPreferences> preferencesProvider =
                singleton(() -> storageModule.providePreferences(contextProvider.get()));
        Provider<DaoSession> daoSessionProvider = singleton(() -> storageModule.provideDaoSession(contextProvider.get()));
        // Kept in a field so daoSession() and the product, reminder and shopping-list stores all
        // share this one session.
        daoSessionProvider12 = daoSessionProvider;
        this.applicationModule = applicationModule;
        // This shared Gson feeds the subscription store, the push work helper and the WebService;
        // apiProvider and pushSettingsProvider each make a Gson of their own.
        Provider<Gson> gsonProvider = singleton(dataModule::provideGson);
        Provider<VariantConfig> variantConfigProvider = singleton(dataModule::provideVariantConfig);
        crashDataSourceProvider = singleton(() -> dataModule.provideCrashDataSource(preferencesProvider.get()));
        // The single Tracker behind both the tracking starter and the AnalyticsTracker, so all
        // tracking goes through one instance.
        trackingServiceProvider = singleton(() -> serviceModule.provideTrackingService(preferencesProvider.get()));
        workSchedulerProvider = singleton(() -> serviceModule.provideWorkScheduler(contextProvider.get()));
        subscriptionStoreProvider = singleton(
                () -> repositoryModule.provideSubscriptionStore(preferencesProvider.get(), gsonProvider.get()));
        notificationSeenStoreProvider = singleton(
                () -> repositoryModule.provideNotificationSeenStore(contextProvider.get(), daoSessionProvider.get()));
        versionTrackerProvider = singleton(
                () -> repositoryModule.provideVersionTracker(contextProvider.get(), preferencesProvider.get()));
        // The variant store receives the data module's VariantConfig along with the shared
        // preferences.
        variantStoreProvider = singleton(
                () -> repositoryModule.provideVariantStore(preferencesProvider.get(), variantConfigProvider.get()));
        trackingStarterProvider = singleton(() -> useCaseModule.provideTrackingStarter(trackingServiceProvider.get()));
        pushWorkHelperProvider = singleton(() -> useCaseModule.providePushWorkHelper(gsonProvider.get()));
        // Building the lifecycle callbacks pulls in the Application and the tracking starter, and
        // through it the Tracker and the preferences.
        trackingLifecycleCallbacksProvider = singleton(() -> presentationModule.provideTrackingLifecycleCallbacks(
                applicationProvider.get(), trackingStarterProvider.get()));
        // Read at once, so the application module's provider runs during construction.
        application = applicationProvider.get();
        sharedPreferencesProvider = preferencesProvider;
        webServiceProvider = singleton(() -> new WebService(contextProvider.get(), gsonProvider.get()));
        // Calls get here, so the WebService, with its Context and Gson, is built while the
        // component is still being constructed; webServiceProvider has to be assigned first.
        webModule = new WebModule(webServiceProvider.get());
        analyticsTrackerProvider = singleton(() -> new AnalyticsTracker(trackingServiceProvider.get()));
        appConfigProvider = singleton(() -> new AppConfig(webServiceProvider.get()));
        marketStoreProvider = singleton(() -> new MarketStore(preferencesProvider.get()));
        networkHelperProvider = singleton(() -> new NetworkHelper(contextProvider.get()));
        // Each loader gets a new UrlHelper, but the loader is a singleton, so only one UrlHelper
        // is ever made here.
        webContentLoaderProvider = singleton(() -> new WebContentLoader(appConfigProvider.get(), new UrlHelper()));
        imageLoaderProvider = singleton(ImageLoader::new);
        browserHelperProvider = singleton(() -> new BrowserHelper(contextProvider.get()));
    }

    // The Java app's screens

    public final Application application;
    /**
     * Built eagerly in the constructor around the shared WebService.
     */
    public final WebModule webModule;
    /**
     * Set to the constructor's local preferences provider; every preferences accessor ends up at
     * the instance it holds.
     */
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<WebService> webServiceProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<MarketStore> marketStoreProvider;
    private final Provider<NetworkHelper> networkHelperProvider;
    private final Provider<WebContentLoader> webContentLoaderProvider;
    private final Provider<ImageLoader> imageLoaderProvider;

    /** The component the start built (the Java app's classes reach it under these names). */
    public static AppComponent get() {
        // All three accessors return the same static reference held by AppContainer.
        return AppContainer.component;
    }

    public static AppComponent instance() {
        return AppContainer.component;
    }

    public static AppComponent getInstance() {
        return AppContainer.component;
    }

    /**
     * preferences, appPreferences and the preferencesProvider field all return this one instance
     * from the storage module.
     */
    public SharedPreferences preferences() {
        return sharedPreferencesProvider.get();
    }

    public WebService webService() {
        return webServiceProvider.get();
    }

    /**
     * tracker, analyticsTracker, getAnalyticsTracker and getTracker all hand out this same
     * AnalyticsTracker.
     */
    public AnalyticsTracker tracker() {
        return analyticsTrackerProvider.get();
    }

    public AnalyticsTracker analyticsTracker() {
        return analyticsTrackerProvider.get();
    }

    /**
     * appConfig, config, configProvider, configRepository and getAppConfig share one AppConfig,
     * and featureConfigProvider wraps the same object.
     */
    public AppConfig appConfig() {
        return appConfigProvider.get();
    }

    public AppConfig config() {
        return appConfigProvider.get();
    }

    public AppConfig configProvider() {
        return appConfigProvider.get();
    }

    /**
     * marketStore, userSession, sessionStore, sessionManager, getSessionStore, baseManager,
     * getAppState and getRegionProvider all return this one MarketStore object.
     */
    public MarketStore marketStore() {
        return marketStoreProvider.get();
    }

    public MarketStore userSession() {
        return marketStoreProvider.get();
    }

    public MarketStore sessionStore() {
        return marketStoreProvider.get();
    }

    public MarketStore sessionManager() {
        return marketStoreProvider.get();
    }

    /**
     * connectivity, baseHelper and networkStatus share one NetworkHelper.
     */
    public NetworkHelper connectivity() {
        return networkHelperProvider.get();
    }

    public WebContentLoader webContentLoader() {
        return webContentLoaderProvider.get();
    }

    public ImageLoader imageLoader() {
        return imageLoaderProvider.get();
    }

    /**
     * Declared here but assigned in the constructor, like the other providers above.
     */
    public final Provider<BrowserHelper> browserHelperProvider;

    public MapConsentPresenter mapConsentPresenter() {
        // Builds a new presenter and repository on each call, both over the shared preferences and
        // WebService.
        return new MapConsentPresenter(new ConsentRepository(preferences(), webService()));
    }

    /**
     * Made by a field initializer, so it exists before the constructor body runs.
     */
    public final SharingModule sharingModule = new SharingModule();

    /**
     * These run before the constructor body, which works only because they store lambdas:
     * webService() and marketStore() are first called at the first get, after the constructor has
     * set their providers.
     */
    public final Provider<ConfigRepository> configRepositoryProvider = singleton(() -> new ConfigRepository(webService()));
    public final Provider<MarketRepository> marketRepositoryProvider = singleton(() -> new MarketRepository(marketStore()));
    /**
     * Wraps marketStore(), so it yields the same MarketStore rather than a second one.
     */
    public final Provider<MarketStore> settingsProvider = singleton(this::marketStore);

    public SchedulerProvider schedulerProvider() {
        return new SchedulerProvider();
    }

    public ViewStateManager viewStateManager() {
        // A new manager on every call; the error action label is read from the string resources
        // each time.
        return new ViewStateManager(tracker(), contextProvider.get().getString(R.string.legacyhome_tracking_action_error));
    }

    /**
     * Shared, so every HomePresenter built by inject sees the same ConfigHolder.
     */
    private final Provider<ConfigHolder> configHolderProvider = singleton(ConfigHolder::new);

    /**
     * Fills four fields of the activity. Each call builds a new presenter, state manager,
     * recommendation provider and rating helper, while the config repository, config holder,
     * market store and tracker they get are shared.
     */
    public void inject(HomeActivity activity) {
        Context context = contextProvider.get();
        activity.presenter = new HomePresenter(context,
                new FileImportManager(new FileImportRepository(context, preferences())),
                new HomeRepository(configRepositoryProvider.get(), webService(), marketStore()),
                configHolderProvider.get(), new StartupTasks(preferences()), marketStore(), tracker());
        // Uses the same error label resource as viewStateManager.
        activity.stateManager = new StateManager(tracker(), context.getString(R.string.legacyhome_tracking_action_error));
        activity.recommendationProvider = new RecommendationProvider(context);
        activity.rateAppHelper = new RateAppHelper(preferences());
    }

    public Analytics analytics() {
        return new Analytics(contextProvider.get(), tracker());
    }

    public Toaster toaster() {
        return new Toaster();
    }

    public ErrorPresenter errorPresenter() {
        return new ErrorPresenter();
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

    /**
     * Double-checked locking: the volatile field lets callers that already see an instance skip
     * the lock, and the second check under the lock keeps two threads from both running the
     * factory. A factory that returns null is not remembered, so it runs again on the next get.
     */
    private static <T> Provider<T> singleton(Provider<T> factory) {
        return new Provider<T>() {
            private volatile T instance;

            @Override
            public T get() {
                // Reads the volatile field once into a local, so the check and the return use the
                // same value.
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

    // The product list, details, gallery and worker

    private Provider<DaoSession> daoSessionProvider12;
    /**
     * Uses its own new Gson rather than the constructor's shared one.
     */
    public final Provider<ProductApiProvider> apiProvider = singleton(
            () -> new ProductApiProvider(webService(), new Gson()));
    /**
     * Delegates to preferences(), so it hands out the constructor's SharedPreferences, not a
     * second instance.
     */
    public final Provider<SharedPreferences> preferencesProvider = singleton(() -> preferences());
    public final Provider<CacheClient> cacheClientProvider = singleton(CacheClient::new);
    /**
     * The cart and shoppingListRepository() share one ShoppingListRepository, which in turn wraps
     * the shared ShoppingListStore.
     */
    public final Provider<CartProvider> cartProvider = singleton(() -> new CartProvider(shoppingListRepository()));
    public final Provider<TrackingState> trackingState = singleton(TrackingState::new);
    private final Provider<ProductCache> productCacheProvider = singleton(ProductCache::new);
    private final Provider<ProductListSource> productListSourceProvider = singleton(ProductListSource::new);
    /**
     * Built on the shared DAO session, so its first get also builds that session through the
     * storage module.
     */
    private final Provider<ProductStore> productStoreProvider = singleton(() -> new ProductStore(daoSession()));
    /**
     * Uses the same session and ProductStore that productStore() returns.
     */
    private final Provider<ReminderStore> reminderStoreProvider = singleton(
            () -> new ReminderStore(daoSession(), productStore()));
    private final Provider<ShoppingListRepository> shoppingListRepositoryProvider = singleton(
            () -> new ShoppingListRepository(shoppingListStore()));
    private final Provider<SessionTracker> sessionTrackerProvider = singleton(SessionTracker::new);
    private final Provider<TrackingHelper> trackingHelperProvider = singleton(TrackingHelper::new);
    private final Provider<ActivityResultHandler> activityResultHandlerProvider = singleton(ActivityResultHandler::new);

    private Context appContext() {
        return contextProvider.get();
    }

    /**
     * Reads the field set in the constructor.
     */
    public DaoSession daoSession() {
        return daoSessionProvider12.get();
    }

    public ProductStore productStore() {
        return productStoreProvider.get();
    }

    public ReminderStore reminderStore() {
        return reminderStoreProvider.get();
    }

    public ReminderStore getReminderStore() {
        return reminderStore();
    }

    public ProductMapper productMapper() {
        return new ProductMapper();
    }

    public ProductCache productCache() {
        return productCacheProvider.get();
    }

    /**
     * Each call builds a new repository over the shared ProductStore.
     */
    public ProductRepository productRepository() {
        return new ProductRepository(productStore());
    }

    public ProductListService productListService() {
        // A new service per call, combining the shared api provider and ProductCache with a new
        // ProductMapper.
        return new ProductListService(apiProvider.get(), productMapper(), productCache());
    }

    public ProductListSource productListSource() {
        return productListSourceProvider.get();
    }

    public TrackingHelper trackingHelper() {
        return trackingHelperProvider.get();
    }

    public StatusViewController statusViewController() {
        return new StatusViewController();
    }

    public LifecycleTracker lifecycleTracker() {
        return new LifecycleTracker();
    }

    public ActivityResultHandler activityResultHandler() {
        return activityResultHandlerProvider.get();
    }

    public ActivityResultHandler getActivityResultHandler() {
        return activityResultHandler();
    }

    public ShareManager shareManager() {
        return new ShareManager();
    }

    public NavigationHelper navigationHelper() {
        return new NavigationHelper();
    }

    public SnackbarHelper snackbarHelper() {
        return new SnackbarHelper();
    }

    public SnackbarHelper getSnackbarHelper() {
        return snackbarHelper();
    }

    public AnalyticsTracker getAnalyticsTracker() {
        return analyticsTracker();
    }

    public MarketStore getSessionStore() {
        return marketStore();
    }

    public SessionTracker getSessionTracker() {
        return sessionTrackerProvider.get();
    }

    public AdapterManager getAdapterManager() {
        return new AdapterManager();
    }

    public LayoutController getLayoutController() {
        return new LayoutController();
    }

    public ProductListRepository getProductListRepository() {
        // Stacks a new ProductListApi on a new ProductListService on every call; only the api
        // provider and the cache underneath are shared.
        return new ProductListRepository(new ProductListApi(productListService()));
    }

    public ReminderRepository getReminderRepository() {
        // New per call, over the shared api provider and reminder store.
        return new ReminderRepository(apiProvider.get(), reminderStore());
    }

    public ShoppingListRepository shoppingListRepository() {
        return shoppingListRepositoryProvider.get();
    }

    public ShoppingListRepository getShoppingListRepository() {
        return shoppingListRepository();
    }

    public UserStore getUserStore() {
        return new UserStore(preferences());
    }

    public PushOverlayManager getPushOverlayManager() {
        // A new manager per call over the shared preferences.
        return new PushOverlayManager(preferences());
    }

    public Navigator getNavigator() {
        return new Navigator();
    }

    public Navigator navigator() {
        return getNavigator();
    }

    public SharedPreferences appPreferences() {
        return preferences();
    }

    public NetworkHelper baseHelper() {
        return connectivity();
    }

    public MarketStore baseManager() {
        return marketStore();
    }

    public ProductDetailsLauncher getProductDetailsLauncher() {
        // Uses the shared ProductListSource, so launchers built at different times see the same
        // source.
        return new ProductDetailsLauncher(productListSource());
    }

    public ReminderManager reminderManager() {
        return new ReminderManager(daoSession());
    }

    /**
     * One UserLocationProvider is shared by getLocationProvider and every GeoHelper.
     */
    public final Provider<UserLocationProvider> userLocationProvider = singleton(
            () -> new UserLocationProvider(appContext()));
    private final Provider<StoreCache> storeCacheProvider = singleton(StoreCache::new);

    public AppConfig configRepository() {
        return appConfig();
    }

    public NetworkHelper networkStatus() {
        return connectivity();
    }

    public ViewStateHelper viewStateHelper() {
        return new ViewStateHelper();
    }

    public StoreMapper storeMapper() {
        return new StoreMapper();
    }

    public SearchApi searchApi() {
        // A new SearchApi per call over the shared WebService; every getStoreRepository call makes
        // one as well.
        return new SearchApi(webService());
    }

    public StoreCache storeCache() {
        return storeCacheProvider.get();
    }

    public EventTracker eventTracker() {
        return new EventTracker(analyticsTracker());
    }

    public StoreSettingsRepository storeSettingsRepository() {
        return new StoreSettingsRepository(preferences());
    }

    public void inject(ProductListItemBuilder builder) {
        // Passes the builder and this component to ProductListItemBuilder_MembersInjector, which
        // does the injection.
        ProductListItemBuilder_MembersInjector.injectMembers(builder, this);
    }

    // The shopping list

    private final Provider<ShoppingListStore> shoppingListStoreProvider = singleton(
            () -> new ShoppingListStore(daoSession().getDatabase()));

    /**
     * Built on the raw database of the shared DAO session rather than on the session itself.
     */
    public ShoppingListStore shoppingListStore() {
        return shoppingListStoreProvider.get();
    }

    public EditPresenter editPresenter() {
        // Each presenter is new, and so is its ProductMapper, but the stores, the api provider and
        // the preferences it receives are shared.
        return new EditPresenter(shoppingListStore(), productStore(), apiProvider.get(), productMapper(), preferences());
    }

    public ItemMapper itemMapper() {
        return new ItemMapper(appContext());
    }

    public MarketConfig marketConfig() {
        return new MarketConfig(marketStore());
    }

    public void inject(ShoppingListViewManager manager) {
        ShoppingListViewManager_MembersInjector.injectMembers(manager, this);
    }

    public void inject(ShoppingListAdapter adapter) {
        ShoppingListAdapter_MembersInjector.injectMembers(adapter, this);
    }

    public void inject(ShoppingListEditViewManager manager) {
        ShoppingListEditViewManager_MembersInjector.injectMembers(manager, this);
    }

    public void inject(ShoppingListEditAdapter adapter) {
        ShoppingListEditViewManager_MembersInjector.injectMembers(adapter, this);
    }

    // The Java app's push messages and notifications

    public final Provider<Gson> pushSettingsProvider = singleton(Gson::new);
    /**
     * One NotificationBuilder for the app context, shared by all callers.
     */
    private final Provider<NotificationBuilder> notificationBuilderProvider = singleton(
            () -> new NotificationBuilder(appContext()));

    public NotificationBuilder notificationBuilder() {
        return notificationBuilderProvider.get();
    }

    public NotificationPublisher notificationPublisher() {
        return new NotificationPublisher(appContext());
    }

    public NotificationStore notificationStore() {
        // A new store per call over the shared NotificationSeenStore from the constructor.
        return new NotificationStore(appContext(), notificationSeenStore());
    }

    public InactivityNotifier inactivityNotifier() {
        // Builds a full chain on every call: a new preferences wrapper over the preferences and
        // the ConnectionChecker, a new EventTracker and NotificationPublisher, and the
        // AlarmManager fetched from the context.
        return new InactivityNotifier(new InactivityPreferences(preferences(), subscriptionStoreProvider.get()),
                eventTracker(), appContext(), notificationPublisher(), appContext().getSystemService(AlarmManager.class));
    }

    public final Provider<ConfigLoader> configLoaderProvider = singleton(() -> new ConfigLoader(webService()));
    /**
     * The TopicStore inside uses pushSettingsProvider's Gson, not the constructor's shared one;
     * swipeController returns this same mapper.
     */
    public final Provider<TopicMapper> topicMapperProvider = singleton(() -> new TopicMapper(
            new TopicStore(preferences(), pushSettingsProvider.get()), marketStore()));

    public PushWorkScheduler pushWorkScheduler() {
        return new PushWorkScheduler(appContext());
    }

    public ProductChecker productChecker() {
        return new ProductChecker(productStore());
    }

    public core.common.app.reminder.ReminderRepository reminderRepository() {
        return new core.common.app.reminder.ReminderRepository(daoSession(), productStore());
    }

    // The store finder overview

    public ApplicationModule applicationModule;
    /**
     * getRegionRepository and getFavoritesRepository share this one repository, unlike
     * storeSettingsRepository(), which builds a new one per call.
     */
    public final Provider<StoreSettingsRepository> featureDataSourceProvider = singleton(() -> storeSettingsRepository());
    public final Provider<AppConfig> featureConfigProvider = singleton(() -> appConfig());
    /**
     * A Google Play services settings client for the app context, made once.
     */
    public final Provider<SettingsClient> settingsClientProvider = singleton(() -> LocationServices.getSettingsClient(appContext()));
    /**
     * One Geocoder for the app context, returned by getGeocodeRepository.
     */
    public final Provider<Geocoder> geocodingClientProvider = singleton(() -> new Geocoder(appContext()));

    public AnalyticsTracker getTracker() {
        return tracker();
    }

    public AppConfig getAppConfig() {
        return appConfig();
    }

    public MarketStore getAppState() {
        return marketStore();
    }

    public GeoHelper getGeoHelper() {
        // A new GeoHelper per call around the shared UserLocationProvider; getServicesUseCase
        // returns one built the same way.
        return new GeoHelper(appContext(), userLocationProvider.get());
    }

    public GeoHelper getServicesUseCase() {
        return getGeoHelper();
    }

    public BottomSheetManager getBottomSheetManager() {
        return new BottomSheetManager();
    }

    public StoreRepository getStoreRepository() {
        // A new repository per call, but every one holds the same StoreCache that
        // getStoreDetailsUseCase and getFavoriteStoreUseCase return.
        return new StoreRepository(searchApi(), new OpeningHoursMapper(), storeCache());
    }

    public StoreRepository getStoresUseCase() {
        return getStoreRepository();
    }

    public UserLocationProvider getLocationProvider() {
        return userLocationProvider.get();
    }

    public Geocoder getGeocodeRepository() {
        return geocodingClientProvider.get();
    }

    public StoreCache getStoreDetailsUseCase() {
        return storeCache();
    }

    public StoreCache getFavoriteStoreUseCase() {
        return storeCache();
    }

    public SearchApi getSearchApi() {
        return searchApi();
    }

    public StoreSettingsRepository getRegionRepository() {
        return featureDataSourceProvider.get();
    }

    public StoreSettingsRepository getFavoritesRepository() {
        return featureDataSourceProvider.get();
    }

    public LocationManager getLocationManager() {
        // Fetched from the context on every call, not cached.
        return appContext().getSystemService(LocationManager.class);
    }

    public MarketStore getRegionProvider() {
        return marketStore();
    }

    public base.app.core.push.overlay.OverlayPreferences overlayPreferences() {
        return new base.app.core.push.overlay.OverlayPreferences(preferences());
    }

    public PushOverlayManager.PushSettings pushSettings() {
        // Reads the pushSettings field of a freshly built PushOverlayManager, so each call starts
        // from a new manager.
        return getPushOverlayManager().pushSettings;
    }

    /**
     * Shared, so every caller of spinnerManager works with the same SpinnerManager.
     */
    private final Provider<base.app.core.loading.SpinnerManager> spinnerManagerProvider =
            singleton(base.app.core.loading.SpinnerManager::new);

    public base.app.core.loading.SpinnerManager spinnerManager() {
        return spinnerManagerProvider.get();
    }

    public com.app.core.connectivity.ConnectivityMonitor connectivityMonitor() {
        // A new monitor per call over the shared NetworkHelper.
        return new com.app.core.connectivity.ConnectivityMonitor(connectivity());
    }

    public com.app.core.ui.SwipeHelper swipeHelper() {
        return new com.app.core.ui.SwipeHelper();
    }

    public com.app.core.connectivity.ScreenStateController screenStateController() {
        return new com.app.core.connectivity.ScreenStateController();
    }

    /**
     * Built over the shared ConfigLoader, which itself uses the shared WebService.
     */
    public final Provider<com.app.core.push.PushConfigService> topicRepositoryProvider =
            singleton(() -> new com.app.core.push.PushConfigService(configLoaderProvider.get()));
    /**
     * Built over the shared MarketStore.
     */
    public final Provider<com.app.core.push.ConfigKeyProvider> connectionCheckerProvider =
            singleton(() -> new com.app.core.push.ConfigKeyProvider(marketStore()));

    public TopicMapper swipeController() {
        // Returns the shared TopicMapper from topicMapperProvider.
        return topicMapperProvider.get();
    }

    public PushWorkScheduler workerManager() {
        // A new PushWorkScheduler per call, the same as pushWorkScheduler().
        return pushWorkScheduler();
    }

    public com.app.core.push.tracking.PushSettingsAnalytics pushSettingsAnalytics() {
        // A new analytics object per call, given the shared tracker and the app context's
        // Resources.
        return new com.app.core.push.tracking.PushSettingsAnalytics(tracker(), appContext().getResources());
    }
}
