/*
 * Holds every view of the store finder screen: map and overlay containers, list and details bottom
 * sheets, loading views, the current location and routing buttons, and the search bar. Four parts
 * come as nested bindings (search bar, section header, store details and transparent spinner), and
 * their views are reached through them. The constructor stores each argument as given, with no
 * lookup.
 */
package shared.app.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class StorefinderOverviewActivityBinding implements ViewBinding {
    /**
     * The outermost view, returned by getRoot; rootViewStorefinder is a separate field with no tie
     * to it here.
     */
    public final FrameLayout rootView;
    /**
     * The details sheet is a nested scroll view, while the list sheet is a plain frame.
     */
    public final NestedScrollView bottomSheetDetails;
    public final FrameLayout bottomSheetList;
    /**
     * Typed only as View, so layout-specific methods need a cast.
     */
    public final View bottomSheetLoading;
    public final FrameLayout containerMap;
    public final FrameLayout containerOverlays;
    public final FloatingActionButton currentLocation;
    public final RecyclerView listStores;
    public final ProgressBar loadingSpinnerProgress;
    /**
     * A nested binding whose root and named view are one object when made by its bind.
     */
    public final LoadingSpinnerTransparentLayoutBinding loadingSpinnerTransparentLayout;
    public final TextView loadingText;
    public final FrameLayout loadingView;
    public final FrameLayout rootViewStorefinder;
    public final FloatingActionButton routing;
    public final View searchBarShadow;
    /**
     * A nested binding; the query field is searchviewLayout.searchField.
     */
    public final SearchviewLayoutBinding searchviewLayout;
    public final SectionHeaderItemLayoutBinding sectionHeaderItemLayout;
    /**
     * The nested store details binding; its feature icons and spacer bindings are reached through
     * it in turn.
     */
    public final StoreDetailsGroupLayoutBinding storeDetailsGroupLayout;
    public final CoordinatorLayout storefinderContent;

    public StorefinderOverviewActivityBinding(FrameLayout rootView, NestedScrollView bottomSheetDetails, FrameLayout bottomSheetList, View bottomSheetLoading, FrameLayout containerMap, FrameLayout containerOverlays, FloatingActionButton currentLocation, RecyclerView listStores, ProgressBar loadingSpinnerProgress, LoadingSpinnerTransparentLayoutBinding loadingSpinnerTransparentLayout, TextView loadingText, FrameLayout loadingView, FrameLayout rootViewStorefinder, FloatingActionButton routing, View searchBarShadow, SearchviewLayoutBinding searchviewLayout, SectionHeaderItemLayoutBinding sectionHeaderItemLayout, StoreDetailsGroupLayoutBinding storeDetailsGroupLayout, CoordinatorLayout storefinderContent) {
        this.rootView = rootView;
        this.bottomSheetDetails = bottomSheetDetails;
        this.bottomSheetList = bottomSheetList;
        this.bottomSheetLoading = bottomSheetLoading;
        this.containerMap = containerMap;
        this.containerOverlays = containerOverlays;
        this.currentLocation = currentLocation;
        this.listStores = listStores;
        this.loadingSpinnerProgress = loadingSpinnerProgress;
        this.loadingSpinnerTransparentLayout = loadingSpinnerTransparentLayout;
        this.loadingText = loadingText;
        this.loadingView = loadingView;
        this.rootViewStorefinder = rootViewStorefinder;
        this.routing = routing;
        this.searchBarShadow = searchBarShadow;
        this.searchviewLayout = searchviewLayout;
        this.sectionHeaderItemLayout = sectionHeaderItemLayout;
        this.storeDetailsGroupLayout = storeDetailsGroupLayout;
        this.storefinderContent = storefinderContent;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
