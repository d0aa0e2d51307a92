/*
 * Binds the product held by a ProductRepository into ButterKnife-bound views and routes user
 * actions to an injected ProductActionsPresenter. The bound views cover title, prices, description
 * web view, images, video and store-locator buttons, headers and related products. Results come
 * back through the ProductDetailsCallbacks and ShareCallback methods this class overrides. The
 * host must call onViewCreated before anything binds, then pair onPause with onResume, and call
 * release at teardown. onPause detaches the presenter and event bus and sets a flag so that
 * onResume reattaches them exactly once. Reminder state is loaded through the presenter and
 * applied later in onReminderStateChanged.
 */
package com.melretro.app.productdetails;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melretro.app.AppComponent;
import com.melretro.app.HostActivity;
import com.melretro.app.InsetsHelper;
import com.melretro.app.data.ShareRequest;
import com.melretro.app.data.model.Price;
import com.melretro.app.data.model.Product;
import com.melretro.app.market.MarketConfig;
import com.melretro.app.product.view.AnnotationBuilder;
import com.melretro.app.product.view.ImprintDialog;
import com.melretro.app.rating.RatingHelper;
import com.melretro.app.reminder.ReminderState;
import com.melretro.app.sharing.EventBusHelper;
import com.melretro.app.sharing.ShareCallback;
import com.melretro.app.sharing.ShareListener;
import com.melretro.app.sharing.Shareable;
import com.melretro.app.shoppinglist.ShoppingListActivity;
import com.melretro.app.tracking.Tracker;
import com.melretro.app.tracking.TrackingEvents;
import com.melretro.app.utils.ActivityUtils;
import com.melretro.app.utils.DrawerContract;
import com.melretro.app.utils.EditIntentFactory;
import com.melretro.app.utils.PopupMenus;
import com.melretro.app.utils.ReminderDataSource;
import com.melretro.app.utils.ScrollStateManager;
import com.melretro.app.utils.view.ProductDescriptionWebView;
import com.melretro.app.utils.view.ReminderDateProvider;
import com.melretro.app.utils.view.RestorableScrollView;
import com.melretro.app.utils.view.SnackbarHelper;
import com.melretro.app.utils.view.ViewInsetsHelper;

import de.lorbevik.business.android.aldi_us.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Registers itself with the presenter and event bus in the constructor, so callbacks can arrive
 * before onViewCreated; the callback methods guard on productDetailsContainer being null.
 */
public class ProductDetailsViewManager implements
	DrawerContract, ProductDetailsCallbacks, ShareCallback {

	@BindView(R.id.A3_product_title)
	TextView productTitle;

	@BindView(R.id.A2_product_oldPrice)
	TextView productOldPrice;

	@BindView(R.id.A2_product_quantity)
	TextView productAmount;

	@BindView(R.id.A2_product_price_base)
	TextView productBasePrice;

	@BindView(R.id.product_price_text)
	TextView productPriceText;

	@BindView(R.id.product_price)
	TextView productPrice;

	@BindView(R.id.product_asterisk) TextView productAsterisk;

	@BindView(R.id.scroll_view) RestorableScrollView scrollView;

	@BindView(R.id.loading) View loadingView;

	@BindView(R.id.container_product_details) ViewGroup productDetailsContainer;

	@BindView(R.id.A3_product_description)
	ProductDescriptionWebView productDescriptionWeb;

	@BindView(R.id.A3_product_play_video) View productPlayVideo;

	@BindView(R.id.A3_product_storeLocator_button) Button productStoreLocator;

	@BindView(R.id.A3_product_addReminder_button) Button productAddReminder;

	@BindView(R.id.A3_product_add_button) Button productAddShoppingList;

	@BindView(R.id.container_related_products) ViewGroup containerRelatedProducts;

	@BindView(R.id.popup_anchor) View anchor;

	@BindView(R.id.offer_date) TextView offerDateHeader;

	@BindView(R.id.regional_product) TextView regionalHeader;

	@BindView(R.id.bottom_space) View bottomSpace;

	/**
	 * Holds the last popup built by showReminderPopup so onPause can dismiss it; stays null until
	 * a popup has been shown.
	 */
	private MenuPopupHelper popupMenu;

	// Views

	private ProductDetailsImagesViewManager imagesViewManager;

	// Controls

	private Unbinder unbinder;

	// Helper

	ScrollStateManager scrollStateManager;

	/**
	 * Created in onViewCreated and set to null in release; it binds the description into the web
	 * view and later releases that web view.
	 */
	private ProductDetailsBinder productDetailsViewManager;

	// When set, the shopping list button, the related products and the popup's shopping list item stay hidden
	private final boolean isShoppingListMode;

	/**
	 * May be null; setLoading then falls back to loadingView, and related-product clicks never
	 * jump to a list position.
	 */
	private final LoadingCallback loadingCallback;

	/**
	 * Handed to the images view manager in onViewCreated.
	 */
	private final ProductImageCallback callback;

	@Inject ProductActionsPresenter productActionsPresenter;

	@Inject MarketConfig marketManager;

	@Inject EventBusHelper eventBusHelper;

	@Inject RatingHelper productListController;

	@Inject SnackbarHelper snackbarPresenter;

	/**
	 * Passed into every ShareRequest built by shareProduct, together with shareTracker.
	 */
	@Inject ReminderDataSource snackbarHelper;

	@Inject ReminderDateProvider shareTracker;

	@Inject Tracker trackingHelper;

	/**
	 * Also passed into every ShareRequest.
	 */
	@Inject ShareListener shareListener;
	private View rootView;

	private final ProductRepository productRepository;

	private RelatedProductsViewManager relatedProductsViewManager;

	private final InsetsHelper insetsHelper;

	private ImprintDialog imprintLinkHandler;

	private final HostActivity activity;

	/**
	 * Forwarded to EditIntentFactory.startCreateReminder from both the reminder button and the
	 * reminder menu callback.
	 */
	private final int reminderRequestCode;

	boolean isLoading;

	/**
	 * Set in onPause and cleared in onResume, so reattaching happens once per pause; the
	 * constructor does the first attach, so the first onResume does not attach again.
	 */
	private boolean detachedOnPause;

	public ProductDetailsViewManager(HostActivity activity, InsetsHelper insetsHelper,
		LoadingCallback loadingCallback, ProductImageCallback callback,
		ProductRepository productRepository, boolean isShoppingListMode, int reminderRequestCode) {

		this.activity = activity;
		this.insetsHelper = insetsHelper;
		this.loadingCallback = loadingCallback;
		this.callback = callback;
		this.productRepository = productRepository;
		this.isShoppingListMode = isShoppingListMode;

		// Injection must come first, because the presenter and event bus used on the next two
		// lines are injected fields.
		AppComponent.get().inject(this);
		productActionsPresenter.attachView(this);
		eventBusHelper.attach(this);

		this.reminderRequestCode = reminderRequestCode;

		// The product name is read from the repository when the imprint is shown, not when the
		// dialog is built, so it follows product changes.
		this.imprintLinkHandler = new ImprintDialog(activity, () -> {
			if (this.activity == null) return;
			this.activity.trackAction(activity.getString(R.string.tracking_action_show_imprint),
				productRepository.getProduct().getName());
		});
	}

	/**
	 * Determines the index of the {@link Product} with the given {@code productId}.<br> Returns -1 if
	 * the {@link Product} can not be found within/in the {@code products}
	 *
	 * @param productId The productID of the {@link Product} for which the index should be
	 *  determined.
	 * @param products  The list of {@link Product}s.
	 * @return The index of the {@link Product} with the given {@code productId} within/in {@code
	 * products} or -1 if the given {@link Product} can not be found within {@code products}
	 */
	private int findProductIndex(String productId, List<Product> products) {
		// Linear scan where the first matching ID wins; productId must be non-null because equals
		// is called on it. Example: IDs [a, b, c] and "b" returns 1, while "z" returns -1.
		for (int index = 0; index < products.size(); index++) {
			if (productId.equals(products.get(index).getId())) {
				return index;
			}
		}
		return -1;
	}

	/**
	 * Determines whether the given {@code product} can be shown from the current list of {@link
	 * Product}s.
	 *
	 * @param product The {@link Product} to check.
	 * @return {@code true} if the given {@link Product} has the same group as the current one and
	 * the loading callback has a product list, {@code false} otherwise.
	 */
	private boolean isCurrentProductInList(Product product) {
		// A null group ID never matches. Example: related group "g1" and current group "g1" with a
		// product list present gives true; with a null loadingCallback it gives false.
		if (product.getGroupId()!= null && product.getGroupId().equals(productRepository.getProduct()
			.getGroupId())) {
			if (loadingCallback != null && loadingCallback.hasProductList()) {
				return true;
			}
		}

		return false;
	}

	private void onShareMenuItem(MenuItem menuItem) {
		final Product product = productRepository.getProduct();
		// Passes the current product to onDeleteReminder, which tracks the action and asks the
		// presenter to delete the reminder; the menu item may be null when called from the
		// reminder button.
		onDeleteReminder(product, menuItem);
	}

	private void shareProduct(Product product) {
		activity.trackAction(activity.getString(R.string.tracking_action_share), product.getName());

		// The request bundles the application context, market config, share listener and product,
		// and the event bus helper carries out the share.
		eventBusHelper.share(activity, new ShareRequest(activity.getApplicationContext(), marketManager,
			shareListener, product, snackbarHelper, shareTracker));
	}

	/**
	 * Title, prices, asterisk, images and description use the product read here; the later helpers
	 * each read the repository again. The method ends by making the container visible and clearing
	 * the loading state.
	 */
	private void bindProduct(boolean forceUpdate) {
		// Binds the current product from the product repository.
		final Product product = productRepository.getProduct();
		ActivityUtils.bindText(productTitle, product.getName(), true);
		bindPrices(product);
		bindAsterisk(product);

		imagesViewManager.setProduct(product);
		productDetailsViewManager.bindDescription(activity, productDescriptionWeb, product.getDescription(),
			product.getName());

		// The listener is reassigned on every bind; release clears it again.
		productAddShoppingList.setOnClickListener(view -> addToShoppingList());
		bindPlayVideoButton();

		// Only requests the state; the reminder button is configured later in
		// onReminderStateChanged.
		refreshReminderState();

		// onResume passes true, so the options menu is rebuilt for the possibly changed product;
		// the first bind from onViewCreated passes false.
		if(forceUpdate){
			activity.invalidateOptionsMenu();
		}
		bindStoreLocatorButton();
		bindRegionalHeader();
		this.relatedProductsViewManager.onRelatedProductsChanged(productRepository);

		showAnnotations();

		productDetailsContainer.setVisibility(View.VISIBLE);
		setLoading(false);
	}

	private void bindPrices(Product product) {
		final Price price = product.getPrice();
		ActivityUtils.bindText(productPriceText, price.getPriceText(), false);
		ActivityUtils.bindText(productPrice, price.getPrice(), false);
		ActivityUtils.bindText(productAmount, price.getAmount(), true);
		ActivityUtils.bindText(productBasePrice, price.getBasePrice(), true);
		ActivityUtils.bindFormattedText(productOldPrice, price.getOldPrice(), true, true);
	}

	/**
	 * Three cases. With a reminder, the button deletes it, or shows the wrong-market error when
	 * the state reports another market. When a reminder can be created, the button opens the
	 * creation screen. Otherwise the button is hidden. The lambdas capture this product and state,
	 * so a later state change needs a new call to rebind.
	 */
	private void bindReminderButton(final Product p, final ReminderState s) {
		if(productAddReminder == null) return;
		if (s.hasReminder()) {
			productAddReminder.setVisibility(View.VISIBLE);
			productAddReminder.setText(R.string.PRODUCT_DETAILS_DELETE_REMINDER);
			productAddReminder.setOnClickListener(view -> {
				if(s.isWrongMarket(marketManager.getCurrentMarket())){
					showWrongMarketError(p);
				} else {
					// A null menu item makes onReminderDeleted skip its menu title update.
					onShareMenuItem(null);
				}
			});
		} else if (s.canCreateReminder()) {
			productAddReminder.setText(R.string.PRODUCT_DETAILS_ADD_REMINDER);
			productAddReminder.setVisibility(View.VISIBLE);
			productAddReminder.setOnClickListener(view -> {
				activity.trackAction(activity.getString(R.string.tracking_action_create_reminder),
					p.getName());
				EditIntentFactory.startCreateReminder(activity, p, isShoppingListMode, reminderRequestCode);
			});
		} else {
			productAddReminder.setVisibility(View.GONE);
		}
	}

	private void bindAsterisk(Product product) {
		this.productAsterisk.setVisibility(product.showsAsterisk(true) ? View.VISIBLE : View.GONE);
	}

	private void showRelatedContainer() {
		// In shopping list mode the method returns without touching visibility, so both views keep
		// whatever the layout gives them.
		if (isShoppingListMode) return;
		productAddShoppingList.setVisibility(View.VISIBLE);
		containerRelatedProducts.setVisibility(View.VISIBLE);
	}

	private void playVideo() {
		final Product product = productRepository.getProduct();
		String video = product.getVideoUrl();
		// A null or empty URL does nothing, not even tracking.
		if (TextUtils.isEmpty(video)) return;

		try {
			activity.trackAction(activity.getString(R.string.tracking_action_show_video),
				product.getName());
			activity.startActivity(EditIntentFactory.createVideoIntent(video));
		} catch (ActivityNotFoundException e) {
			logging.core.ErrorLog.log(e);
			snackbarPresenter.showMessage(productDetailsContainer,
				R.string.PRODUCT_DETAILS_PLAY_VIDEO_ERROR);
		}
	}

	private void openStoreLocator() {
		final Product product = productRepository.getProduct();
		activity.trackAction(activity.getString(R.string.tracking_action_storelocator),
			product.getName());
		// The store IDs are copied into a new ArrayList for the intent.
		Intent intent = EditIntentFactory.createStoreLocatorIntent(activity.getApplicationContext(),
			new ArrayList<>(product.getStoreIds()));
		activity.startActivity(intent);
	}

	@SuppressLint("RestrictedApi")
	@OnClick(R.id.A3_product_menu_button)
	void showPopupMenu(View view) {
		Product product = productRepository.getProduct();
		// Only hands the current product to the presenter; no popup is built here.
		productActionsPresenter.requestPopupMenu(product);
	}

	/**
	 * Adds the current product to the shopping list
	 */
	void addToShoppingList() {
		final Product product = productRepository.getProduct();
		activity.trackAction(activity.getString(R.string.tracking_action_add_to_shoppinglist),
			product.getName());
		productActionsPresenter.addToShoppingList(product);
	}

	/**
	 * Asks the presenter to check the reminder for the item, then forces the options menu to
	 * rebuild.
	 */
	void deleteReminderFromMenu(final MenuItem menuItem, final Product product) {
		productActionsPresenter.checkReminder(product, menuItem);
		activity.invalidateOptionsMenu();
	}

	final void shareCurrentProduct() {
		shareProduct(productRepository.getProduct());
	}

	private void showAnnotations() {
		// A new builder on every bind, so imprint link clicks always reach the current
		// imprintLinkHandler.
		final AnnotationBuilder annotationBuilder = new AnnotationBuilder();
		annotationBuilder.setClickListener(imprintLinkHandler);
		annotationBuilder.showAnnotation(productDetailsContainer, productRepository.getProduct());
	}

	private void bindRegionalHeader() {
		final Product product = productRepository.getProduct();
		// Regional products put the regional header on top with no top margin and push the offer
		// date down by the section margin. Non-regional products hide the header and give the
		// offer date a zero top margin so it sits at the top.
		if (product.isRegional()) {
			regionalHeader.setVisibility(View.VISIBLE);
			regionalHeader.setText(R.string.PRODUCTLIST_HEADER_REGIONAL);
			((ViewGroup.MarginLayoutParams) regionalHeader.getLayoutParams()).topMargin = 0;
			((ViewGroup.MarginLayoutParams) offerDateHeader.getLayoutParams()).topMargin = activity.getResources()
				.getDimensionPixelSize(R.dimen.product_list_section_margin);
		} else {
			regionalHeader.setVisibility(View.GONE);
			((ViewGroup.MarginLayoutParams) offerDateHeader.getLayoutParams()).topMargin = 0;
		}

		// bind offer date
		final String offerDate = product.getOfferDate();
		// Null and empty offer dates both hide the header.
		if (!TextUtils.isEmpty(offerDate)) {
			offerDateHeader.setText(offerDate);
			offerDateHeader.setVisibility(View.VISIBLE);
		} else {
			offerDateHeader.setVisibility(View.GONE);
		}
	}

	private void bindStoreLocatorButton() {
		// Non-regional products hide the button; regional ones only get a click listener, and
		// visibility is left as it already is.
		if (!productRepository.getProduct().isRegional()) {
			productStoreLocator.setVisibility(View.GONE);
			return;
		}
		productStoreLocator.setOnClickListener(view -> openStoreLocator());
	}

	private void bindPlayVideoButton() {
		if (productRepository.getProduct().hasVideo()) {
			productPlayVideo.setVisibility(View.VISIBLE);
			productPlayVideo.setOnClickListener(view -> playVideo());
		} else {
			productPlayVideo.setVisibility(View.GONE);
		}
	}

	private void refreshReminderState() {
		// Skips the presenter request when the reminder button is not bound.
		if(productAddReminder == null) return;
		Product product = productRepository.getProduct();
		productActionsPresenter.loadReminderState(product);
	}

	/**
	 * Order matters. Listeners are cleared first. The web view is released before its binder is
	 * nulled. Then the presenter and event bus are detached, the dialog is dismissed, and the
	 * scroll position is saved while scrollView is still bound. Unbinding comes last because the
	 * earlier steps use bound views.
	 */
	void release() {
		{
			// Remove button listeners
			productAddShoppingList.setOnClickListener(null);
			productAddReminder.setOnClickListener(null);
			productStoreLocator.setOnClickListener(null);
			productPlayVideo.setOnClickListener(null);
		}

		if (productDescriptionWeb != null) {
			productDetailsViewManager.releaseWebView(productDescriptionWeb);
		}
		productDetailsViewManager = null;

		if (relatedProductsViewManager != null) {
			relatedProductsViewManager.clear();
			relatedProductsViewManager = null;
		}

		productActionsPresenter.detachView();
		eventBusHelper.detach();
		imprintLinkHandler.dismiss();
		imprintLinkHandler = null;
		scrollStateManager.saveScrollPosition(scrollView);
		if (imagesViewManager != null) {
			imagesViewManager.release();
		}
		unbinder.unbind();
	}

	@Override
	public void showSnackbarWithRetry(int msgId, boolean tryAgain, Shareable request) {
		View.OnClickListener listener;
		if (tryAgain) {
			// Retrying shares the product carried by the request again; the cast requires the
			// request to be a ShareRequest.
			listener = view -> shareProduct(((ShareRequest) request).getProduct());
		} else {
			listener = null;
		}
		snackbarPresenter.showWithAction(productDetailsContainer, msgId,
			R.string.SNACKBAR_RETRY_BUTTON, listener);
	}

	@Override
	public void startActivityForResultCompat(Intent intent, int requestCode) {
		activity.startActivityForResult(intent, requestCode);
	}

	public void restoreState(Bundle savedInstanceState) {
		// Only recreates the scroll state manager keyed by the current product ID; the bundle is
		// not read here.
		scrollStateManager = new ScrollStateManager(productRepository.getProduct().getId());
	}

	@Override
	public void onReminderDeleted(MenuItem item) {
		// After unbind the container is null, so late presenter callbacks are ignored.
		if (productDetailsContainer == null) return;
		if (item != null) {
			item.setTitle(R.string.PRODUCT_DETAILS_ADD_REMINDER);
			item.setVisible(true);
		}

		refreshReminderState();
		activity.invalidateOptionsMenu();
		snackbarPresenter.showMessage(productDetailsContainer,
			R.string.PRODUCT_DETAILS_REMINDER_DELETED);
	}

	public void onViewCreated(View view, Bundle savedInstanceState, boolean forceUpdate) {
		rootView = view;
		// Binding has to happen before every following step, since they all use bound views.
		unbinder = ButterKnife.bind(this, rootView);
		showRelatedContainer();
		this.relatedProductsViewManager = new RelatedProductsViewManager();
		// Keyed by product ID and restored from the saved bundle a few lines below, before the
		// product is bound.
		scrollStateManager = new ScrollStateManager(productRepository.getProduct().getId());

		imagesViewManager = new ProductDetailsImagesViewManager();
		imagesViewManager.bind(activity, rootView, callback);
		scrollStateManager.restoreState(savedInstanceState);
		// forceUpdate reaches only BindCallback; the direct bind below always passes false.
		productDetailsViewManager = new ProductDetailsBinder(trackingHelper,
			snackbarPresenter, new BindCallback(this, forceUpdate));

		relatedProductsViewManager.bindViews(activity, containerRelatedProducts,
			new RelatedProductListener());
		bindProduct(false);
		// Sizes bottomSpace to the bottom inset and skips the update when it is already that
		// height. Example: an inset of 48 px with a height of 48 changes nothing. The null check
		// covers callbacks that arrive after unbind.
		insetsHelper.observeInsets(bottomSpace, (insets) -> {
			if (bottomSpace == null) return;
			if (bottomSpace.getLayoutParams().height == insets.getBottomInset()) return;
			ViewInsetsHelper.setHeight(bottomSpace, insets.getBottomInset());
		});
	}

	@Override
	public void onReminderFailed(final Product product, MenuItem reminder) {
		if (productDetailsContainer == null) return;
		snackbarPresenter.showWithAction(productDetailsContainer,
			R.string.PRODUCT_DETAILS_DELETE_REMINDER_FAILED,
			R.string.SNACKBAR_RETRY_BUTTON, (v) -> {
				// Retries with the same product and menu item that failed.
				productActionsPresenter.retryDeleteReminder(product, reminder);
			});
	}

	@Override
	public void onReminderStateChanged(Product product, ReminderState reminderState) {
		bindReminderButton(product, reminderState);
	}

	/**
	 * The host's callback takes precedence over the local loading view.
	 */
	@Override public void setLoading(boolean loading) {
		if (loadingCallback != null) {
			loadingCallback.setLoading(loading);
		} else {
			loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
		}
	}

	public View getRootView() {
		return rootView;
	}

	public void saveState(Bundle outState) {
		scrollStateManager.saveState(outState);
	}

	@Override
	public void onDeleteReminder(Product product, MenuItem menuItem) {
		activity.trackAction(activity.getString(R.string.tracking_action_delete_reminder),
			product.getName());
		productActionsPresenter.deleteReminder(product, menuItem);
	}

	@Override
	public void onReminderMenuUpdate(Product product, MenuItem menuItem, ReminderState reminderState) {
		if (productDetailsContainer == null) return;
		// When a reminder exists it is deleted; otherwise the presenter is asked to check the
		// reminder and the menu is rebuilt.
		if (reminderState.hasReminder()) {
			onDeleteReminder(product, menuItem);
		} else {
			deleteReminderFromMenu(menuItem, product);
		}
	}

	@SuppressLint("RestrictedApi")
	@Override
	public void showReminderPopup(Product product, ReminderState reminderState) {
		// The reminder item's title follows the state: delete when a reminder exists, add when one
		// can be created, hidden otherwise; menu clicks go to ListCallbacks.
		MenuBuilder menu = PopupMenus.inflateMenu(activity, R.menu.popup_productlist_item,
			new ListCallbacks(this, product));

		if (reminderState.hasReminder()) {
			menu.findItem(R.id.menu_item_add_reminder)
				.setTitle(R.string.PRODUCT_DETAILS_DELETE_REMINDER);
		} else if (reminderState.canCreateReminder()) {
			menu.findItem(R.id.menu_item_add_reminder)
				.setTitle(R.string.PRODUCT_DETAILS_ADD_REMINDER);
		} else {
			menu.findItem(R.id.menu_item_add_reminder).setVisible(false);
		}
		// In shopping list mode the popup hides its shopping list item, matching the hidden
		// button.
		if (isShoppingListMode) {
			menu.findItem(R.id.menu_item_add_to_shoppinglist).setVisible(false);
		}
		// Stored so onPause can dismiss it.
		popupMenu = PopupMenus.createPopup(activity, menu, anchor);
		popupMenu.e();
	}

	/**
	 * Pausing detaches the presenter and event bus. onResume reattaches them and rebinds the
	 * product.
	 */
	public void onPause() {
		// The scroll position is saved before detaching. The web view is released and the popup
		// dismissed so nothing stays active while paused. Related products are paused only if they
		// exist.
		scrollStateManager.saveScrollPosition(scrollView);
		productActionsPresenter.detachView();
		imprintLinkHandler.dismiss();
		eventBusHelper.detach();
		detachedOnPause = true;

		if (productDescriptionWeb != null) {
			productDetailsViewManager.releaseWebView(productDescriptionWeb);
		}

		if (popupMenu != null) {
			PopupMenus.dismiss(popupMenu);
		}

		if (relatedProductsViewManager != null) {
			relatedProductsViewManager.pause();
		}
	}

	@Override
	public void onReminderMenuCreate(Product p, MenuItem menuItem, ReminderState reminderState) {
		if (productDetailsContainer == null) return;
		// With a reminder the item is shown and the reminder deleted at once; when one can be
		// created the item is shown and the creation screen opened; otherwise the item is hidden.
		if (reminderState.hasReminder()) {
			menuItem.setVisible(true);
			onShareMenuItem(menuItem);
		} else if (reminderState.canCreateReminder()) {
			menuItem.setVisible(true);
			activity.trackAction(activity.getString(R.string.tracking_action_create_reminder),
				p.getName());
			EditIntentFactory.startCreateReminder(activity, p, isShoppingListMode, reminderRequestCode);
		} else {
			menuItem.setVisible(false);
		}
	}

	public void onResume() {
		// Reattaches only if onPause detached, which avoids a double attach after the constructor.
		if (detachedOnPause) {
			detachedOnPause = false;
			productActionsPresenter.attachView(this);
			eventBusHelper.attach(this);
		}
		// Before onViewCreated there are no bound views, so nothing is bound.
		if(getRootView()!=null){
			bindProduct(true);
		}
	}

	@Override
	public void onAddShoppingListSuccess() {
		if (productDetailsContainer == null) return;
		// The snackbar action tracks the tap and opens the shopping list for a result.
		snackbarPresenter.showWithAction(productDetailsContainer,
			R.string.PRODUCT_DETAILS_ADD_SHOPPINGLIST_SUCCESS,
			R.string.PRODUCT_DETAILS_ADD_SHOPPINGLIST_SUCCESS_SNACKBAR_BUTTON, (v) -> {
				trackingHelper.trackEvent(
					activity.getString(R.string.tracking_category_shoppinglist_add_product),
					activity.getString(R.string.tracking_action_open_shoppinglist_from_snackbar),
					productRepository.getProduct().getName());
				Intent intent = new Intent(activity, ShoppingListActivity.class);
				activity.startActivityForResult(intent, 9090);
			});
		// The action is registered before the rating check, so this add counts toward showing the
		// rating.
		productListController.registerAction();
		productListController.maybeShowRating(activity);
	}

	@Override
	public void onAddShoppingListFailed() {
		// Ignored once views are unbound.
		if (productDetailsContainer == null) return;
		snackbarPresenter.showMessage(productDetailsContainer,
			R.string.PRODUCT_DETAILS_ADD_SHOPPINGLIST_FAILED);
	}

	void scrollToTop() {
		// Jumps straight to the top without animating.
		scrollView.setScrollY(0);
	}

	@Override
	public void showWrongMarketError(final Product product) {
		// The message is filled with the product's market name, resolved through the application
		// context.
		snackbarPresenter.showText(productDetailsContainer, activity.getString(
			R.string.REMINDER_ACTION_ERROR_WRONG_MARKET,
			product.getMarketName(activity.getApplicationContext())));
	}

	/**
	 * Receives events from the related products section and reuses the outer class's tracking,
	 * sharing and presenter paths.
	 */
	private class RelatedProductListener implements RelatedProductsViewManager.OnRelatedProductClickListener {

		@Override
		public void onRelatedProductClicked(final Product relatedProduct) {
			// proceed tracking
			activity.trackAction(activity.getString(R.string.tracking_action_show_related_product),
				relatedProduct.getName());

			// check whether current product list contains related product, if so display it from there
			if (isCurrentProductInList(relatedProduct)) {
				// When the related product is in the current group and a list is present, the host
				// moves to its index in the repository's product list rather than opening a new
				// screen.
				if (loadingCallback != null) { // show product by list position
					loadingCallback.showProductAt(findProductIndex(
						relatedProduct.getId(), productRepository.getProducts()));
				}
				return;
			}

			// otherwise open a new instance of product details activity from related product
			Intent intent = EditIntentFactory.createProductDetailsIntent(activity,
				relatedProduct.getId(), 1);
			// Carries a view tracking event with the product details category and the related
			// product's name.
			intent.putExtra("intent.extra.viewtracking",
				TrackingEvents.create(
					activity.getString(R.string.tracking_category_product_details),
					relatedProduct.getName()));
			activity.startActivity(intent);
		}

		/**
		 * Filter changes in related products need no action on this screen.
		 */
		@Override
		public void onRelatedFilterChanged(String category, String key) {
		}

		@Override
		public void onRelatedReminderChanged(MenuItem menuItem, Product relatedProduct) {
			// Reminder menu clicks on related products go to the presenter with that product, not
			// the current one.
			productActionsPresenter.onReminderMenuClicked(relatedProduct, menuItem);
		}

		@Override
		public void onRelatedShareClicked(Product product) {
			shareProduct(product);
		}

		@Override
		public void onRelatedAddToListClicked(Product product) {
			// Tracked under the same add-to-shopping-list action as the current product, then
			// handed to the presenter.
			activity.trackAction(activity.getString(R.string.tracking_action_add_to_shoppinglist),
				product.getName());
			productActionsPresenter.addToShoppingList(product);
		}
	}
}
