/*
 * Shows a list of products as swipeable pages in a ViewPager, loading the list through the router
 * when needed and keeping title, menu, content updates and error display in step with it.
 * restoreState must run before restoreOrLoad, because it stores the bundle that restoreOrLoad and
 * the adapter read. restoreOrLoad then either reuses the list held in productListStore or requests
 * a new one; onProductsLoaded stores the response and rebuilds the pager through showPager.
 * listState carries the products, list id, content key and position shared by these steps. The
 * save, restore, pause and resume methods forward to each detail page the adapter holds.
 */
package com.melretro.app.productdetails;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppComponent;
import com.melretro.app.HostActivity;
import com.melretro.app.InsetsHelper;
import com.melretro.app.error.ErrorController;
import com.melretro.app.error.ErrorData;
import com.melretro.app.error.ErrorDisplayOptions;
import com.melretro.app.error.ErrorViewModel;
import com.melretro.app.error.ErrorViewState;
import com.melretro.app.data.service.content.ContentRequest;
import com.melretro.app.data.service.content.ContentUpdater;
import com.melretro.app.data.model.Product;
import com.melretro.app.productlist.model.ProductListResponse;
import com.melretro.app.productlist.model.ProductListState;
import com.melretro.app.reminder.ReminderState;
import com.melretro.app.tracking.Tracker;
import com.melretro.app.tracking.TrackingEvents;
import com.melretro.app.utils.DrawerContract;

import de.lorbevik.business.android.aldi_us.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProductViewPagerViewManager implements DrawerContract, ListSection,
    PagerEvents {

  e.a.b.e_2 eventBus;
  ErrorController eventDispatcher;
  Tracker trackingManager;
  ContentUpdater contentUpdater;
  ProductListStore productListStore;
  ProductRouter productRouter;

  @BindView(R.id.product_view_pager)
  ViewPager viewPager;
  @BindView(R.id.swipe_content)
  ViewGroup swipeContent;
  @BindView(R.id.loading)
  View loadingView;

  final HostActivity activity;

  private final InsetsHelper params;
  private final ProductImageCallback listener;
  private final ProductCallbacks callbacks;
  /**
   * Passed unchanged to every adapter that setupPager builds.
   */
  private final int productPosition;

  private ProductPagerAdapter pagerAdapter;

  private PageChangeHandler pageChangeHandler;

  /**
   * Returns the adapter's detail pages keyed by position; callers check hasDetailViews first
   * because pagerAdapter stays null until showPager runs.
   */
  private SparseArray<ProductDetailsViewManager> getDetailViews() {
    return pagerAdapter.getViews();
  }

  private boolean hasDetailViews() {
    return pagerAdapter != null && getDetailViews() != null;
  }

  /**
   * Read by loadIfNeeded and trackPageChange; while it is false, page change tracking is skipped.
   */
  boolean initialized = false;

  private Bundle savedInstanceState;

  /**
   * Replaced whole on load, restore from the store or single product display; only restoreState
   * edits it in place, setting position and list id.
   */
  ProductListState listState = new ProductListState();

  public ProductViewPagerViewManager(HostActivity activity, InsetsHelper params,
      ProductImageCallback listener, int productPosition) {
    // Injection comes first because the next lines already use contentUpdater and productRouter,
    // and binding must precede them because swipeContent and loadingView come from the activity's
    // views; this.activity is assigned only afterwards.
    AppComponent.get().inject(this);
    ButterKnife.bind(this, activity);
    contentUpdater.setTarget(new ContentUpdater.ContentTarget(swipeContent));
    productRouter.attach(this);
    setLoading(false);
    this.activity = activity;
    this.params = params;
    this.listener = listener;
    // The activity must also implement ProductCallbacks, otherwise this cast throws
    // ClassCastException.
    this.callbacks = (ProductCallbacks) activity;
    this.productPosition = productPosition;
  }

  @Override
  public boolean hasProducts() {
    // True only for two or more products, so a single product does not count as a list.
    return hasMultipleItems(listState.getProducts());
  }

  static boolean hasMultipleItems(List<Product> products) {
    return products.size() > 1;
  }

  final void loadIfNeeded() {
    if (initialized) {
      return;
    }
    // Before initialization, the page at the stored position is scrolled to the top if the adapter
    // has a view for it.
    if (hasCurrentDetail()) {
      getCurrentDetailView().scrollToTop();
    }
  }

  boolean hasCurrentDetail() {
    return pagerAdapter != null && getCurrentDetailView() != null;
  }

  /** Sets up the pager adapter and the initial page if needed */
  void restoreOrLoad() {
    // A null bundle, as on a first start, counts as the same list, so the stored list is shown
    // without a load.
    if (isSameProductList(savedInstanceState)) {
      listState = productListStore.getListState();
      showPager();
    } else {
      requestProducts(false);
    }
  }

  /**
   * Example: a bundle holding id "A" with a store whose list id is "A" and whose products are set
   * gives true; a store id "B", a missing key or null store products give false, which leads to a
   * request.
   */
  private boolean isSameProductList(Bundle savedInstance) {
    if (savedInstance != null) {
      if (productListStore == null || productListStore.getListState().getProducts() == null) {
        return false;
      }
      if (savedInstance.containsKey(STATE_SAVED_ID) && TextUtils
          .equals(productListStore.getListState().getListId(), savedInstance.getString(STATE_SAVED_ID))) {
        return true;
      }
      return false;
    }
    return true;
  }

  void showSingleProduct(Product product) {
    List<Product> subsetList = new ArrayList<>(1);
    subsetList.add(product);
    // The product's id is used as the list id and no position is passed, so the pager shows
    // exactly one page.
    listState = new ProductListState(subsetList, product.getId(), product.getContentKey(), null);
    showPager();
  }

  /**
   * Builds the pager, selects the current page and requests content updates.
   */
  private void showPager() {

    // The adapter must be set before setCurrentItem, otherwise the pager has no pages to select.
    setupPager();

    viewPager.setCurrentItem(listState.getPosition());
    publishContentRequest();

    setLoading(false);

    // Makes the activity rebuild its options menu for the newly shown list.
    activity.invalidateOptionsMenu();
  }

  /**
   * Sets the pager adapter, registers the page change listener and sets the page margin.
   */
  private void setupPager() {
    // Each call builds a new adapter; the page change listener is added only on the first call.
    pagerAdapter = new ProductPagerAdapter(activity, params, this, listener,
        listState.getProducts(), productPosition, savedInstanceState);

    viewPager.setAdapter(pagerAdapter);

    if (pageChangeHandler == null) {
      pageChangeHandler = new PageChangeHandler(this);
      viewPager.addOnPageChangeListener(pageChangeHandler);
    }

    viewPager.setPageMargin(activity.getResources()
        .getDimensionPixelSize(R.dimen.product_list_item_margin));
  }

  /**
   * Forwards a menu item selection for the currently shown product to the router.
   */
  void handleMenuItem(MenuItem menuItem) {
    Product product = getCurrentProduct();

    if (product == null) {
      return;
    }
    productRouter.onMenuItemSelected(product, menuItem);
  }

  Product getCurrentProduct() {
    if (listState.getProducts() == null || listState.getProducts().isEmpty()) {
      return null;
    }

    // Indexes by the pager's selected item, whereas getCurrentDetailView uses the stored listState
    // position.
    return listState.getProducts().get(viewPager.getCurrentItem());
  }

  @Override public void setCurrentPage(int position) {
    // Passing false switches pages without the smooth scroll animation.
    viewPager.setCurrentItem(position, false);
  }

  /** Updates the title and visibility of the reminder menu item.
   */
  @Override
  public void updateReminderMenu(MenuItem reminderButton, ReminderState state) {
    boolean show = state.isVisible();
    boolean hasReminder = state.hasReminder();

    reminderButton.setTitle(hasReminder ? R.string.PRODUCT_DETAILS_DELETE_REMINDER
        : R.string.PRODUCT_DETAILS_ADD_REMINDER);
    // Visibility changes only when the current and wanted states differ, e.g. a visible item with
    // show false is hidden; the activity is then told the resulting visibility.
    if (reminderButton.isVisible() && !show || !reminderButton.isVisible() && show) {
      reminderButton.setVisible(show);
    }
    callbacks.setReminderVisible(reminderButton.isVisible());
  }

  @Override
  public void onProductEvent(ErrorData event) {
    // The retry action calls requestProducts(true), which skips the already-loaded check and
    // always asks the router again when a list id exists.
    eventDispatcher.showError(new ErrorViewState(new ErrorViewModel(event, true, hasAdapterItems(),
        ErrorViewModel.Mode.CONTENT, v -> requestProducts(true),
        activity.getString(R.string.tracking_category_product_list))));
  }

  private void publishContentRequest() {
    // Both the content key and the list id are needed for a content request; if either is empty,
    // nothing is requested.
    if (TextUtils.isEmpty(listState.getContentKey()) || TextUtils.isEmpty(listState.getListId())) {
      return;
    }
    contentUpdater.request(new ContentRequest(listState.getListId(), listState.getContentKey()));
  }

  private void trackPageChange(int position) {
    if (!initialized) {
      return;
    }
    callbacks.onPageChanged();
    // Example: with stored position 4, a new position of 3 picks the previous-product action, and
    // 5 or any other value picks next.
    final int trackingActionRes =
        position == listState.getPosition() - 1 ? R.string.tracking_action_previous_product
            : R.string.tracking_action_next_product;
    final String productName = getCurrentProduct().getName();
    activity.trackAction(activity.getString(trackingActionRes), productName);

    trackingManager.track(
        TrackingEvents.create(
            activity.getString(R.string.tracking_category_product_details),
            productName));
  }

  @Override
  public void setLoading(boolean show) {
    loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  ProductDetailsViewManager getCurrentDetailView() {
    if (pagerAdapter == null) {
      return null;
    }
    // Looks the page up by the stored listState position, not by the pager's selected item.
    return pagerAdapter.getView(listState.getPosition());
  }

  boolean hasAdapterItems() {
    return pagerAdapter != null && pagerAdapter.getProductCount() != 0;
  }

  public void restoreState(Bundle state) {
    this.savedInstanceState = state;

    if (state != null) {
      // Restores the position, or 0 when the key is missing, and the list id for restoreOrLoad and
      // showPager to use.
      listState.setPosition(state.getInt(STATE_CURRENT_VIEW, 0));
      listState.setListId(state.getString(STATE_SAVED_ID));
    }

    eventDispatcher.setup(
        new ErrorDisplayOptions(swipeContent, R.id.error_view, R.id.swipe_content));

    // This has an effect only when an adapter with detail pages already exists.
    restoreDetailsState(state);
  }

  private void restoreDetailsState(Bundle state) {
    if (!hasDetailViews()) {
      return;
    }
    SparseArray<ProductDetailsViewManager> views = getDetailViews();
    // SparseArray keys are positions, not indices, so each key is read with keyAt before get.
    for (int i = 0; i < views.size(); i++) {
      int position = views.keyAt(i);
      views.get(position).restoreState(state);
    }
  }

  public void saveState(Bundle outState) {
    // Position and id are written even when no pages exist, so a later restoreState can still
    // compare list ids.
    outState.putInt(STATE_CURRENT_VIEW, listState.getPosition());
    outState.putString(STATE_SAVED_ID, listState.getListId());
    if (!hasDetailViews()) {
      return;
    }

    SparseArray<ProductDetailsViewManager> views = getDetailViews();
    for (int i = 0; i < views.size(); i++) {
      int position = views.keyAt(i);
      views.get(position).saveState(outState);
    }
  }

  public void pauseDetails() {
    if (!hasDetailViews()) {
      return;
    }
    SparseArray<ProductDetailsViewManager> views = getDetailViews();
    for (int i = 0; i < views.size(); i++) {
      int position = views.keyAt(i);
      views.get(position).onPause();
    }
  }

  public void resumeDetails() {
    if (hasDetailViews()) {
      SparseArray<ProductDetailsViewManager> views = getDetailViews();
      for (int i = 0; i < views.size(); i++) {
        int position = views.keyAt(i);
        views.get(position).onResume();
      }
    }
    // The title is refreshed on every resume, even when there are no detail pages.
    activity.setTitle(
        buildTitle(activity, listState.getProducts(), listState.getPosition()));
  }

  @Override
  public void onProductsLoaded(ProductListResponse response) {
    // The store is updated first so a later isSameProductList check can match this list id and
    // reuse the products.
    productListStore.update(response);

    // The previous position is carried over so the pager reopens on the same page.
    listState = new ProductListState(
        response.getProducts(),
        response.getListId(), response.getContentKey(), listState.getPosition());

    activity.setTitle(
        buildTitle(activity, listState.getProducts(), listState.getPosition()));
    showPager();
  }

  private void requestProducts(boolean forceReload) {
    if (listState.getProducts() != null && !forceReload) {
      // No reload necessary
      return;
    }
    // Without a list id there is nothing to ask the router for.
    if (TextUtils.isEmpty(listState.getListId())) {
      return;
    }
    eventDispatcher.hideError();
    // The loading view stays visible until showPager hides it again.
    setLoading(true);
    productRouter.loadProducts(listState.getListId());
  }

  /**
   * Helper for the ActionBar title.
   *
   * @param context Used to load translated strings
   * @return Title for the currently active Product Screen, based on the current product list.
   */
  static String buildTitle(Context context, List<Product> productList,
      int currentViewPosition) {
    // Example: five products at position 2 give "3 / 5"; a single product, a null list or position
    // 5 with five products fall back to the plain title.
    if (productList == null
        || !hasMultipleItems(productList)
        || currentViewPosition >= productList.size()) {
      return context.getString(R.string.PRODUCT_DETAILS_TITLE);
    }

    // Formatted with the default locale, so the digits follow the device settings.
    return String.format(Locale.getDefault(), "%d / %d", currentViewPosition + 1,
        productList.size());
  }

  // region Constants
  static final String STATE_CURRENT_VIEW = "currentPosition";

  private static final String STATE_SAVED_ID = "productListId";
  // end region
}
