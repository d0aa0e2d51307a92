/*
 * Drives the store finder's bottom sheet list. It injects a presenter and two trackers, binds
 * views from the host activity, and answers presenter calls such as showLoading, displayStores and
 * resetResults. Each answer moves a three-value load state, swaps the list's adapter and layout
 * manager, and moves the sheet between hidden, collapsed and expanded. The sheet behavior lives in
 * sheetBehavior, which is null until setupBehavior runs and is cleared again in onDestroyView, so
 * sheet work returns early while it is null. Collapsed height has two levels, a high peek from
 * computePeekHeight and a low peek from PeekHeights.getLowPeekHeight, both derived from the bottom
 * window inset, and level changes are reported to the host activity through SheetController.
 */
package com.melretro.app.storefinder.clean.presentation.list;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretro.app.AppComponent;
import com.melretro.app.HostActivity;
import com.melretro.app.InsetsHelper;
import com.melretro.app.analytics.events.ViewScreenEvent;
import com.melretro.app.storefinder.clean.presentation.BottomSheetUtils;
import com.melretro.app.storefinder.clean.presentation.LockableBottomSheetBehavior;
import com.melretro.app.storefinder.clean.presentation.PeekHeights;
import com.melretro.app.storefinder.clean.presentation.details.DetailsView;
import com.melretro.app.storefinder.clean.presentation.model.store.Store;
import com.melretro.app.tracking.TrackingEvent;
import com.melretro.app.tracking.TrackingService;
import com.melretro.app.utils.DrawerContract;
import com.melretro.app.utils.FABAnchoredSnackbarBehavior;
import com.melretro.app.utils.view.NonScrollRecyclerLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.lorbevik.business.android.aldi_us.R;

import e.a.b.e_2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The constructor order matters: injection fills presenter before attach is called, and
 * ButterKnife binds the views first, so the presenter is handed an instance whose view fields are
 * already set.
 */
public class StoreListViewManager implements DrawerContract, StoreListView {

    @BindView(R.id.storefinder_content)
    ViewGroup containerContent;

    @Inject
    StoreListPresenter presenter;
    @Inject
    TrackingService analyticsTracker;
    @Inject
    e_2 tracker;

    @BindView(R.id.bottom_sheet_list)
    View bottomSheet;

    @BindView(R.id.txt_section_header)
    TextView sectionHeader;

    @BindView(R.id.bottom_sheet_loading)
    View loadingView;

    @BindView(R.id.list_stores)
    RecyclerView recyclerViewStores;

    @BindView(R.id.current_location)
    FloatingActionButton currentLocation;

    /**
     * Null before setupBehavior and after onDestroyView; the methods that use it check for null
     * first, and posted runnables check again when they run.
     */
    LockableBottomSheetBehavior sheetBehavior;

    /**
     * IDLE after resetResults, LOADING from showLoading until a result, RESULT after
     * displayStores. showLoading and the sheet click handler ignore input while LOADING.
     */
    private LoadState loadState = LoadState.IDLE;

    private StoreAdapter storeAdapter;
    private final Context context;
    private final InsetsHelper insetsHelper;

    private final SheetController sheetController;

    /**
     * Store waiting for the details view; showPendingStore consumes it and sets it back to null,
     * so it is shown once per selection.
     */
    private Store selectedStore;
    private DetailsView detailsView;

    /**
     * Passed into the screen-view events sent by trackMapView, trackListView and onMapShown;
     * displayStores, showLoading and onMapShown reset it to false.
     */
    boolean shouldTrack = false;

    /**
     * Adapter position of the highlighted store, or -1 for none. scrollToPosition records it, and
     * showLoading without stores and clearStores reset it to -1.
     */
    private int selectedIndex = -1;

    /**
     * The activity must also implement SheetController, or the cast throws ClassCastException. The
     * application context is kept for string and dimension lookups.
     */
    public StoreListViewManager(final HostActivity activity, final InsetsHelper insetsHelper) {
        AppComponent.get().inject(this);
        ButterKnife.bind(this, activity);
        presenter.attach(this);
        sheetController = (SheetController) activity;
        this.insetsHelper = insetsHelper;
        context = activity.getApplicationContext();
    }

    @OnClick(R.id.current_location)
    void onClickCurrentLocation() {
        // go to map
        sheetController.showMapView();
    }

    private enum LoadState {
        IDLE,
        LOADING,
        RESULT
    }

    private void hideCurrentLocation() {
        currentLocation.b();
    }

    private void enableFixedSize() {
        recyclerViewStores.setHasFixedSize(true);
    }

    /**
     * Creates a button behavior seeded with the current bottom inset, installs it on the location
     * button, and then keeps its inset updated through bindInsetBottom.
     */
    private void attachSnackbarBehavior() {
        final FABAnchoredSnackbarBehavior behavior =
                new FABAnchoredSnackbarBehavior(insetsHelper.getBottomInset());
        setCurrentLocationBehavior(behavior);
        bindInsetBottom(behavior);
    }

    /**
     * Returns the sheet to the high peek. Collapsed already at that height: nothing happens.
     * Collapsed at another height, for example low 120 against high 300: the peek animates from
     * 120 to 300 and showCollapsed is reported. Any other state: the high peek is set, which
     * reports showCollapsed, and then the state is forced to collapsed.
     */
    private void toggleSheetState() {
        if (sheetBehavior == null) {
            return;
        }

        final boolean isExpandedState = sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED;
        final int currentPeek = sheetBehavior.getPeekHeight();
        final int expectedPeek = computePeekHeight();
        if (isExpandedState && currentPeek == expectedPeek) {
            return;
        }

        // Reaching this line while collapsed means the peek differs from the target, so it is
        // animated rather than jumped.
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            animatePeekHeight(currentPeek, expectedPeek, null);
            sheetController.showCollapsed();
        } else {
            setCollapseState(CollapseState.HIGH_COLLAPSING_STATE);
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * HIGH maps to computePeekHeight and LOW to the inset-based low peek; setCollapseState applies
     * them, and any unexpected value falls into the HIGH branch.
     */
    enum CollapseState {
        HIGH_COLLAPSING_STATE, LOW_COLLAPSING_STATE
    }

    private void collapseSheet() {
        collapseSheetAndNotify(null, true);
    }

    private void showBottomSheet() {
        bottomSheet.setVisibility(View.VISIBLE);
    }

    private void showCurrentLocation() {
        currentLocation.d();
    }

    private void resetAdapter() {
        final EmptyAdapter adapter = new EmptyAdapter();
        recyclerViewStores.setAdapter(adapter);
    }

    /**
     * All store-finder events share one category string; the label may be null.
     */
    private TrackingEvent buildTrackingEvent(@NonNull final String action, @Nullable final String label) {
        final TrackingEvent trackingEvent = new TrackingEvent();
        trackingEvent.setCategory(context.getString(R.string.tracking_category_storelocator));
        trackingEvent.setAction(action);
        trackingEvent.setLabel(label);

        return trackingEvent;
    }

    /**
     * ObjectAnimator finds the setter for the property name "peekHeight" by reflection, so the
     * behavior must keep a public setPeekHeight(int). The end listener also fires after a cancel.
     * A null callback is ignored by notifyComplete.
     */
    private void animatePeekHeight(
            final int startHeight,
            final int endHeight,
            @Nullable OnCompleteCallback callback
    ) {
        if (sheetBehavior == null) {
            return;
        }

        final long animateDuration = 250;
        ObjectAnimator animator = ObjectAnimator
                .ofInt(sheetBehavior, "peekHeight", startHeight, endHeight)
                .setDuration(animateDuration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                notifyComplete(callback);
            }
        });
        animator.start();
    }

    /**
     * Replaces the location button's CoordinatorLayout behavior, with null removing it. The
     * translation is then cleared so the button returns to its laid-out position rather than
     * staying where the old behavior moved it.
     */
    private void setCurrentLocationBehavior(
            @Nullable CoordinatorLayout.Behavior behavior
    ) {
        final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) currentLocation.getLayoutParams();
        params.setBehavior(behavior);
        currentLocation.setLayoutParams(params);
        currentLocation.setTranslationY(0f);
    }

    private void setCollapseState(final CollapseState state) {
        setCollapseState(state, true);
    }

    /**
     * With notify false the peek changes silently; resetResults goes through this path via
     * collapseSheetAndNotify so that it reports nothing to SheetController.
     */
    private void setCollapseState(final CollapseState state, final boolean notify) {
        if (sheetBehavior == null) {
            return;
        }

        switch (state) {
            case LOW_COLLAPSING_STATE:
                final int peekHeight =
                        PeekHeights.getLowPeekHeight(context, insetsHelper.getBottomInset());
                sheetBehavior.setPeekHeight(peekHeight);
                if (notify) {
                    sheetController.showExpanded();
                }
                break;
            case HIGH_COLLAPSING_STATE:
            default:
                final int offsetHeight = computePeekHeight();
                sheetBehavior.setPeekHeight(offsetHeight);
                if (notify) {
                    sheetController.showCollapsed();
                }
                break;
        }
    }

    private void notifyComplete(@Nullable final OnCompleteCallback callback) {
        if (callback != null) {
            callback.onComplete();
        }
    }

    interface OnCompleteCallback {
        void onComplete();
    }

    /**
     * Drops the sheet to the low peek. State and peek are captured now, but the decision is made
     * in the callback passed to observeBottomInset, where the low peek is computed from the inset.
     * Example: collapsed at high 300 with low 120 animates from 300 to 120, and the callback runs
     * when the animation ends. Collapsed already at 120 runs the callback at once. Expanded or
     * hidden sets the low peek, forces collapsed and runs the callback at once.
     */
    private void collapseSheetAndNotify(final OnCompleteCallback callback, final boolean shouldNotify) {
        if (sheetBehavior == null) {
            return;
        }

        final boolean isExpandedState = sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED;
        final int currentPeek = sheetBehavior.getPeekHeight();
        insetsHelper.observeBottomInset(bottomSheet, insets -> {
            // onDestroyView may have cleared the behavior before this callback runs.
            if (sheetBehavior == null) {
                return;
            }

            final int expectedPeek =
                    PeekHeights.getLowPeekHeight(context, insetsHelper.getBottomInset());
            if (isExpandedState && currentPeek == expectedPeek) {
                notifyComplete(callback);
                return;
            }

            if (sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                animatePeekHeight(currentPeek, expectedPeek, callback);
                if (shouldNotify) {
                    sheetController.showExpanded();
                }
            } else {
                setCollapseState(CollapseState.LOW_COLLAPSING_STATE, shouldNotify);
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                notifyComplete(callback);
            }
        }, true);
    }

    /**
     * New bottom insets reach the behavior only while the button is enabled and visible; with a
     * null behavior the callback does nothing.
     */
    private void bindInsetBottom(@Nullable final FABAnchoredSnackbarBehavior behavior) {
        insetsHelper.observeBottomInset(currentLocation, insets -> {
            if (currentLocation.isEnabled()
                    && currentLocation.getVisibility() == View.VISIBLE
                    && behavior != null) {
                behavior.setWindowInsetBottom(insets.getBottomInset());
            }
        }, true);
    }

    private void trackShowStore(final String id) {
        final String label = id;
        analyticsTracker.track(buildTrackingEvent(context.getString(R.string.tracking_action_show_store), label));
    }

    /**
     * A null list keeps the current adapter. Each call builds a new adapter, so the tap listener
     * is installed again and the previous adapter is dropped.
     */
    private void showStores(final List<Store> stores, final int currentIndex) {
        if (stores == null) {
            return;
        }

        storeAdapter = new StoreAdapter(stores);
        recyclerViewStores.setAdapter(storeAdapter);
        if (currentIndex != -1) {
            scrollToPosition(currentIndex);
        }

        // A tap is always tracked, but it does nothing more until setDetailsView has been called.
        // The list scrolls to the top and the store is remembered. Without a sheet behavior the
        // details view shows it at once; otherwise the sheet is hidden without showing the pending
        // store.
        storeAdapter.setListener(store -> {
            trackShowStore(store.getId());

            if (detailsView != null) {
                scrollToPosition(0);
                selectedStore = store;

                if (sheetBehavior == null) {
                    bottomSheet.setVisibility(View.GONE);
                    detailsView.showStore(store);
                } else {
                    resetSheet(false);
                }
            }
        });
    }

    private boolean isCollapsedAt(final int state, final int peek, final int offset) {
        return state == BottomSheetBehavior.STATE_COLLAPSED && peek == offset;
    }

    /**
     * With an adapter present the store is handled here through onStoreSelected; otherwise the
     * decision goes to the presenter. In displayStores the presenter branch is taken only when the
     * store list was null.
     */
    private void selectStore(final Store store) {
        if (hasStores()) {
            onStoreSelected(store);
        } else {
            presenter.onStoreTapped(store);
        }
    }

    /**
     * The index is stored before the null check, so getSelectedIndex reports it even when no
     * layout manager is set yet.
     */
    private void scrollToPosition(int position) {
        selectedIndex = position;
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerViewStores.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        layoutManager.f(position, 0);
    }

    /**
     * The hide is posted while showPendingStore runs at once, so the details view can be showing
     * before the sheet finishes hiding.
     */
    private void resetSheet(final boolean shouldSelectStore) {
        hideCurrentLocation();
        hideSheetDelayed();

        if (shouldSelectStore) {
            showPendingStore();
        }
    }

    /**
     * INVISIBLE keeps the sheet's layout space, unlike the GONE used when no behavior exists.
     */
    private void hideBottomSheet(final boolean shouldShowCurrentLocation) {
        if (shouldShowCurrentLocation) {
            showCurrentLocation();
        }

        bottomSheet.setVisibility(View.INVISIBLE);
    }

    private void setSheetLocked(final boolean locked) {
        if (sheetBehavior == null) {
            return;
        }

        sheetBehavior.setLocked(locked);
    }

    private void setLocationEnabled(final boolean enabled) {
        currentLocation.setEnabled(enabled);
    }

    private LockableBottomSheetBehavior createSheetBehavior() {
        final LockableBottomSheetBehavior behavior = new LockableBottomSheetBehavior();
        final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
        params.setBehavior(behavior);
        bottomSheet.setLayoutParams(params);
        return behavior;
    }

    @Nullable
    private LockableBottomSheetBehavior findSheetBehavior() {
        final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
        final CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof LockableBottomSheetBehavior) {
            return (LockableBottomSheetBehavior) behavior;
        }
        return null;
    }

    /**
     * Reuses a LockableBottomSheetBehavior already set on the sheet's layout params, or installs a
     * new one; any other behavior type found there is replaced.
     */
    private LockableBottomSheetBehavior getSheetBehavior() {
        final LockableBottomSheetBehavior foundBehavior = findSheetBehavior();
        return foundBehavior != null ? foundBehavior : createSheetBehavior();
    }

    private int computePeekHeight() {
        return PeekHeights.getHighPeekHeight(context, insetsHelper.getBottomInset());
    }

    /**
     * At the low peek the location button gets an inset-aware behavior with an extra bottom margin
     * from resources; at any other peek its behavior is removed. A map screen view is reported
     * afterwards.
     */
    final void trackMapView() {
        if (sheetBehavior == null) {
            return;
        }

        final int inset = insetsHelper.getBottomInset();
        final int collapsedPeekHeight = PeekHeights.getLowPeekHeight(context, inset);

        FABAnchoredSnackbarBehavior behavior = null;
        if (sheetBehavior.getPeekHeight() == collapsedPeekHeight) {
            behavior = new FABAnchoredSnackbarBehavior(inset);
            int margin =
                    context.getResources().getDimensionPixelSize(R.dimen.store_finder_current_location_btn_margin);
            behavior.setBottomMargin(margin);
        }

        setCurrentLocationBehavior(behavior);
        tracker.a(new ViewScreenEvent(R.string.tracking_view_storelocator_map, shouldTrack));
    }

    /**
     * Sets the low peek, which reports showExpanded, and removes the button behavior; the sheet's
     * state is left as it is.
     */
    final void collapseToPeek() {
        if (sheetBehavior == null) {
            return;
        }

        setCurrentLocationBehavior(null);
        setCollapseState(CollapseState.LOW_COLLAPSING_STATE);
    }

    final void trackListView() {
        if (sheetBehavior == null) {
            return;
        }

        setCurrentLocationBehavior(null);
        tracker.a(new ViewScreenEvent(R.string.tracking_view_storelocator_list, shouldTrack));
    }

    /**
     * detailsView must already be set here, or a NullPointerException is thrown. The sheet is
     * locked and the location button gets an inset-aware behavior before the store is shown.
     */
    final void showPendingStore() {
        if (sheetBehavior == null) {
            return;
        }

        if (selectedStore == null) {
            return;
        }

        setSheetLocked(true);
        attachSnackbarBehavior();

        detailsView.showStore(selectedStore);
        selectedStore = null;

        tracker.a(new ViewScreenEvent(-1, false));
    }

    /**
     * Runs on a later turn of the UI thread, so the behavior is checked again inside. The behavior
     * only accepts STATE_HIDDEN while hideable, which is why that flag is set first.
     */
    private void hideSheetDelayed() {
        if (sheetBehavior == null) {
            return;
        }

        bottomSheet.post(() -> {
            if (sheetBehavior == null) {
                return;
            }
            sheetBehavior.setHideable(true);
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Moves the sheet back to the high peek and then scrolls to the given position, which is also
     * recorded as the selected index.
     */
    public void resetToIndex(final int selectedIndex) {
        toggleSheetState();
        scrollToPosition(selectedIndex);
    }

    public void restoreState(Bundle savedInstanceState) {
    }

    public void setDetailsView(DetailsView detailsView) {
        this.detailsView = detailsView;
    }

    /**
     * Switches to RESULT, hides the spinner and puts back a normal LinearLayoutManager in place of
     * the one set by showLoading. With a selected store the sheet is not unlocked or moved here.
     * Without one, the sheet is unlocked, brought to the high peek and made visible, and the
     * location button is shown, stripped of its behavior and enabled only when
     * canShowCurrentLocation is set.
     */
    public void displayStores(List<Store> stores, int currentIndex, boolean canShowCurrentLocation, Store selectedStore) {
        this.selectedIndex = currentIndex;
        loadState = LoadState.RESULT;

        loadingView.setVisibility(View.GONE);
        recyclerViewStores.setLayoutManager(new LinearLayoutManager(context));
        shouldTrack = false;

        showStores(stores, currentIndex);

        if (selectedStore != null) {
            selectStore(selectedStore);
        } else {
            setSheetLocked(false);
            toggleSheetState();
            bottomSheet.setVisibility(View.VISIBLE);

            showBottomSheet();
            if (canShowCurrentLocation) {
                showCurrentLocation();
                setCurrentLocationBehavior(null);
                setLocationEnabled(true);
            }
        }
    }

    /**
     * With shouldAnimate the sheet becomes invisible only after the peek animation ends. Without
     * it, the sheet is hidden first and then collapses behind the scenes. Neither path reports to
     * SheetController because shouldNotify is false. Without a behavior the sheet is removed from
     * layout with GONE.
     */
    public void resetResults(boolean showCurrentLocation, boolean shouldAnimate) {
        loadState = LoadState.IDLE;
        loadingView.setVisibility(View.GONE);

        if (showCurrentLocation) {
            setLocationEnabled(true);
            showCurrentLocation();
            attachSnackbarBehavior();
        }

        if (sheetBehavior == null) {
            bottomSheet.setVisibility(View.GONE);
        } else if (shouldAnimate) {
            collapseSheetAndNotify(() -> hideBottomSheet(showCurrentLocation), false);
        } else {
            hideBottomSheet(showCurrentLocation);
            collapseSheetAndNotify(null, false);
        }
    }

    public void setSelectedIndex(int i) {
        this.selectedIndex = i;
    }

    public void setLocationAvailable(final boolean locationAvailable) {
        presenter.onLocationAvailable(locationAvailable);
    }

    /**
     * True from showStores until clearStores, even when the list holds no stores.
     */
    public boolean hasStores() {
        return storeAdapter != null;
    }

    /**
     * Also installs the sheet behavior, so sheet movements before this call are no-ops.
     */
    public void showHeader() {
        sectionHeader.setText(context.getString(R.string.STORELOCATOR_SEARCH_RESULTSLIST_TITLE));

        setupBehavior();
        enableFixedSize();
    }

    /**
     * Posting delays resetSheet, and with it showPendingStore, until a later turn of the UI
     * thread. Without a behavior the details view is shown directly, which needs setDetailsView to
     * have run.
     */
    @Override
    public void onStoreSelected(Store store) {
        if (sheetBehavior == null) {
            bottomSheet.setVisibility(View.GONE);
            detailsView.showStore(store);
        } else {
            selectedStore = store;
            bottomSheet.post(
                    () -> resetSheet(true)
            );
        }
    }

    /**
     * hasStores is read before any state changes. With existing results the spinner covers them
     * and the button may stay shown. With none, the list gets an empty adapter, the selection is
     * cleared and the button is hidden. Either way the sheet is locked and the location button
     * disabled.
     */
    public void showLoading(boolean shouldShowCurrentLocation) {
        if (loadState == LoadState.LOADING) {
            return;
        }

        final boolean hasStores = hasStores();
        loadState = LoadState.LOADING;
        setCurrentLocationBehavior(null);

        shouldTrack = false;
        toggleSheetState();
        recyclerViewStores.setLayoutManager(new NonScrollRecyclerLayoutManager(context));

        if (hasStores) {
            loadingView.setVisibility(View.VISIBLE);
            if (shouldShowCurrentLocation) {
                showCurrentLocation();
            }
        } else {
            selectedIndex = -1;
            loadingView.setVisibility(View.GONE);
            resetAdapter();
            hideCurrentLocation();
        }

        setSheetLocked(true);
        setLocationEnabled(false);
        showBottomSheet();
    }

    /**
     * Any state other than collapsed at the high peek counts as expanded. Example: collapsed with
     * peek 120 against high 300 returns true.
     */
    public boolean isSheetExpanded() {
        if (sheetBehavior == null) {
            return false;
        }

        final int sheetState = sheetBehavior.getState();
        m.a.b_2.c("current sheet state = %d", sheetState);
        return !isCollapsedAt(sheetState, sheetBehavior.getPeekHeight(), computePeekHeight());
    }

    // reports the sheet position to the controller, or asks for the store list when the sheet is hidden
    public void refreshSheetState() {
        // The location button is re-enabled and shown only when not loading. Expanded reports
        // nothing. Any other visible state is reported as collapsed when the peek equals the high
        // peek, and as expanded otherwise.
        if (sheetBehavior == null) {
            return;
        }

        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN && isVisible()) {
            if (loadState != LoadState.LOADING) {
                currentLocation.setEnabled(true);
                showCurrentLocation();
            }

            if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                return;
            }

            if (sheetBehavior.getPeekHeight() == computePeekHeight()) {
                sheetController.showCollapsed();
            } else {
                sheetController.showExpanded();
            }
            return;
        }

        // Reached when the sheet is hidden or its view is not VISIBLE.
        sheetController.showStoreList();
    }

    public void onStart() {

    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void releasePresenter() {
        presenter.detach();
    }

    /**
     * Clearing sheetBehavior makes later sheet calls and pending posted runnables return early. A
     * fresh LayoutTransition replaces the one setupBehavior removed.
     */
    public void onDestroyView() {
        BottomSheetUtils.reset(bottomSheet);
        sheetBehavior = null;

        containerContent.setLayoutTransition(new LayoutTransition());
        hideCurrentLocation();
    }

    /**
     * The map screen view is reported before the null check, so it is sent even without a sheet
     * behavior. The sheet is then unlocked, the button behavior removed and the sheet returned to
     * the high peek.
     */
    @Override
    public void onMapShown(boolean shouldShowLocation) {
        bottomSheet.setVisibility(View.VISIBLE);
        scrollToPosition(0);

        shouldTrack = false;
        tracker.a(new ViewScreenEvent(R.string.tracking_view_storelocator_map, shouldTrack));

        if (sheetBehavior == null) {
            return;
        }

        setSheetLocked(false);
        setCurrentLocationBehavior(null);
        toggleSheetState();
        if (shouldShowLocation) {
            currentLocation.setEnabled(true);
            showCurrentLocation();
        }
    }

    /**
     * Empties the adapter before detaching it. Without an adapter nothing happens, and
     * selectedIndex keeps its value.
     */
    public void clearStores() {
        if (storeAdapter != null) {
            storeAdapter.setStores(new ArrayList<>());
            storeAdapter = null;
            recyclerViewStores.setAdapter(null);
            selectedIndex = -1;
        }
    }

    @OnClick(R.id.bottom_sheet_loading)
    public void onClickLoadingView() {
        // swallow presses to loading view
    }

    /**
     * Taps are ignored while loading, before setup, or while locked. Otherwise the low peek is
     * set, reporting showExpanded, and the sheet toggles between expanded and collapsed.
     */
    @OnClick(R.id.bottom_sheet_list)
    void onClick() {
        if (loadState.equals(LoadState.LOADING)) {
            return;
        }

        if (sheetBehavior == null) {
            return;
        }

        if (sheetBehavior.isLocked()) {
            return;
        }

        setCollapseState(CollapseState.LOW_COLLAPSING_STATE);

        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Both INVISIBLE and GONE count as not visible.
     */
    public boolean isVisible() {
        return bottomSheet.getVisibility() == View.VISIBLE;
    }

    /**
     * Called from showHeader. It drops the container's LayoutTransition and sets the high peek
     * inside the inset observer, which checks sheetBehavior again because onDestroyView can clear
     * it. SheetStateCallback receives this instance.
     */
    public void setupBehavior() {
        sheetBehavior = getSheetBehavior();

        containerContent.setLayoutTransition(null);

        insetsHelper.observeBottomInset(
                bottomSheet,
                insets -> {
                    if (sheetBehavior != null) {
                        setCollapseState(CollapseState.HIGH_COLLAPSING_STATE);
                    }
                },
                true
        );

        sheetBehavior.setBottomSheetCallback(new SheetStateCallback(this));

    }

    /**
     * Implemented by the host activity, which is cast in the constructor. showExpanded and
     * showCollapsed follow low and high peek changes, showStoreList is called when the sheet is
     * hidden, and showMapView is called from the location button.
     */
    public interface SheetController {
        void showExpanded();

        void showCollapsed();

        void showStoreList();

        void showMapView();
    }

    public void unlockSheet() {
        setSheetLocked(true);
    }

    /**
     * Only an unlocked sheet collapses to the low peek, with notification; sheets locked by
     * showLoading or showPendingStore ignore back.
     */
    public void onBackPressed() {
        if (sheetBehavior == null) {
            return;
        }

        if (!sheetBehavior.isLocked()) {
            collapseSheet();
        }
    }
}
