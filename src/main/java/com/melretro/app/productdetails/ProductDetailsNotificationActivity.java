/*
 * Shows the details of a single product named by the product id in its intent extras, using the
 * shared product details layout and presenter. onCreate wires the loader, presenter, status
 * controller and share manager from the app component; each onResume starts a fresh load, and the
 * loader reports back through showProduct or showError. onPause cancels pending loads and resets
 * the once-per-resume screen tracking. Navigating up or back opens the start screen first unless
 * the screen was reached from the reminder overview.
 */
package com.melretro.app.productdetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import de.lorbevik.business.android.aldi_us.R;

import shop.app.core.ActivityResultHandler;
import app.shared.core.BaseActivity;
import shop.app.core.cache.CacheClient;
import shop.app.core.common.DataHelper;
import shop.app.core.common.snackbar.ResultHolder;
import shop.app.core.common.snackbar.SnackbarHelper;
import shop.app.core.databinding.ActivityProductDetailsBinding;
import shop.app.core.details.LifecycleTracker;
import shop.app.core.details.NotificationRetryClickListener;
import shop.app.core.details.OptionsMenuHelper;
import shop.app.core.details.ProductDetailsLoader;
import shop.app.core.details.ProductDetailsPresenter;
import shop.app.core.details.ProductDetailsPresenterView;
import shop.app.core.details.ProductLoadObserver;
import shop.app.core.details.ProductPagerAdapter;
import shop.app.core.details.SnackbarHost;
import app.shared.core.di.AppComponent;
import shop.app.core.network.ProductApiProvider;
import shop.app.core.product.ProductShareContent;
import shop.app.core.product.model.Product;
import shop.app.core.product.model.ProductMapper;
import shop.app.core.product.source.FetchOptions;
import shop.app.core.product.source.LocalProductSource;
import shop.app.core.product.source.ProductRepository;
import shop.app.core.product.source.ProductSource;
import shop.app.core.product.source.RemoteProductSource;
import shop.app.core.productlist.model.ProductList;
import shop.app.core.productlist.remote.ProductListService;
import shop.app.core.status.SingleSchedulerTransformer;
import base.shared.app.state.StateConfig;
import shop.app.core.status.StatusState;
import shop.app.core.status.StatusViewController;
import shop.app.core.status.StatusViewHolder;
import shop.app.core.tracking.ScreenViewEvent;
import shop.app.core.ui.NavigationHelper;
import shop.app.core.ui.ProductDetailsView;
import shop.app.core.ui.RetryAction;
import shop.app.core.ui.ShareManager;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import runtime.container.AppContainer;

import java.util.ArrayList;

public class ProductDetailsNotificationActivity extends BaseActivity implements ProductDetailsPresenterView, ProductDetailsView, SnackbarHost {

    public ViewGroup rootLayout;
    public LifecycleTracker lifecycleTracker;
    public View loadingView;

    public StatusViewController statusPresenter;
    public ProductDetailsPresenter productPresenter;
    /**
     * Set from the coming.from.reminder.overview extra in onResume and never set back to false; it
     * decides whether leaving this screen also opens the start screen.
     */
    public boolean comingFromReminder;
    /**
     * Ensures the screen view is tracked at most once between onResume and onPause.
     */
    public boolean trackingSent;

    public ActivityProductDetailsBinding binding;

    public ProductDetailsLoader productDetailsLoader;

    public OptionsMenuHelper optionsMenuHelper;

    public ActivityResultHandler activityResultHandler;

    public ShareManager shareManager;
    public NavigationHelper navigationHelper;
    public SnackbarHelper snackbarHelper;
    public ResultHolder resultHolder;
    public DataHelper dataHelper;
    public CacheClient cacheClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppComponent appComponent = AppContainer.component;
        tracker = appComponent.tracker();
        this.appConfig = appComponent.appConfig();
        this.screenTracker = appComponent.trackingHelper();

        dataHelper = new DataHelper();
        cacheClient = appComponent.cacheClientProvider.get();

        statusPresenter = appComponent.statusViewController();
        lifecycleTracker = appComponent.lifecycleTracker();

        ProductRepository productFetcher = appComponent.productRepository();
        LocalProductSource productLocalRepository = new LocalProductSource(appComponent.productRepository(), appComponent.productCache());
        ProductListService bigDBResourceSingle = appComponent.productListService();
        ProductMapper productMapper = appComponent.productMapper();
        ProductApiProvider apiProvider = appComponent.apiProvider.get();
        RemoteProductSource productRemoteRepository = new RemoteProductSource(
                bigDBResourceSingle,
                productMapper,
                apiProvider
        );
        SingleSchedulerTransformer schedulerTransformer = new SingleSchedulerTransformer();

        productDetailsLoader = new ProductDetailsLoader(
                productFetcher,
                productLocalRepository,
                productRemoteRepository,
                schedulerTransformer
        );

        activityResultHandler = appComponent.activityResultHandler();
        shareManager = appComponent.shareManager();
        navigationHelper = appComponent.navigationHelper();
        snackbarHelper = appComponent.snackbarHelper();

        resultHolder = new ResultHolder();

        // binding is read here without a null check, so createBinding must already have run before
        // this point in onCreate.
        rootLayout = binding.contentLayout;
        loadingView = binding.loadingLayout.progressContainer;

        // The content layout is cast to LinearLayout for the status views, so that layout must be
        // a LinearLayout or this cast throws.
        statusPresenter.viewHolder = new StatusViewHolder((LinearLayout) rootLayout, binding.statusStub, false);
        // Registering this activity as the loader's view is what lets load results reach
        // showProduct and showError.
        productDetailsLoader.view = this;

        shareManager.view = this;

        lifecycleTracker.start();

        // The value 13 given to the presenter is the same value onActivityResult matches to show
        // the reminder subscription message.
        productPresenter = new ProductDetailsPresenter(
                ProductDetailsNotificationActivity.this,
                binding,
                navigator,
                lifecycleTracker,
                13,
                getTrackingCategory()
        );

        // Restores presenter state written by onSaveInstanceState; savedInstanceState is null on a
        // first launch.
        productPresenter.restoreState(savedInstanceState);

        optionsMenuHelper = new OptionsMenuHelper(productPresenter);
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_product_details;
    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_product_details);
    }

    @Override
    public ViewBinding createBinding() {
        binding = ActivityProductDetailsBinding.inflate(getLayoutInflater());
        return binding;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Loading is shown and any old status view reset before every load, so returning to the
        // screen always reloads the product.
        setLoading(true);
        statusPresenter.reset();

        // if a product was given load that product
        Bundle extras = getIntent().getExtras();
        String productId;
        int dataType;

        // Without extras the product id is null and the data type 0, which selects the default
        // source below.
        if (extras != null) {
            productId = extras.getString("product_id");
            dataType = extras.getInt("data_type");
            if (extras.containsKey("coming.from.reminder.overview")
                    && extras.getBoolean("coming.from.reminder.overview", false)) {
                comingFromReminder = true;
            }
        } else {
            productId = null;
            dataType = 0;
        }

        ProductDetailsLoader loader = productDetailsLoader;
        ProductSource source;
        // Data type 1 picks the alternate source; every other value, including the 0 used when
        // extras are missing, picks the default source.
        if (dataType != 1) {
            source = loader.defaultSource;
        } else {
            source = loader.alternateSource;
        }
        // When a source exists, the load is subscribed with a ProductLoadObserver whose
        // subscription is kept in the loader's disposables so onPause can cancel it; the request
        // asks for version and detail version 2.
        if (source != null) {
            FetchOptions options = new FetchOptions();
            options.detailVersion = options.version = 2;
            CompositeDisposable disposables = loader.disposables;
            Single<Product> productSingle = source.load(productId, options);
            ProductLoadObserver observer = new ProductLoadObserver(loader, productId, options);
            productSingle.subscribe(observer);
            disposables.add(observer);
        } else {
            ((ProductDetailsNotificationActivity) loader.view).showError(1);
        }

        productPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clearing the disposables disposes an unfinished product load, so its result does not
        // reach the views after the screen pauses; onResume starts a new one.
        productDetailsLoader.disposables.clear();
        shareManager.cancel();
        productPresenter.onPause();
        // Resetting the flag lets trackProduct send the screen view again on the next resume.
        trackingSent = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        productPresenter.saveState(outState);
    }

    @Override
    public boolean handleMenuItem(MenuItem item) {
        // Up navigation opens the start screen before finishing unless the screen came from the
        // reminder overview, matching onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            if (!comingFromReminder) {
                AppContainer.openStartScreen(getApplicationContext());
            }

            finish();
            return true;
        }
        // The options menu helper gets the item before the share check, so share is handled here
        // only if the helper does not claim it.
        if (optionsMenuHelper.handle(item)) {
            return true;
        }
        if (item.getItemId() == R.id.action_share) {
            shareProduct(productPresenter.getCurrentProduct());
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();

        lifecycleTracker.start();
    }

    @Override
    public void onStop() {
        super.onStop();

        lifecycleTracker.stop();
    }


    /**
     * Builds share content from the given product and the activity's helpers and hands it to the
     * share manager with the application context; onPause cancels any share in progress.
     */
    public final void shareProduct(Product productDetailsModel) {
        Context context = getApplicationContext();

        ProductShareContent sharePrepper = new ProductShareContent(
                context,
                cacheClient,
                navigationHelper,
                productDetailsModel,
                dataHelper,
                resultHolder,
                getTrackingCategory()
        );

        shareManager.share(context, sharePrepper);
    }

    @Override
    public void setLoading(boolean visible) {
        loadingView.setVisibility((visible) ? View.VISIBLE : View.GONE);

    }

    @Override
    public void showProduct(Product productDetailsModel) {
        ProductDetailsPresenter presenter = productPresenter;
        ArrayList<Product> products = new ArrayList<>(1);
        products.add(productDetailsModel);
        presenter.productList = new ProductList(products, productDetailsModel.listId, productDetailsModel.listTitle, null);
        presenter.showProductList();
        setLoading(false);

        // The share, shopping list and reminder menu items are enabled once a product is shown;
        // each is skipped while the helper or the item is null, and the reminder item is updated
        // by the presenter before being enabled.
        if (optionsMenuHelper != null) {
            if (optionsMenuHelper.shareItem != null) {
                optionsMenuHelper.shareItem.setEnabled(true);
            }

        }
        if (optionsMenuHelper != null) {
            if (optionsMenuHelper.shoppingListItem != null) {
                optionsMenuHelper.shoppingListItem.setEnabled(true);
            }

        }
        if (optionsMenuHelper != null) {
            if (optionsMenuHelper.reminderItem != null) {
                // enable menu item if needed
                productPresenter.updateReminderItem(optionsMenuHelper.reminderItem);
                optionsMenuHelper.reminderItem.setEnabled(true);
            }
        }

    }

    @Override
    public void showError(int statusType) {
        setLoading(false);

        StatusViewController statusPresenter2 = statusPresenter;
        ProductPagerAdapter productList = productPresenter.adapter;
        // available is true only when the presenter's adapter exists and holds at least one item;
        // for example, an error before any product was shown passes false.
        boolean available = productList != null && productList.getItemCount() != 0;
        String trackingCategory = getTrackingCategory();

        StateConfig status = new StateConfig(statusType, false, available, 1, null, trackingCategory);
        statusPresenter2.show(new StatusState(status));
    }

    @Override
    public void showRetrySnackbar(int messageRes, boolean removeAfter, RetryAction snackbarRemoveAction) {
        NotificationRetryClickListener retryAction;
        // With removeAfter false no click listener is created and null is passed as the snackbar's
        // action listener.
        if (removeAfter) {
            retryAction = new NotificationRetryClickListener(this, snackbarRemoveAction);
        } else {
            retryAction = null;
        }
        snackbarHelper.showWithAction(rootLayout, messageRes, R.string.SNACKBAR_RETRY_BUTTON, retryAction);

    }

    @Override
    public void dismissSwipeHint() {

    }

    @Override
    public void launchActivity(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void setShowReminder(boolean show) {

    }

    @Override
    public void trackProduct(Product productDetailsModel) {
        Intent intent = getIntent();
        // Tracking happens only when AppContainer.shouldTrack allows it for the launching intent
        // and no screen view was sent since the last pause.
        boolean tracking = AppContainer.shouldTrack(intent);

        if (tracking && !trackingSent) {
            // A null product yields an empty label rather than a failure.
            String productCategory = (productDetailsModel != null) ? productDetailsModel.trackingLabel : "";
            ScreenViewEvent event = ScreenViewEvent.create(
                    getString(R.string.tracking_category_product_details),
                    productCategory
            );

            tracker.track(event);

            trackingSent = true;
        }
    }

    @Override
    public void onActivityResult(int requestType, int resultCode, Intent dataIntent) {
        super.onActivityResult(requestType, resultCode, dataIntent);

        activityResultHandler.handle(requestType);

        switch (requestType) {
            // A result for code 13 with RESULT_OK shows the reminder email subscription success
            // message; other result codes show nothing.
            case 13:
                if (resultCode == Activity.RESULT_OK) {
                    snackbarHelper.show(rootLayout, R.string.REMINDER_EMAIL_SUBSCRIPTION_SUCCESSFULL);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back from any entry point other than the reminder overview opens the start screen and
        // finishes, skipping the default back handling; from the overview, the default handling
        // runs.
        if (!comingFromReminder) {
            AppContainer.openStartScreen(getApplicationContext());
            finish();
            return;
        }

        super.onBackPressed();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        optionsMenuHelper.prepare(menu);
        return super.onPrepareOptionsMenu(menu);
    }
}
