/*
 * Drives the shopping list edit screen: it receives items and prices from the presenter through
 * the EditViewContract callbacks and rebuilds a RecyclerView adapter with selection, section
 * expansion and drag-to-reorder. init must run before the other methods, because it injects
 * presenter and mapper, attaches to the presenter and creates savedState, which setUpList,
 * saveState and onPause all use. Loading runs showLoading, then hideList, then
 * presenter.loadItems, then onItemsLoaded. onItemsLoaded either builds the list at once or
 * requests prices, and the list is then built in onPricesLoaded. The selection survives pause and
 * recreation: it is copied into selectedItems and a Bundle, then handed to the next adapter.
 */
package com.melretro.app.shoppinglist.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.emtronics.dragsortrecycler.DragSortRecycler;

import app.shared.core.di.AppComponent;
import com.melretro.app.HostActivity;
import com.melretro.app.InsetsHelper;
import com.melretro.app.data.model.Price;
import com.melretro.app.shoppinglist.DisplayItem;
import com.melretro.app.shoppinglist.EditPresenter;
import com.melretro.app.shoppinglist.EditViewContract;
import com.melretro.app.shoppinglist.ItemMapper;
import com.melretro.app.shoppinglist.model.ShoppingListItem;
import com.melretro.app.utils.DrawerContract;
import com.melretro.app.utils.ListScrollState;
import shop.app.core.common.snackbar.SnackbarHelper;

import de.lorbevik.business.android.aldi_us.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class ShoppingListEditViewManager implements DrawerContract, ShoppingListEditAdapter.SectionExpansion, EditViewContract {

	private final HostActivity activity;
	private final InsetsHelper resourceProvider;
	@BindView(R.id.container)
	View container;
	@BindView(R.id.content)
	ViewGroup content;
	@BindView(R.id.list)
	RecyclerView list;
	ShoppingListEditAdapter adapter;
	SnackbarHelper messageDisplayer;
	EditPresenter presenter;
	ItemMapper mapper;
	private View emptyView;
	/**
	 * Selection snapshot, taken in onPause or read from the Bundle in init. setUpList hands each
	 * new adapter a fresh LinkedList copy of it, or null when no snapshot exists.
	 */
	private ArrayList<SelectedItem> selectedItems;
	/**
	 * Scroll position holder. setUpList attaches it to each new layout manager and restores it,
	 * and onPause detaches it.
	 */
	private ListScrollState savedState;
	/**
	 * Drag helper and scroll listener from the previous setUpList. They are kept so the next
	 * rebuild can remove them first; otherwise every reload would stack another decoration and
	 * touch listener on the same list.
	 */
	private RecyclerView.OnScrollListener touchCallback;
	private DragSortRecycler dragHelper;
    /**
     * Items and prices are cached here because they arrive in separate callbacks. priceByItem
     * stays null until the first onPricesLoaded.
     */
    private List<ShoppingListItem> shoppingItems;
    private Map<String, Price> priceByItem;

	/**
	 * Refreshes the title on every selection change, so the selected count in the title follows
	 * taps.
	 */
	private class SelectionChangeListener implements ShoppingListEditAdapter.SelectionListener {
		@Override
		public void onSelectionChanged() {
			updateTitle();
		}
	}

	/**
	 * Views are bound against the activity layout right away, while presenter, mapper and
	 * messageDisplayer stay null until init injects them.
	 */
	ShoppingListEditViewManager(HostActivity activity, InsetsHelper resourceProvider) {
		ButterKnife.bind(this, activity);
		this.activity = activity;
		this.resourceProvider = resourceProvider;
	}

	/**
	 * Builds a new adapter on every load instead of updating the old one. Listeners are set before
	 * updateSectionStates, and the layout manager is attached before the scroll state, so the
	 * restore at the end applies to the new content.
	 */
	private void setUpList(List<ShoppingListItem> items, Map<String, Price> priceMap) {
		List<DisplayItem> displayItems = mapper.toDisplayItems(items);
		LinkedList<SelectedItem> selected = selectedItems != null
				? new LinkedList<>(selectedItems)
				: null;
		adapter = new ShoppingListEditAdapter(
				activity,
				this,
				displayItems,
				priceMap,
				selected,
				resourceProvider);
		adapter.setSelectionListener(new SelectionChangeListener());
		adapter.setSectionExpansion(new SectionExpansionDelegate(this));
		adapter.updateSectionStates();
		list.setHasFixedSize(true);
		final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
		list.setLayoutManager(layoutManager);
		list.setItemAnimator(null);
		list.setAdapter(adapter);
		savedState.attach(layoutManager);
		// An empty or null item list shows the empty view and leaves the list invisible, as
		// hideList left it; otherwise the list is made visible again.
		if (items == null || items.size() == 0) {
			showEmptyView();
		} else {
			list.setVisibility(View.VISIBLE);
		}
		// Drag-and-drop reordering through the mover handle
		final DragSortRecycler touchHelper = new DragSortRecycler();
		touchHelper.setViewHandleId(R.id.btn_mover);
		touchHelper.setOnItemMovedListener((from, to) -> {
            // Dropping a row on its own position is ignored, so no tracking event and no adapter
            // move happen.
            if (from == to) {
				return;
			}
			activity.trackAction(activity.getString(R.string.tracking_action_drag_and_drop));
			Timber.d("onItemMoved %1$d to %2$d", from, to);
			adapter.moveItem(from, to);
		});
		// Removes the previous helper's decoration, touch listener and scroll listener before the
		// new helper is added.
		if (dragHelper != null) {
			list.removeItemDecoration(dragHelper);
			list.removeOnItemTouchListener(dragHelper);
		}
		if (touchCallback != null) {
			list.removeOnScrollListener(touchCallback);
		}
		dragHelper = touchHelper;
		list.addItemDecoration(touchHelper);
		list.addOnItemTouchListener(touchHelper);
		// The scroll listener is kept separately because onPause removes it on its own.
		touchCallback = touchHelper.getScrollListener();
		list.addOnScrollListener(touchCallback);
		savedState.restore();
		updateTitle();
	}

	/**
	 * Collects the non-empty v() values and asks the presenter for their prices; the list is then
	 * built in onPricesLoaded. For example, items with v() "a", "" and null request only ["a"]. If
	 * no item has a value, the list is built at once with the cached priceByItem, which is null on
	 * the first load.
	 */
	@Override
	public void onItemsLoaded(List<ShoppingListItem> items) {
	    shoppingItems = items;
	    List<String> netArticleIds = new ArrayList<>();
	    for (ShoppingListItem item : shoppingItems) {
	        if (TextUtils.isEmpty(item.v())) {
	            continue;
            }
	        netArticleIds.add(item.v());
        }
        if (netArticleIds.isEmpty()) {
	        setUpList(shoppingItems, priceByItem);
        } else {
	        presenter.loadPrices(netArticleIds);
        }
	}

	@Override
	public void onPricesLoaded(Map<String, Price> priceByItem) {
	    // Builds the list from the items cached by the preceding onItemsLoaded.
	    this.priceByItem = priceByItem;
	    setUpList(shoppingItems, priceByItem);
	}

	/**
	 * Hides both the empty view and the list while items load; setUpList shows one of them again.
	 */
	private void hideList() {
		hideEmptyView();
		list.setVisibility(View.INVISIBLE);
		presenter.loadItems();
	}

	private void hideEmptyView() {
		if (emptyView != null) {
			emptyView.setVisibility(View.GONE);
		}
	}

	/**
	 * Inflates the ViewStub the first time, then only toggles the inflated view. If the layout has
	 * no stub, nothing is shown.
	 */
	private void showEmptyView() {
		if (emptyView != null) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			final ViewStub stub = (ViewStub) activity.findViewById(R.id.empty_item_stub);
			if (stub != null) {
				emptyView = stub.inflate();
			}
		}
	}

	/**
	 * Used after a deletion: it switches to the empty view once no rows remain, but never makes
	 * the list visible again.
	 */
	private void refreshEmptyState() {
		if (adapter.isListEmpty()) {
			list.setVisibility(View.INVISIBLE);
			showEmptyView();
		}
		updateTitle();
	}

	/**
	 * With 3 rows selected, the title is SHOPPINGLIST_EDIT_SELECTED_ITEMS filled with "3"; with
	 * none, it is the plain list title. The options menu is invalidated each time so it is rebuilt
	 * for the new selection.
	 */
	private void updateTitle() {
		int selected = adapter.countSelected();
		activity.invalidateOptionsMenu();
		if (selected > 0) {
			activity.setTitle(
					activity.getString(R.string.SHOPPINGLIST_EDIT_SELECTED_ITEMS, String.valueOf(
								selected)));
		} else {
			activity.setTitle(R.string.SHOPPINGLIST_TITLE);
		}
	}

	/**
	 * Keeps the previous snapshot when there is no adapter yet or the adapter reports a null
	 * selection.
	 */
	private void saveSelectedItems() {
		if (adapter != null && adapter.getSelectedItems() != null) {
			this.selectedItems = new ArrayList<>(adapter.getSelectedItems());
		}
	}

	void refreshAdapter() {
		adapter.toggleSelectAll();
		updateTitle();
	}

	@Override
	public void onDeleteError() {
		messageDisplayer.showMessage(content, R.string.SHOPPINGLIST_DELETE_ERROR);
	}

   /**
    * Restores the selection and the scroll state under the same keys that saveState and
    * savedState.save write.
    */
   public void init(Bundle savedInstanceState) {
        AppComponent.getInstance().inject(this);
        presenter.attach(this);
		selectedItems = savedInstanceState != null
				? savedInstanceState.getParcelableArrayList("SAVE_SELECTED_ITEMS")
				: null;
		savedState = new ListScrollState();
		savedState.restoreFrom(savedInstanceState);
	}

	@Override
   public void onItemsChanged() {
        adapter.deleteSelected();
        refreshEmptyState();
    }

    @Override
    public void onDeleteFailed() {
		messageDisplayer.showMessage(content, R.string.SHOPPINGLIST_DELETE_ERROR);
   }

	@Override
	public void onItemTapped(ShoppingListItem item) {

	}

	@Override
	public void onItemDeselected(ShoppingListItem item) {

	}

	/**
	 * Sends the selected items to the presenter for deletion; its result comes back through the
	 * contract callbacks.
	 */
	void submitSelection() {
        presenter.deleteItems(getSelectedItems());
    }

    /**
     * Unwraps SelectedItem entries into their items and returns an empty list when the adapter
     * reports none.
     */
    private List<ShoppingListItem> getSelectedItems() {
        List<SelectedItem> selected = adapter.getSelectedItemsWithQuantity();
		if (selected == null || selected.isEmpty()) {
			return new ArrayList<>();
		}
		List<ShoppingListItem> itemsToDelete = new ArrayList<>();
		for (SelectedItem selectedItem : selected) {
			itemsToDelete.add(selectedItem.getItem());
		}
		return itemsToDelete;
    }

    public void showLoading() {
		hideList();
	}

	/**
	 * Writes the snapshot taken in the last onPause, or restored in init, not the adapter's live
	 * selection.
	 */
	public void saveState(Bundle outState) {
		outState.putParcelableArrayList("SAVE_SELECTED_ITEMS", selectedItems);

		savedState.save(outState);
	}

	/**
	 * False until an adapter exists, and then true only while it has a selection.
	 */
	boolean isMoveEnabled() {
		return adapter != null && adapter.hasSelection();
	}

	boolean hasItems() {
		return adapter != null && !adapter.isListEmpty();
	}

	public void onResume() {
    }

	/**
	 * Takes the selection snapshot first, while the adapter still holds it, then pauses the
	 * presenter and unhooks the scroll listener and the scroll state.
	 */
	public void onPause() {
		saveSelectedItems();
		presenter.pause();
		if (touchCallback != null) {
			list.removeOnScrollListener(touchCallback);
			touchCallback = null;
		}
		savedState.detach();
	}

	public void onDestroy() {
    }

	@Override
	public boolean isSectionExpanded(String sectionName, boolean defaultState) {
		return presenter.isSectionExpanded(sectionName, defaultState);
	}
}
