/*
 * Holds the store search screen's views: two error view stubs that are inflated only when needed,
 * the result list, the included spinner binding and a coordinator layout. getRoot returns the root
 * typed as CoordinatorLayout rather than View.
 */
package app.core.main.databinding;

import android.view.ViewStub;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of storefinder_search_activity. */
public class StorefinderSearchBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    /**
     * An inflated ViewStub replaces itself with its layout, so after that these fields no longer
     * point into the tree.
     */
    public final ViewStub errorContentStub;
    public final ViewStub errorStub;
    public final RecyclerView searchList;
    public final LoadingSpinnerBinding loadingLayout;
    public final CoordinatorLayout coordinator;

    public StorefinderSearchBinding(CoordinatorLayout rootView, ViewStub errorContentStub, ViewStub errorStub,
                                    RecyclerView searchList, LoadingSpinnerBinding loadingLayout, CoordinatorLayout coordinator) {
        this.rootView = rootView;
        this.errorContentStub = errorContentStub;
        this.errorStub = errorStub;
        this.searchList = searchList;
        this.loadingLayout = loadingLayout;
        this.coordinator = coordinator;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
