/*
 * Connects StoreListViewManager's annotated fields and click handlers to views found under a
 * source view. The constructor looks up each required view, assigns it to the target, and attaches
 * debounced click listeners for the sheet, the location button and the loading view, which forward
 * to the matching handler methods. The three clickable views are also kept in fields so that
 * unbind can detach their listeners and clear every view reference on the target.
 */
package com.melretro.app.storefinder.clean.presentation.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.lorbevik.business.android.aldi_us.R;

public class StoreListViewManager_ViewBinding implements Unbinder {
    private StoreListViewManager target;

    private View bottomSheetListView;

    private View currentLocationView;

    private View bottomSheetLoadingView;

    /**
     * findRequiredView throws if an id is absent, using the quoted text to name the field and
     * method in the message. DebouncingOnClickListener merges rapid repeat clicks into one call.
     */
    @UiThread
    public StoreListViewManager_ViewBinding(final StoreListViewManager target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bottom_sheet_list, "field 'bottomSheet' and method 'onClick'");
        target.bottomSheet = view;
        bottomSheetListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.containerContent = Utils.findRequiredViewAsType(source, R.id.storefinder_content, "field 'containerContent'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.current_location, "field 'currentLocation' and method 'onClickCurrentLocation'");
        target.currentLocation = Utils.castView(view, R.id.current_location, "field 'currentLocation'", FloatingActionButton.class);
        currentLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCurrentLocation();
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_sheet_loading, "field 'loadingView' and method 'onClickLoadingView'");
        target.loadingView = view;
        bottomSheetLoadingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLoadingView();
            }
        });
        target.recyclerViewStores = Utils.findRequiredViewAsType(source, R.id.list_stores, "field 'recyclerViewStores'", RecyclerView.class);
        target.sectionHeader = Utils.findRequiredViewAsType(source, R.id.txt_section_header, "field 'sectionHeader'", TextView.class);
    }

    /**
     * May run once: target is nulled first, so a second call throws IllegalStateException.
     * Removing the listeners stops the views from holding the target.
     */
    @Override
    @CallSuper
    public void unbind() {
        StoreListViewManager target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomSheet = null;
        target.containerContent = null;
        target.currentLocation = null;
        target.loadingView = null;
        target.recyclerViewStores = null;
        target.sectionHeader = null;

        bottomSheetListView.setOnClickListener(null);
        bottomSheetListView = null;
        currentLocationView.setOnClickListener(null);
        currentLocationView = null;
        bottomSheetLoadingView.setOnClickListener(null);
        bottomSheetLoadingView = null;
    }
}
