/*
 * Drives the shopping list screen. It is injected with a presenter, a price manager, a snackbar
 * helper and an item mapper, and receives the presenter's callbacks through EditViewContract.
 * Loaded items are scanned for offer ids: when any exist, prices are fetched first and the list is
 * built only when they arrive; otherwise the list is built at once. Each build replaces the
 * RecyclerView adapter, wires its click listeners back into this class, and keeps the price
 * summary in step with the same items and prices. restoreState must run before any build,
 * saveState or release, because it creates the scroll state those use and attaches the presenter.
 */
package com.melretro.app.shoppinglist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.shared.core.di.AppComponent;
import com.melretro.app.HostActivity;
import com.melretro.app.data.model.Price;
import com.melretro.app.product.view.ImprintDialog;
import com.melretro.app.shoppinglist.model.ShoppingListItem;
import com.melretro.app.shoppinglist.price.PriceListener;
import com.melretro.app.shoppinglist.price.ShoppingListPriceViewManager;
import com.melretro.app.tracking.TrackingEvents;
import com.melretro.app.utils.DrawerContract;
import com.melretro.app.utils.EditIntentFactory;
import com.melretro.app.utils.ListScrollState;
import shop.app.core.common.snackbar.SnackbarHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.lorbevik.business.android.aldi_us.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ShoppingListViewManager implements EditViewContract, ShoppingListAdapter.SectionExpansionProvider, PriceListener, DrawerContract {

    private final Activity activity;
    private final VisibilityListener listener;
    /**
     * Created in restoreState, so it stays null until then, while updateAdapter, saveState and
     * release all dereference it.
     */
    private ListScrollState scrollState;
    /**
     * Kept across adapter rebuilds, so each rebuild hands the same instance to the list and to
     * scrollState.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Prices keyed by offer id from the last onPricesLoaded; null until then, and passed on as is
     * when no item has an offer id.
     */
    private Map<String, Price> prices;
    /**
     * Inflated from a ViewStub the first time it is needed, then toggled between VISIBLE and GONE.
     */
    private View emptyView;
    /**
     * Backing list shared with the price manager; removeItem shortens it in place, so later price
     * updates see the change.
     */
    private List<ShoppingListItem> items;
    private ShoppingListAdapter adapter;

    @Inject
    EditPresenter presenter;
    @Inject
    ShoppingListPriceViewManager priceManager;
    @Inject
    SnackbarHelper snackbarHelper;
    @Inject
    ItemMapper mapper;

    @BindView(R.id.container)
    View container;
    @BindView(R.id.content)
    ViewGroup content;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.addCustomItem)
    FloatingActionButton addCustomItemFAB;

    /**
     * Views are bound and dependencies injected before priceManager.bind, which needs both the
     * injected manager and the container view.
     */
    ShoppingListViewManager(HostActivity activity, VisibilityListener listener) {
        ButterKnife.bind(this, activity);
        AppComponent.getInstance().inject(this);

        priceManager.bind(this, activity.findViewById(R.id.container));
        this.activity = activity;
        this.listener = listener;
    }

    // Reports a tracking action to the hosting activity, if it is the shopping list screen
    private void trackAction(int msgId) {
        // Only the shopping list screen tracks actions, so other host activities are skipped.
        if (activity instanceof ShoppingListActivity == false) {
            return;
        }
        ((ShoppingListActivity) activity).trackAction(activity.getString(msgId));
    }

    /**
     * Rebuilds the list from scratch: the mapper turns items into display rows, a new adapter
     * replaces the old one, and the saved scroll position is reapplied only after the adapter is
     * set, so there are rows to scroll to.
     */
    private void updateAdapter(List<ShoppingListItem> items, Map<String, Price> prices) {
        List<DisplayItem> displayItems = mapper.createDisplayItems(items);
        adapter = new ShoppingListAdapter(activity, this, prices, displayItems);
        adapter.setItemListener(new DeleteEditListener());
        adapter.setDoneListener(new CheckListener());
        adapter.setMoreListener(new EditListener());
        adapter.setAnnotationListener(new ImprintListener());
        adapter.setExpansionProvider(new ShoppingListAdapterListener(this));
        adapter.refreshSections();
        list.setHasFixedSize(true);

        // Created only once; later rebuilds reuse it, so scrollState keeps tracking the same
        // instance.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(activity);
        }

        scrollState.attach(layoutManager);

        list.setLayoutManager(layoutManager);
        list.setItemAnimator(new DefaultItemAnimator());
        list.setAdapter(adapter);

        // Null or zero items show the empty placeholder and leave the list's own visibility as it
        // was; the list is set VISIBLE only when there are rows.
        if ((null == items) || (0 == items.size())) {
            showEmptyView();
        } else {
            hideEmptyView();
            list.setVisibility(View.VISIBLE);
        }

        scrollState.restoreScroll();
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    private void deleteItem(ShoppingListItem item) {
        trackAction(R.string.tracking_action_delete);
        presenter.deleteItem(item);
    }

    @Override
    public void onDeleteError() {
        snackbarHelper.show(content, R.string.SHOPPINGLIST_DELETE_ERROR);
    }

    /**
     * Maps the adapter's item actions: onItemAdded leads to deleteItem, and onItemRemoved opens
     * the edit screen.
     */
    private class DeleteEditListener implements ShoppingListAdapter.ItemActionListener {

        @Override
        public void onItemAdded(ShoppingListItem item) {
            deleteItem(item);
        }

        @Override
        public void onItemRemoved(ShoppingListItem item) {
            editItem(item);
        }
    }

    private class CheckListener implements ShoppingListAdapter.DoneClickListener {
        @Override
        public void onDoneClick(ShoppingListItem item) {
            // The tracked action depends on the state before the toggle: a done item is tracked as
            // unfinished, and an open item as finished.
            trackAction(item.isDone() ? R.string.tracking_action_unfinished : R.string.tracking_action_finished);
            addCustomItemFAB.show();
            presenter.toggleDone(item);
        }
    }

    private class EditListener implements ShoppingListAdapter.MoreClickListener {
        @Override
        public void onMoreClick(ShoppingListItem item) {
            editItem(item);
        }
    }

    private class ImprintListener implements ShoppingListAdapter.AnnotationClickListener {
        @Override
        public void onAnnotationClick() {
            (new ImprintDialog(activity, () -> {
                trackAction(R.string.tracking_action_show_imprint);
            })).show();
        }
    }

    /**
     * Opens the edit screen for the item, adding a view-tracking extra built from the edit
     * category string.
     */
    private void editItem(ShoppingListItem item) {
        trackAction(R.string.tracking_action_edit_and_details);
        final Intent editIntent = EditIntentFactory.create(activity, item);
        editIntent.putExtra("intent.extra.viewtracking", TrackingEvents.viewTracking(activity.getString(R.string.tracking_category_shoppinglist_edit_product)));

        activity.startActivity(editIntent);
    }

    /**
     * Must be called before any other lifecycle method here: it attaches this view to the
     * presenter and creates the scroll state from the saved bundle.
     */
    public void restoreState(Bundle savedInstanceState) {
        presenter.attach(this);
        scrollState = new ListScrollState();
        scrollState.restoreState(savedInstanceState);
    }

    public void saveState(Bundle outState) {
        scrollState.saveState(outState);
    }

    /**
     * The adapter is null if no list was ever built, hence the check; scroll tracking and the
     * presenter are detached in any case.
     */
    public void release() {
        if (null != adapter) {
            adapter.release();
        }

        scrollState.detach();
        presenter.detach();
    }

    public void clearItems() {
        addCustomItemFAB.show();
        clearList();
    }

    @Override
    public void onListReady() {

    }

    @Override
    public void onItemRemoved(ShoppingListItem item) {
        removeItem(item);
    }

    /**
     * Places the item in the adapter, then recomputes the price summary from the current items and
     * prices.
     */
    @Override
    public void onItemPlaced(ShoppingListItem item) {
        adapter.placeItem(item);
        priceManager.update(items, prices);
    }

    private void removeItem(ShoppingListItem item) {
        // The adapter's removal is paired with removing from the backing list, and the price
        // summary is then recomputed from the shortened list.
        adapter.removeItem(item);
        items.remove(item);
        priceManager.update(items, prices);
        addCustomItemFAB.show();

        // Once the last row is gone, the list is made INVISIBLE, which keeps its layout space, and
        // the placeholder is shown.
        if (adapter.isListEmpty()) {
            list.setVisibility(View.INVISIBLE);
            showEmptyView();
        }
    }

    /**
     * Hides both the placeholder and the list before asking the presenter to clear all items.
     */
    private void clearList() {
        hideEmptyView();

        list.setVisibility(View.INVISIBLE);

        presenter.clearAll();
    }

    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * A ViewStub is inflated once and leaves the layout afterwards, so the inflated view is
     * cached; if the stub cannot be found and nothing is cached, nothing is shown.
     */
    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            ViewStub emptyNotifyStub = activity.findViewById(R.id.empty_item_stub);
            if (emptyNotifyStub != null) {
                emptyView = emptyNotifyStub.inflate();
            }
        }
    }

    /**
     * Example: three items, one with offer id "a" and two with a null or empty offer id, give
     * offerIds ["a"], so prices are fetched and the list waits for onPricesLoaded. With no offer
     * ids, the list is built at once with the last loaded prices, possibly null.
     */
    @Override
    public void onItemsLoaded(List<ShoppingListItem> items) {
        this.items = items;

        List<String> offerIds = new ArrayList<>();
        for (ShoppingListItem i : this.items) {
            if (!TextUtils.isEmpty(i.getOfferId())) {
                offerIds.add(i.getOfferId());
            }
        }

        if (offerIds.isEmpty()) {
            updateAdapter(this.items, prices);
            priceManager.update(this.items, prices);
        } else {
            presenter.fetchPrices(offerIds);
        }

    }

    /**
     * Stores the prices for later price updates, then rebuilds the list from the items kept by
     * onItemsLoaded.
     */
    @Override
    public void onPricesLoaded(Map<String, Price> prices) {
        this.prices = prices;
        updateAdapter(items, prices);
        priceManager.update(items, prices);
    }

    @Override
    public void onDeleteFailed() {
        snackbarHelper.show(content, R.string.SHOPPINGLIST_DELETE_ERROR);
    }

    public void onStart() {
    }

    public void onStop() {
    }

    /**
     * Expansion state of a section comes from the presenter, which gets the section key and the
     * flag unchanged.
     */
    @Override
    public boolean isExpanded(String key, boolean expanded) {
        return presenter.isExpanded(key, expanded);
    }

    /**
     * Forwards visibility changes to the listener given at construction; a null listener is
     * allowed and simply skipped.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible) {
        if ((listener != null)) {
            listener.onVisibilityChanged(isVisible);
        }
    }
}
