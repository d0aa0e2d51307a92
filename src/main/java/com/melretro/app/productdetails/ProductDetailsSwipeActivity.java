/*
 * Shows a product list through the shared product details layout and presenter, with a swipe hint
 * on top. onCreate builds the presenter, then either shows the list held by its list source or
 * asks the presenter to load the list again, and inflates the hint until the user accepts it. The
 * hint acceptance is stored in shared preferences, and finishing the activity notifies the
 * tracking helper.
 */
package com.melretro.app.productdetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import de.lorbevik.business.android.aldi_us.R;

import shop.app.core.ActivityResultHandler;
import app.shared.core.BaseActivity;
import shop.app.core.analytics.TrackingHelper;
import shop.app.core.cache.CacheClient;
import shop.app.core.common.DataHelper;
import shop.app.core.common.snackbar.ResultHolder;
import shop.app.core.common.snackbar.SnackbarHelper;
import shop.app.core.databinding.ActivityProductDetailsBinding;
import shop.app.core.details.LifecycleTracker;
import shop.app.core.details.OptionsMenuHelper;
import shop.app.core.details.ProductDetailsPresenter;
import shop.app.core.details.ProductListSource;
import shop.app.core.details.SnackbarHost;
import shop.app.core.details.SwipeHintClickListener;
import shop.app.core.details.SwipeRetryClickListener;
import app.shared.core.di.AppComponent;
import shop.app.core.product.ProductShareContent;
import shop.app.core.product.model.Product;
import shop.app.core.ui.NavigationHelper;
import shop.app.core.ui.ProductDetailsView;
import shop.app.core.ui.RetryAction;
import shop.app.core.ui.ShareManager;

import shop.common.prefs.util.PreferenceUtils;

import runtime.container.AppContainer;

public class ProductDetailsSwipeActivity extends BaseActivity implements ProductDetailsView, SnackbarHost {
    public LifecycleTracker lifecycleTracker;

    public CacheClient cacheClient;
    public View loadingView;
    public View rootLayout;

    public ActivityResultHandler activityResultHandler;
    public TrackingHelper trackingHelper;
    public SharedPreferences preferences;
    /**
     * Starts true; setShowReminder changes it and getMenuResId reads it to choose between the two
     * menu resources, so a change only affects menus built afterwards.
     */
    public boolean showReminder = true;

    public ActivityProductDetailsBinding binding;
    public ProductDetailsPresenter productPresenter;
    public OptionsMenuHelper optionsMenuHelper;

    public View swipeHintView;

    public ShareManager shareManager;
    public NavigationHelper navigationHelper;
    public SnackbarHelper snackbarHelper;
    public ResultHolder resultHolder;
    public DataHelper dataHelper;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppComponent appComponent = AppContainer.component;
        tracker = appComponent.tracker();
        appConfig = appComponent.appConfig();
        this.screenTracker = appComponent.trackingHelper();

        dataHelper = new DataHelper();

        cacheClient = appComponent.cacheClientProvider.get();
        lifecycleTracker = appComponent.lifecycleTracker();
        activityResultHandler = appComponent.activityResultHandler();
        trackingHelper = appComponent.trackingHelper();
        preferences = appComponent.preferencesProvider.get();
        shareManager = appComponent.shareManager();
        navigationHelper = appComponent.navigationHelper();
        snackbarHelper = appComponent.snackbarHelper();

        resultHolder = new ResultHolder();

        // binding is read here without a null check, so createBinding must already have run before
        // this point in onCreate.
        rootLayout = binding.contentLayout;
        loadingView = binding.loadingLayout.progressContainer;

        lifecycleTracker.start();

        // The value 14 given to the presenter is the same value onActivityResult matches to show
        // the reminder subscription message.
        productPresenter = new ProductDetailsPresenter(
                ProductDetailsSwipeActivity.this,
                binding,
                navigator,
                lifecycleTracker,
                14,
                getTrackingCategory()
        );

        shareManager.view = this;

        productPresenter.restoreState(savedInstanceState);
        boolean showProductDetails;
        ProductListSource productListSource;

        // a restored list is only reused when it is the one saved with the state
        if (productPresenter.savedState != null) {
            productListSource = productPresenter.listSource;
            if (productListSource != null && productListSource.getProductList().products != null) {

                if (productPresenter.savedState.containsKey("productListId") && TextUtils.equals(productPresenter.listSource.getProductList().listId, productPresenter.savedState.getString("productListId"))) {
                    showProductDetails = true;
                } else {
                    showProductDetails = false;
                }
            } else {
                showProductDetails = false;
            }
        } else {
            // On a first start there is no saved state, and the list held by the list source is
            // shown directly.
            showProductDetails = true;
        }

        if (showProductDetails) {
            productPresenter.productList = productPresenter.listSource.getProductList();
            productPresenter.showProductList();
        } else {
            productPresenter.loadProductList(false);
        }

        optionsMenuHelper = new OptionsMenuHelper(productPresenter);

        // The hint is inflated only until the preferenceHintAccepted flag is stored; its default
        // of false means a first run always shows it.
        if (!preferences.getBoolean("preferenceHintAccepted", false)) {
            swipeHintView = binding.swipeHintStub.inflate();
            registerClick(swipeHintView);
        }
    }

    /**
     * Binds the hint's accept button to a SwipeHintClickListener, throwing NullPointerException
     * with the resource name if the inflated hint lacks that button.
     */
    private void registerClick(View view) {
        TextView acceptButton = (TextView) view.findViewById(R.id.accept_swipe_hint);
        if (acceptButton == null) {
            String resourceName = view.getResources().getResourceName(R.id.accept_swipe_hint);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        acceptButton.setOnClickListener(new SwipeHintClickListener(this));
    }

    public int getMenuResId() {
        return this.showReminder ? R.menu.menu_product_details : R.menu.menu_product_details_reminder_gone;
    }

    public String getTrackingCategory() {
        return this.getString(R.string.tracking_category_product_details);
    }

    public ViewBinding createBinding() {
        binding = ActivityProductDetailsBinding.inflate(getLayoutInflater());
        return binding;
    }

    public boolean handleMenuItem(MenuItem item) {
        // The menu helper sees each item first, so home and share are reached only for items it
        // does not handle.
        if (optionsMenuHelper.handle(item)) {
            return true;
        }
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        if (id == R.id.action_share) {

            shareProduct(productPresenter.getCurrentProduct());
            return true;
        }
        return false;
    }


    /**
     * Hides the hint view when it was inflated and stores the accepted flag either way, so
     * onCreate skips the hint on later starts.
     */
    public final void hideSwipeHint() {
        if (swipeHintView != null) {
            swipeHintView.setVisibility(View.GONE);
        }

        PreferenceUtils.putBoolean(preferences, "preferenceHintAccepted", true);
    }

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

        shareManager.share(ProductDetailsSwipeActivity.this, sharePrepper);
    }

    public void onResume() {
        super.onResume();
        productPresenter.onResume();
    }

    public void dismissSwipeHint() {
        hideSwipeHint();
    }

    /**
     * Every finish, including the one from home navigation, tells the tracking helper before the
     * activity closes.
     */
    public void finish() {
        this.trackingHelper.onActivityFinished();
        super.finish();
    }

    public void setLoading(boolean visible) {
        this.loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);


    }

    public void setShowReminder(boolean show) {
        this.showReminder = show;
    }

    public void showRetrySnackbar(int stringId, boolean shouldActAsCloseButton, RetryAction itemClickListener) {
        SwipeRetryClickListener retryListener;
        // Only when shouldActAsCloseButton is true does the snackbar get a SwipeRetryClickListener
        // wrapping the given action; otherwise null is passed.
        if (shouldActAsCloseButton) {
            retryListener = new SwipeRetryClickListener(this, itemClickListener);
        } else {
            retryListener = null;
        }
        snackbarHelper.showWithAction(rootLayout, stringId, R.string.SNACKBAR_RETRY_BUTTON, retryListener);
    }

    public void launchActivity(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public void onActivityResult(int requestType, int resultCode, Intent dataIntent) {
        super.onActivityResult(requestType, resultCode, dataIntent);

        ProductDetailsSwipeActivity presenter = this;
        presenter.activityResultHandler.handle(requestType);

        switch (requestType) {

            // A code 14 result with RESULT_OK shows the reminder email subscription success
            // message, after the shared handler has seen the result.
            case 14: {
                if (resultCode == Activity.RESULT_OK) {
                    snackbarHelper.show(rootLayout, R.string.REMINDER_EMAIL_SUBSCRIPTION_SUCCESSFULL);
                }
                break;
            }
        }
    }

    public void onPause() {
        super.onPause();
        productPresenter.onPause();
        shareManager.cancel();
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        optionsMenuHelper.prepare(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its state here, which onCreate reads back through restoreState and
        // savedState to decide whether the held list can be reused.
        productPresenter.saveState(outState);
    }

    public void onStart() {
        super.onStart();
        lifecycleTracker.start();
    }

    public void onStop() {
        super.onStop();
        lifecycleTracker.stop();
    }

}
