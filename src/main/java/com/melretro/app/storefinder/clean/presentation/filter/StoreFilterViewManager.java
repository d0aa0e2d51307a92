/*
 * Runs the store filter drawer. It builds one checkbox row per FilterState in
 * containerFilterIcons, tags each row with its FilterFeature, and gives each row's checkbox the
 * feature's checkbox id. The presenter pushes lists in through showFilters, which rebuilds all
 * rows, or updateFilters, which adjusts existing rows in place. A user toggle sends a tracking
 * event, then reads every row back into a fresh list for the presenter, so the rows themselves
 * hold the current filter state. onResume and onPause start and stop the presenter.
 */
package com.melretro.app.storefinder.clean.presentation.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppComponent;
import com.melretro.app.HostActivity;
import com.melretro.app.InsetsHelper;
import com.melretro.app.storefinder.clean.presentation.filter.model.FeatureComparator;
import com.melretro.app.storefinder.clean.presentation.filter.model.FilterFeature;
import com.melretro.app.storefinder.clean.presentation.filter.model.FilterItemComparator;
import com.melretro.app.storefinder.clean.presentation.filter.model.FilterState;
import com.melretro.app.tracking.Tracker;
import com.melretro.app.utils.DimensProvider;
import com.melretro.app.utils.DrawerContract;
import com.melretro.app.utils.view.ViewInsetsHelper;
import com.google.android.material.navigation.NavigationView;

import de.lorbevik.business.android.aldi_us.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class StoreFilterViewManager implements StoreFilterView, DrawerContract {

    /**
     * ButterKnife.bind in the constructor fills these fields through the generated
     * StoreFilterViewManager_ViewBinding, which assigns them directly, so they cannot be private.
     */
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.container_filter_views)
    ViewGroup containerFilterIcons;
    @BindView(R.id.group_drawer_store_filter_view)
    ViewGroup drawerContainer;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.drawer_store_filter_view)
    NavigationView drawerView;
    @BindView(R.id.top_space)
    View topSpace;

    /**
     * The hosting activity, cast in the constructor. It supplies the context used for inflating
     * rows and for sorting, and it receives the reset and drawer-unavailable callbacks.
     */
    FilterHost filterHost;
    @Inject
    StoreFilterPresenter presenter;
    @Inject
    DimensProvider dimensionProvider;
    @Inject
    Context context;
    @Inject
    Tracker tracker;

    private final InsetsHelper insetsObserver;


    public StoreFilterViewManager(HostActivity activity, InsetsHelper insetsObserver) {
        // Binding must run first, because the inset observer and the drawer listener registration
        // below both use bound views.
        ButterKnife.bind(this, activity);
        try {
            // A host that does not implement FilterHost fails here, with a message that names the
            // activity.
            this.filterHost = (FilterHost) activity;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement StoreFilterView");
        }
        // Injection must come before attachView, because presenter stays null until inject has
        // run.
        AppComponent.getInstance().inject(this);
        presenter.attachView(this);

        this.insetsObserver = insetsObserver;
        insetsObserver.observe(topSpace, windowInsets -> ViewInsetsHelper.applyInset(topSpace, windowInsets.getTopInset()));

        registerDrawerListener();
    }

    private View createFilterView(LayoutInflater layoutInflater, FilterFeature filterFeature) {

        // The row is inflated without being attached, so renderFilters controls where it is added.
        // The tag is how later loops get the FilterFeature back from a row.
        View rootView = layoutInflater.inflate(R.layout.store_filter_item, containerFilterIcons, false);
        rootView.setTag(filterFeature);
        TextView filterTitle = rootView.findViewById(R.id.filter_text);
        filterTitle.setText(filterFeature.getTitleRes());
        ImageView filterIcon = rootView.findViewById(R.id.filter_icon);
        filterIcon.setImageResource(filterFeature.getIconRes());

        View checkbox = rootView.findViewById(R.id.filter_checkbox);
        // The checkbox takes the feature's id so that later lookups can find it within the row by
        // getCheckboxId. The START_OF rule below refers to this new id, so it has to come after
        // setId.
        checkbox.setId(filterFeature.getCheckboxId());


        RelativeLayout.LayoutParams labelLayoutParams = (RelativeLayout.LayoutParams) filterTitle.getLayoutParams();
        labelLayoutParams.addRule(RelativeLayout.START_OF, filterFeature.getCheckboxId());
        return rootView;
    }

    /**
     * Returns the first state whose feature equals forfeature. It returns null when either
     * argument is null or when nothing matches.
     */
    private FilterState findFilterState(List<FilterState> fromList, FilterFeature forfeature) {
        if (fromList == null) {
            return null;
        }
        if (forfeature == null) {
            return null;
        }

        for (FilterState candidate : fromList) {
            if (forfeature.equals(candidate.getFeature())) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Removing the listener first stops a programmatic change from calling onFilterToggled, which
     * would track an event and push state back to the presenter. The listener is then installed
     * again. This is the only place a row's checkbox gets its listener.
     */
    private void setCheckedSilently(View view, CheckBox checkBox, boolean value) {
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(value);
        checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> onFilterToggled(view, isChecked));
    }

    private void setItemChecked(View view, boolean isChecked) {
        // The view must be a row made by createFilterView, because the tag is cast to
        // FilterFeature.
        CheckBox cb = view.findViewById(((FilterFeature) view.getTag()).getCheckboxId());
        setCheckedSilently(view, cb, isChecked);
    }

    private void renderFilters(List<FilterState> filterStates) {
        // Rebuilds from scratch. Rows are added in list order, which showFilters has already
        // sorted. An empty list leaves the container empty with no bottom spacer. The spacer
        // carries no FilterFeature tag, so the collect and sync loops skip it.
        containerFilterIcons.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(filterHost.getHostContext());
        for (FilterState filter : filterStates) {
            View filterView = createFilterView(inflater, filter.getFeature());
            containerFilterIcons.addView(filterView);
            setItemChecked(filterView, filter.isChecked());
            setItemVisible(filterView, filter.isVisible());
        }
        if (containerFilterIcons.getChildCount() == 0) {
            return;
        }
        Space bottomSpace = (Space) inflater.inflate(R.layout.space_bottom, containerFilterIcons, false);
        containerFilterIcons.addView(bottomSpace);
        insetsObserver.applyBottomInset(bottomSpace, true);
    }

    private void onFilterToggled(View filterView, boolean isChecked) {
        trackFilterToggle(filterView, isChecked);
        // The presenter gets the state of every row, not only the toggled one. For example, with
        // three rows where the second is switched on, it receives three states and only the second
        // is checked.
        presenter.onFiltersChanged(collectFilterStates());
    }

    private void setItemVisible(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void sortFilters(List<FilterState> forStates) {
        // Sorts the caller's list in place, so the caller sees the new order too.
        Collections.sort(forStates, new FilterItemComparator(new FeatureComparator(filterHost.getHostContext())));
    }

    private void applyInitialLoad(boolean isInitialLoad) {
        presenter.setInitialLoad(isInitialLoad);
    }

    private void trackFilterToggle(View filterView, boolean isChecked) {
        Context context = filterView.getContext();
        FilterFeature feature = (FilterFeature) filterView.getTag();
        if (feature == null) {
            return;
        }
        // A tracking resource of 0 means the feature has no attribute string, so no event is sent.
        if (feature.getTrackingRes() == 0) {
            return; // no tracking attribute set
        }
        String attribute = context.getString(feature.getTrackingRes());
        String action = context.getString(
                isChecked ? R.string.tracking_action_enabled : R.string.tracking_action_disabled);
        tracker.trackEvent(context.getString(R.string.tracking_category_storelocator), attribute, action);
    }

    /**
     * Updates rows in place without inflating anything. It never adds or removes rows: states for
     * features that have no row are ignored, and rows with no matching state keep their current
     * look. It skips the spacer, rows without a checkbox, and rows without a match.
     */
    private void syncFilterViews(List<FilterState> filterStates) {
        for (int i = 0; i < containerFilterIcons.getChildCount(); i++) {
            View rootView = containerFilterIcons.getChildAt(i);
            if (rootView.getTag() == null || !(rootView.getTag() instanceof FilterFeature)) {
                continue;
            }
            FilterFeature filter = (FilterFeature) rootView.getTag();
            CheckBox checkbox = rootView.findViewById(filter.getCheckboxId());
            if (checkbox == null) {
                continue;
            }

            FilterState matchingState = findFilterState(filterStates, filter);
            if (matchingState == null) {
                continue;
            }

            int visibility = rootView.getVisibility();
            // This condition is true whenever the shown visibility differs from the state.
            // INVISIBLE counts as not visible, so a visible state turns such a row VISIBLE.
            if ((visibility == View.VISIBLE && !matchingState.isVisible())
                    || (visibility != View.VISIBLE && matchingState.isVisible())) {
                setItemVisible(rootView, matchingState.isVisible());
            }

            if ((checkbox.isChecked() && !matchingState.isChecked())
                    || (!checkbox.isChecked() && matchingState.isChecked())) {
                // The silent setter means syncing from the presenter does not echo a change back
                // to it.
                setCheckedSilently(rootView, checkbox, matchingState.isChecked());
            }
        }
    }

    //region Utils
    private List<FilterState> collectFilterStates() {
        // Rows are read in container order. A row counts as visible only when it is exactly
        // View.VISIBLE.
        List<FilterState> states = new ArrayList<>();
        for (int i = 0; i < containerFilterIcons.getChildCount(); i++) {
            View rootView = containerFilterIcons.getChildAt(i);
            if (rootView.getTag() == null || !(rootView.getTag() instanceof FilterFeature)) {
                continue;
            }
            FilterFeature filter = (FilterFeature) rootView.getTag();
            CheckBox checkbox = rootView.findViewById(filter.getCheckboxId());
            if (checkbox == null) {
                continue;
            }
            states.add(new FilterState(filter, checkbox.isChecked(), rootView.getVisibility() == View.VISIBLE));
        }
        return states;
    }
    //endregion

    //region Drawer stuff
    private final DrawerLayout.c_2 drawerListener = new FilterDrawerListener(this);

    private void registerDrawerListener() {
        drawerLayout.a(drawerListener);
    }

    public boolean isDrawerOpen() {
        return drawerLayout.i(drawerView);
    }

    @Override
    public void toggleDrawer(boolean open) {
        // Only true reaches the drawer layout. False leaves the layout alone and tells the host
        // that the drawer is unavailable.
        if (open) {
            drawerLayout.l(drawerView);
        }
        else {
            filterHost.onFilterDrawerUnavailable();
        }
    }

    public void closeDrawer() {
        // drawerView becomes null once the ButterKnife binding is unbound, so closing after that
        // does nothing.
        if (drawerView == null) {
            return;
        }
        drawerLayout.a(drawerView);
    }

    public void unregisterDrawerListener() {
        drawerLayout.b(drawerListener);
    }
    //endregion

    //region Lifecycle
    public void onCreate() {
    }

    public void restoreState(Bundle savedState) {
        // A null bundle means a fresh start, so the presenter is told this is the initial load.
        applyInitialLoad(savedState == null);
    }

    public void onSaveState(Bundle bundle) {

    }

    public void onRestoreState(Bundle savedInstance) {
        // The host's lock flag is applied to the drawer only when restoring from saved state.
        if (savedInstance == null) {
            return;
        }
        setDrawerLocked(filterHost.isFilterDrawerLocked());
    }

    public void setDrawerLocked(boolean locked) {
        // When locked, the drawer is held closed; otherwise it is unlocked.
        drawerLayout.a(locked ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED, drawerView);
    }

    public void onDestroy() {

    }

    public void onResume() {
        // The presenter is not started when the views are no longer bound. onPause stops it in
        // every case.
        if (drawerView == null) {
            return;
        }

        presenter.start();
    }

    public void onPause() {
        presenter.stop();
    }
    //endregion

    //region StoreFilterView delegates
    @Override
    public void showFilters(List<FilterState> filterStates) {
        // Sorting before rendering fixes the order the rows appear in.
        sortFilters(filterStates);
        renderFilters(filterStates);
    }

    @Override
    public void onFiltersCleared() {
        filterHost.onFilterReset();
    }

    @Override
    public void updateFilters(List<FilterState> filterState) {
        sortFilters(filterState);
        // An empty container means nothing has been rendered yet. The spacer is only added after
        // rows, so a container with children always has filter rows. Otherwise the rows are
        // matched by feature, which means the sort does not reorder rows already shown.
        if (containerFilterIcons.getChildCount() == 0) {
            renderFilters(filterState);
        }
        else {
            syncFilterViews(filterState);
        }
    }
    //endregion

    //region inner classes
    public interface FilterHost {
        Context getHostContext();

        void onFilterReset();

        void setFilterEnabled(boolean enabled);

        boolean isFilterDrawerLocked();

        void onFilterDrawerUnavailable();
    }
    //endregion
}
