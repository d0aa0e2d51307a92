/*
 * Drives the product details pager. showProductList installs an adapter and picks the starting
 * page, and loadProductList fetches the list by id when none is held. onPageChanged tracks swipes
 * and refreshes the title and the reminder. restoreState must run before showProductList so the
 * saved position and list id are used. onResume registers the page callback, and onPause removes
 * it and clears pending loads.
 */
package shop.app.core.details;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import app.shared.core.BaseActivity;
import com.melretro.app.webservice.model.reminder.ReminderResult;
import de.lorbevik.business.android.aldi_us.R;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import runtime.container.AppContainer;
import shop.app.core.databinding.ActivityProductDetailsBinding;
import shop.app.core.product.model.Product;
import shop.app.core.productlist.model.ProductList;
import shop.app.core.productlist.remote.ProductListService;
import shop.app.core.status.SingleSchedulerTransformer;
import shop.app.core.ui.ProductDetailsView;

/** Shows a product list as swipeable product pages, titled "n / m", and tracks the swipes. */
public class ProductDetailsPresenter {
    public final BaseActivity activity;
    public final ProductDetailsView view;
    public final ActivityProductDetailsBinding binding;
    public final Object navigator;
    public final LifecycleTracker lifecycleTracker;
    public final int requestCode;
    public final String trackingCategory;
    public final ProductListSource listSource;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept so that loadProductList can read the saved list id after recreation.
     */
    public Bundle savedState;
    public ProductList productList;
    public ProductPagerAdapter adapter;
    /**
     * -1 means no page has been chosen, so showProductList falls back to the shared list source's
     * position.
     */
    public int currentPosition = -1;

    private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            onPageChanged(position);
        }
    };

    public <T extends BaseActivity & ProductDetailsView> ProductDetailsPresenter(T activity, ActivityProductDetailsBinding binding,
            Object navigator, LifecycleTracker lifecycleTracker, int requestCode, String trackingCategory) {
        this.activity = activity;
        this.view = activity;
        this.binding = binding;
        this.navigator = navigator;
        this.lifecycleTracker = lifecycleTracker;
        this.requestCode = requestCode;
        this.trackingCategory = trackingCategory;
        this.listSource = AppContainer.component.productListSource();
    }

    public void restoreState(Bundle state) {
        savedState = state;
        if (state != null) {
            currentPosition = state.getInt("currentPosition", -1);
        }
    }

    public void saveState(Bundle out) {
        // Only the list id is saved, not the list, so after recreation the list is loaded from the
        // server again.
        out.putInt("currentPosition", binding.productViewPager.getCurrentItem());
        if (productList != null) {
            out.putString("productListId", productList.listId);
        }
    }

    public void showProductList() {
        if (productList == null) {
            // The load calls this method again once it succeeds.
            loadProductList(false);
            return;
        }
        adapter = new ProductPagerAdapter(activity, productList.products);
        binding.productViewPager.setAdapter(adapter);
        // A saved position wins; otherwise the shared source's position is used only when it holds
        // this same list object, and 0 when it does not.
        int position = currentPosition >= 0 ? currentPosition
                : productList == listSource.getProductList() ? listSource.position : 0;
        // Clamped into range: position 7 with 5 products gives 4, and an empty list gives 0
        // because max is taken last.
        currentPosition = Math.max(0, Math.min(position, adapter.getItemCount() - 1));
        binding.productViewPager.setCurrentItem(currentPosition, false);
        activity.setTitle(buildTitle(currentPosition));
        view.setLoading(false);
        updateReminder();
    }

    /** Loads the list of the saved id again, from the server. */
    public void loadProductList(boolean retry) {
        // The saved id wins; the shared source's list id is used only when nothing was saved.
        String listId = savedState != null ? savedState.getString("productListId") : null;
        if (listId == null && listSource.getProductList() != null) {
            listId = listSource.getProductList().listId;
        }
        if (listId == null) {
            // With no id there is nothing to load, so the screen closes.
            activity.finish();
            return;
        }
        view.setLoading(true);
        ProductListService service = AppContainer.component.productListService();
        DisposableSingleObserver<ProductList> observer = new DisposableSingleObserver<ProductList>() {
            @Override
            public void onSuccess(ProductList list) {
                productList = list;
                // Putting the list into the shared source makes showProductList treat it as the
                // same list when currentPosition is -1.
                listSource.setProductList(list, currentPosition);
                showProductList();
            }

            @Override
            public void onError(Throwable e) {
                // Loading stops before the retry snackbar appears; retry runs the whole load
                // again, including the id lookup.
                view.setLoading(false);
                ((SnackbarHost) activity).showRetrySnackbar(R.string.productdetails_status_error, true,
                        () -> loadProductList(true));
            }
        };
        // Added to disposables so that onPause can drop a pending load before it reaches the view.
        disposables.add(new SingleSchedulerTransformer().apply(service.load(listId, 2)).subscribeWith(observer));
    }

    public String buildTitle(int position) {
        int count = adapter == null ? 0 : adapter.getItemCount();
        // One product or none gives the plain details title; page index 2 of 7 reads 3 / 7.
        return count > 1 ? (position + 1) + " / " + count : activity.getString(R.string.PRODUCT_DETAILS_TITLE);
    }

    void onPageChanged(int position) {
        // Skips the callback for the page already shown, e.g. the page showProductList set itself.
        if (position == currentPosition) {
            return;
        }
        // Only swipes while the screen is started are tracked; the direction comes from the
        // previous page, so 3 after 2 counts as next.
        if (lifecycleTracker.started && adapter != null && position < adapter.getItemCount()) {
            int action = position > currentPosition ? R.string.tracking_action_next_product : R.string.tracking_action_previous_product;
            activity.tracker.trackEvent(trackingCategory, activity.getString(action), adapter.products.get(position).trackingLabel);
        }
        // Set after tracking, because the direction needs the old value.
        currentPosition = position;
        activity.setTitle(buildTitle(position));
        view.dismissSwipeHint();
        updateReminder();
    }

    public Product getCurrentProduct() {
        // Null before a list is shown or for an empty list, which keeps the menu items disabled.
        if (adapter == null || adapter.getItemCount() == 0) {
            return null;
        }
        return adapter.products.get(binding.productViewPager.getCurrentItem());
    }

    public void updateReminderItem(MenuItem item) {
        item.setVisible(hasReminder(getCurrentProduct()));
    }

    /** The reminder item is offered for a product with a reminder; the menu is built again for it. */
    void updateReminder() {
        view.setShowReminder(hasReminder(getCurrentProduct()));
        // Rebuilding the menu lets the reminder item's visibility be set again for the product now
        // shown.
        activity.invalidateOptionsMenu();
    }

    private boolean hasReminder(Product product) {
        // Asks the reminder manager on every call; nothing is cached here.
        return product != null && AppContainer.component.reminderManager().getState(product).isReminderSet();
    }

    public void deleteReminder(Product product) {
        view.setLoading(true);
        DisposableSingleObserver<ReminderResult> observer = new DisposableSingleObserver<ReminderResult>() {
            @Override
            public void onSuccess(ReminderResult result) {
                view.setLoading(false);
                // A reply that reports no deletion is treated like an error and offers a retry.
                if (result.isDeletionSuccessful()) {
                    showMessage(R.string.PRODUCT_DETAILS_REMINDER_DELETED);
                    updateReminder();
                } else {
                    reminderFailed(product);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.setLoading(false);
                reminderFailed(product);
            }
        };
        disposables.add(new SingleSchedulerTransformer().apply(AppContainer.component.getReminderRepository()
                .deleteReminder(product.productId)).subscribeWith(observer));
    }

    /**
     * The retry deletes the product captured here, even if another page is shown by then.
     */
    private void reminderFailed(Product product) {
        ((SnackbarHost) activity).showRetrySnackbar(R.string.PRODUCT_DETAILS_DELETE_REMINDER_FAILED, true,
                () -> deleteReminder(product));
    }

    public void showMessage(int messageRes) {
        AppContainer.component.snackbarHelper().show(binding.contentLayout, messageRes);
    }

    public void onResume() {
        // Registered only on resume, so swipes are tracked only while the screen is in front.
        binding.productViewPager.registerOnPageChangeCallback(pageCallback);
    }

    public void onPause() {
        binding.productViewPager.unregisterOnPageChangeCallback(pageCallback);
        // clear rather than dispose keeps the container usable for new loads after resume.
        disposables.clear();
    }
}
