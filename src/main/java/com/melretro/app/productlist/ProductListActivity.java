/*
 * Lists the products for a list key taken from the intent and refetches them through the
 * presenter's API on every resume. createBinding checks the required views; onCreate takes
 * dependencies from AppContainer.component, points the presenter, adapter manager, layout
 * controller and navigator back at this activity, and sets up refresh and scroll state. Each
 * request is subscribed with an observer that is also added to presenter.disposables, which
 * onPause clears, so results still pending at pause are dropped. Row actions arrive through
 * ProductActionListener and go to the presenter, the options dialog or other activities, and
 * finish may open a push overlay.
 */
package com.melretro.app.productlist;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.melretro.app.productdetails.ProductDetailsSwipeActivity;
import com.melretro.app.push.overlay.PushOverlayActivity;
import com.melretro.app.utils.view.SafeSwipeRefreshLayout;
import com.melretro.app.webservice.model.reminder.ReminderResult;

import de.lorbevik.business.android.aldi_us.R;

import runtime.container.AppContainer;

import shop.app.core.ActivityResultHandler;
import app.shared.core.BaseActivity;
import shop.app.core.tracking.ScreenViewEvent;
import base.shared.app.cart.CartProvider;
import base.shared.app.databinding.LoadingSpinnerBinding;
import base.shared.app.databinding.ProductListBinding;
import app.shared.core.di.AppComponent;
import base.shared.app.navigation.Navigator;
import base.shared.app.navigation.ProductDetailsLauncher;
import base.shared.app.navigation.ProductDetailsView;
import base.shared.app.navigation.RetryCallback;
import base.shared.app.product.ProductOptionsDialog;
import base.shared.app.product.layout.controller.LayoutController;
import base.shared.app.product.list.ProductAdapter;
import base.shared.app.product.list.ProductSection;
import base.shared.app.product.list.ProductSectionView;
import base.shared.app.product.list.ScrollHelper;
import shop.app.core.product.model.Product;
import base.shared.app.product.request.ProductRequest;
import base.shared.app.productlist.AddToShoppingListObserver;
import base.shared.app.productlist.DeleteReminderObserver;
import base.shared.app.productlist.MenuActionObserver;
import base.shared.app.productlist.ProductListAdapter;
import base.shared.app.productlist.ProductListObserver;
import base.shared.app.productlist.ProductListPresenter;
import base.shared.app.productlist.ProductListView;
import base.shared.app.productlist.RefreshListener;
import base.shared.app.productlist.ReminderInteractor;
import base.shared.app.productlist.RetryActionListener;
import base.shared.app.productlist.RetryClickListener;
import base.shared.app.productlist.ScrollCallback;
import base.shared.app.productlist.model.ProductListResponse;
import base.shared.app.productlist.remote.ProductListApi;
import base.shared.app.push.overlay.PushOverlayManager;
import base.shared.app.screen.TrackingState;
import base.shared.app.session.SessionTracker;
import base.shared.app.shoppinglist.ShoppingListResult;
import base.shared.app.state.AdapterManager;
import base.shared.app.state.ErrorState;
import base.shared.app.state.StateConfig;
import base.shared.app.state.StateMapper;
import base.shared.app.state.StateViews;
import base.shared.app.ui.FilterHelper;
import base.shared.app.ui.ScrollState;
import base.shared.app.ui.helper.RefreshController;
import base.shared.app.ui.helper.SharedStateStore;
import shop.app.core.common.snackbar.SnackbarHelper;
import base.tools.outline.support.OutlineHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ProductListActivity extends BaseActivity implements ProductListView, ProductDetailsView {

    public static final int DEFAULT_POSITION = 0;

    public ProductListPresenter presenter;

    public ActivityResultHandler activityResultHandler;

    public PushOverlayManager pushOverlayManager;

    public SessionTracker sessionTracker;

    public SnackbarHelper snackbarHelper;

    public SharedStateStore sharedState;

    public FilterHelper filterHelper;

    public AdapterManager adapterManager;

    public TrackingState trackingState;

    public RefreshController refreshController;

    public ScrollState scrollState;

    /**
     * Set once the screen view has been sent and reset in onPause, so each resume cycle can send
     * it again at most once.
     */
    public boolean viewTracked;

    public Navigator navigator;

    /**
     * Value of the "product_list" extra, passed as the list key with every product request.
     */
    public String productListKey;

    public CartProvider cartProvider;

    public LayoutController layoutController;

    public ScrollHelper scrollHelper;

    /**
     * Value of the "expand" extra, 2 when absent, sent as the request's expand value.
     */
    public int expandedPosition;

    public ViewGroup contentLayout;

    public View loadingView;

    public SwipeRefreshLayout refreshLayout;

    public ProductListBinding binding;

    public ProductDetailsLauncher detailsLauncher;

    public RecyclerView productRecyclerView;

    /**
     * May be null; loadProducts and onPause check it before use.
     */
    public ProductListAdapter listAdapter;

    public ProductAdapter adapter;

    @Override
    public ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.product_list_activity, null, false);
        // missingId is moved forward before each lookup, so a null result names the first absent
        // view, for example refresh_layout if only the swipe layout is missing.
        int missingId = R.id.error_stub;
        ViewStub errorStub = (ViewStub) root.findViewById(R.id.error_stub);
        if (errorStub != null) {
            missingId = R.id.list_products;
            RecyclerView listProducts = (RecyclerView) root.findViewById(R.id.list_products);
            if (listProducts != null) {
                missingId = R.id.loading_spinner_layout;
                View spinnerView = root.findViewById(R.id.loading_spinner_layout);
                if (spinnerView != null) {
                    LoadingSpinnerBinding spinnerBinding = LoadingSpinnerBinding.bind(spinnerView);
                    missingId = R.id.product_disclaimer_view_stub;
                    ViewStub disclaimerStub = (ViewStub) root.findViewById(R.id.product_disclaimer_view_stub);
                    if (disclaimerStub != null) {
                        missingId = R.id.product_list_content;
                        LinearLayout content = (LinearLayout) root.findViewById(R.id.product_list_content);
                        if (content != null) {
                            missingId = R.id.refresh_layout;
                            SafeSwipeRefreshLayout swipeLayout = (SafeSwipeRefreshLayout) root.findViewById(R.id.refresh_layout);
                            if (swipeLayout != null) {
                                // The root is cast to CoordinatorLayout; the binding is kept in
                                // the field for onCreate and also returned.
                                binding = new ProductListBinding((CoordinatorLayout) root, errorStub, listProducts,
                                        spinnerBinding, disclaimerStub, content, swipeLayout);
                                return binding;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppComponent appComponent = AppContainer.component;

        analyticsTracker = appComponent.getAnalyticsTracker();
        sessionStore = appComponent.getSessionStore();
        lifecycleTracker = appComponent.getSessionTracker();
        filterHelper = new FilterHelper();
        cartProvider = appComponent.cartProvider.get();
        adapterManager = appComponent.getAdapterManager();
        layoutController = appComponent.getLayoutController();
        trackingState = appComponent.trackingState.get();
        presenter = new ProductListPresenter(appComponent.getProductListRepository(), appComponent.getReminderRepository(),
                appComponent.getShoppingListRepository(),
                new ReminderInteractor(appComponent.getReminderStore(), appComponent.getUserStore()), new StateMapper());
        activityResultHandler = appComponent.getActivityResultHandler();
        pushOverlayManager = appComponent.getPushOverlayManager();
        sessionTracker = appComponent.getSessionTracker();
        navigator = appComponent.getNavigator();
        detailsLauncher = appComponent.getProductDetailsLauncher();
        snackbarHelper = appComponent.getSnackbarHelper();
        sharedState = new SharedStateStore();
        adapter = new ProductAdapter(new FilterHelper(), new SharedStateStore());

        // Views
        contentLayout = binding.productListContent;
        // These reads need binding to have been assigned by createBinding already; with binding
        // still null they throw a NullPointerException.
        productRecyclerView = binding.listProducts;
        refreshLayout = binding.refreshLayout;
        loadingView = binding.loadingSpinnerLayout.spinner;

        // Back references are set here so the presenter, adapter manager, layout controller and
        // navigator can reach this activity's views.
        adapterManager.stateViews = new StateViews(productRecyclerView, binding.errorStub);
        presenter.view = this;
        layoutController.callbacks = new LayoutController.Callbacks((LinearLayout) contentLayout,
                binding.productDisclaimerViewStub);
        navigator.host = this;

        productListKey = getIntent().getStringExtra("product_list");
        expandedPosition = getIntent().getIntExtra("expand", 2);
        scrollState = new ScrollState();
        // Receives the saved bundle, which is null on a fresh start.
        scrollState.restore(savedInstanceState);

        // Refresh
        refreshController = new RefreshController();
        refreshController.attach(refreshLayout, new RefreshListener(this));
        LinearLayoutManager listLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The same layout manager is stored in scrollState so its position can be read when
        // onPause calls savePosition.
        scrollState.layoutManager = listLayoutManager;
        productRecyclerView.setLayoutManager(listLayoutManager);

        scrollHelper = new ScrollHelper(this, new ScrollCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the first one after onCreate, so the list is refetched
        // each time the screen returns.
        reloadProducts();
    }

    public final void reloadProducts() {
        // Hides the state views and the list, shows the refresh spinner and disables the list;
        // loadProducts reverses these steps.
        layoutController.hide();
        adapterManager.hide();

        productRecyclerView.setVisibility(View.GONE);
        refreshController.refreshLayout.setRefreshing(true);
        productRecyclerView.setEnabled(false);

        ProductListPresenter presenter = this.presenter;
        String listKey = productListKey;
        // Autoboxed because the request's expand field holds an Integer.
        Integer expand = expandedPosition;
        CompositeDisposable disposables = presenter.disposables;
        ProductListApi api = presenter.productListRepository.api;
        ProductRequest request = new ProductRequest();
        request.expand = expand;
        // The request runs on a background scheduler and its result is delivered on the main
        // thread.
        Single<ProductListResponse> single = api.getProductList(listKey, request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // The observer is also a disposable; adding it to presenter.disposables lets onPause
        // cancel it while the request is still running.
        ProductListObserver observer = new ProductListObserver(presenter, listKey, expand, Boolean.FALSE, 0);
        single.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public void onPause() {
        super.onPause();

        // CompositeDisposable.clear disposes every pending request and scroll task, so no result
        // reaches the paused screen; later subscriptions still work.
        presenter.disposables.clear();
        scrollHelper.disposables.clear();
        navigator.dismiss();
        scrollState.savePosition();
        ProductListAdapter listAdapter = this.listAdapter;
        if (listAdapter != null) {
            SparseArray<ProductSection> sections = listAdapter.sections;
            // Pauses the section stored under key 1 when the adapter and its sections exist.
            if (sections != null) {
                ((ProductSectionView) sections.get(1)).pause();
            }
        }
        // Lets trackProductListView send the screen view again after the next resume.
        viewTracked = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        ScrollState scrollState = this.scrollState;
        // Stores the scroll position and top offset under "scroll_position" and "scroll_top", as
        // they are held in scrollState at this point.
        outState.putInt("scroll_position", scrollState.position);
        outState.putInt("scroll_top", scrollState.top);
    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_product_list);
    }

    /**
     * hasItems is true only when an adapter exists and has at least one section; it goes into the
     * state shown by the adapter manager, then the list is re-enabled and the spinner stopped.
     * With a null adapter, hasItems is false and the list stays GONE.
     */
    public void loadProducts(int initialLoad) {
        AdapterManager adapterManager = this.adapterManager;
        ProductListAdapter listAdapter = this.listAdapter;
        boolean hasItems = listAdapter != null && listAdapter.getSectionCount() != 0;
        RetryClickListener retryListener = new RetryClickListener(this);
        String trackingCategory = getTrackingCategory();

        StateConfig config = new StateConfig(initialLoad, true, hasItems, 1, retryListener, trackingCategory);
        adapterManager.show(new ErrorState(config));

        productRecyclerView.setEnabled(true);

        refreshController.refreshLayout.setRefreshing(false);

        ProductListAdapter currentAdapter = this.listAdapter;
        // The list is made visible only when there are sections to show.
        if (currentAdapter != null && currentAdapter.getSectionCount() != 0) {
            productRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends feedback for the delete action, shows the loading view, then deletes the reminder by
     * product id on the io scheduler with the result observed on the main thread.
     */
    public void deleteReminder(Product product) {
        showFeedback(getString(R.string.tracking_action_delete_reminder), product.title);
        setLoading(true);
        ProductListPresenter presenter = this.presenter;
        CompositeDisposable disposables = presenter.disposables;
        Single<ReminderResult> single = presenter.reminderRepository.deleteReminder(product.productId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        DeleteReminderObserver observer = new DeleteReminderObserver(presenter, product);
        single.subscribe(observer);
        // Added so onPause can cancel the deletion while it is pending.
        disposables.add(observer);
    }

    public void trackProductListView(ProductListResponse response) {
        // Sends at most once per resume cycle, and only when AppContainer allows tracking for this
        // intent; a null response gives an empty screen name.
        if (AppContainer.shouldTrackView(getIntent()) && !viewTracked) {
            String name = null == response ? "" : response.title;

            ScreenViewEvent productListViewTracking = ScreenViewEvent.create(getString(R.string.tracking_category_product_list), name);

            analyticsTracker.trackScreenView(productListViewTracking);

            viewTracked = true;
        }
    }

    @Override
    public void finish() {
        // The session tracker is stopped on every finish, before the push overlay check.
        sessionTracker.stop();

        PushOverlayManager manager = pushOverlayManager;
        // All three conditions must hold for the counter to change, so finishes with push disabled
        // are not counted.
        if (manager.isSupported() && getResources().getBoolean(R.bool.push_enabled) && manager.pushSettings.isEnabled()) {
            // The count is increased and written back on each qualifying finish: 1 and 2 do
            // nothing, 3 opens the overlay, and 4 or more never match again.
            int count = manager.sharedPrefs.getInt("push.overlay.count", 0) + 1;

            OutlineHelper.putInt(manager.sharedPrefs, "push.overlay.count", count);

            // The overlay is shown once the counter reaches three
            if (count == 3) {
                // Started before super.finish so the overlay opens as this screen closes.
                startActivity(new Intent(this, PushOverlayActivity.class));
            }
        }

        super.finish();
    }

    @Override
    public void showRetrySnackbar(int stringId, boolean callRetry, RetryCallback retryCallback) {
        RetryActionListener retryListener;

        // Without callRetry a null listener is passed, so the retry action gets no handler from
        // this screen.
        if (callRetry) {
            retryListener = new RetryActionListener(this, retryCallback);
        } else {
            retryListener = null;
        }

        snackbarHelper.showWithAction(productRecyclerView, stringId, R.string.SNACKBAR_RETRY_BUTTON, retryListener);
    }

    @Override
    public void launchActivity(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The handler is called for every request code before the reminder check below.
        activityResultHandler.handle(requestCode);
        // Only request code 10 with RESULT_OK shows the subscription success message.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            snackbarHelper.show(productRecyclerView, R.string.REMINDER_EMAIL_SUBSCRIPTION_SUCCESSFULL);
        }
    }

    public final void showItemOptions(Product product) {
        // The dialog is given this activity's filterHelper and sharedState fields along with the
        // current tracking category.
        navigator.show(this, new ProductOptionsDialog(this, cartProvider, detailsLauncher,
                product, filterHelper, sharedState, getTrackingCategory()));
    }

    @Override
    public void setLoading(boolean loading) {
        // true shows the spinner and false removes it from layout.
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Inner class, so each callback can use the activity's presenter, tracking state and
     * startActivity directly.
     */
    public class ProductActionListener implements ProductListAdapter.Listener {

        @Override
        public void onShowOptions(Product item) {
            showItemOptions(item);
        }

        @Override
        public void onAddToShoppingList(Product product) {
            showFeedback(getString(R.string.tracking_action_add_to_shoppinglist), product.title);
            ProductListPresenter presenter = ProductListActivity.this.presenter;
            CompositeDisposable disposables = presenter.disposables;
            // Adds one unit of the product; unlike the other requests here, no subscribeOn
            // scheduler is applied, only observation on the main thread.
            Single single = presenter.shoppingListUpdater.addProduct(product, 1, false).toSingleDefault(product).observeOn(AndroidSchedulers.mainThread());
            AddToShoppingListObserver observer = new AddToShoppingListObserver(presenter, null);
            single.subscribe(observer);
            // Added to the presenter's disposables so a pause cancels the pending update.
            disposables.add(observer);
        }

        @Override
        public void onMenuItemClick(MenuItem item, Product product) {
            ProductListPresenter presenter = ProductListActivity.this.presenter;
            CompositeDisposable disposables = presenter.disposables;
            // Toggles the product's shopping-list entry on the io scheduler and observes the
            // result on the main thread.
            Single<ShoppingListResult> single = presenter.shoppingListRepository.toggleEntry(product)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            MenuActionObserver observer = new MenuActionObserver(presenter, product, item);
            single.subscribe(observer);
            disposables.add(observer);
        }

        @Override
        public void onProductClick(String screenName, String productName) {
            // The screen name is written to the shared tracking state before the details screen
            // starts.
            trackingState.screenName = screenName;

            showFeedback(getString(R.string.tracking_action_show_product_details), productName);

            Intent productDetailsIntent = new Intent(ProductListActivity.this, ProductDetailsSwipeActivity.class);

            ScreenViewEvent productDetailsScreenView = ScreenViewEvent.create(
                    getString(R.string.tracking_category_product_details), productName);

            // The details screen's view event is built here and passed in the
            // "intent.extra.viewtracking" extra.
            productDetailsIntent.putExtra("intent.extra.viewtracking", productDetailsScreenView);

            startActivity(productDetailsIntent);
        }

        @Override
        public void onLinkClick(String linkUrl) {
            // AppContainer builds the intent for the URL, which is then started directly.
            Intent linkIntent = AppContainer.buildLinkIntent(linkUrl);
            startActivity(linkIntent);
        }
    }
}
