/*
 * Builds the filter drawer's rows from filter states and connects the drawer to the overview
 * activity. Opening or closing the drawer calls host.toggleFilter with true or false; checking a
 * row stores the new state through FilterPresenter, tracks the event and forces a store reload.
 * The presenter is created here with the features taken from the host's store search, so the
 * drawer and the search share the same selection.
 */
package shared.app.core.storefinder.clean.presentation.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.melretro.app.storefinder.clean.presentation.StorefinderOverviewActivity;

import de.lorbevik.business.android.aldi_us.R;
import shared.app.core.storefinder.clean.domain.search.model.FilterState;

/** The filter drawer: one row per feature; a changed row reloads the stores, opening and closing track the filter. */
public class FilterDrawerController {

    public interface Listener {
        void toggleFilter(boolean openPane);

        void loadStores(boolean forceReload);
    }

    public final StorefinderOverviewActivity host;
    public final NavigationView navigationView;
    public final DrawerLayout drawerLayout;
    public final DrawerLayout.DrawerListener drawerListener;
    public final FilterPresenter filterPresenter;
    private final ViewGroup rows;
    private final Context context;

    public FilterDrawerController(StorefinderOverviewActivity host, View filterDrawerView, Context uiContext) {
        this.host = host;
        context = uiContext;
        navigationView = (NavigationView) filterDrawerView;
        rows = filterDrawerView.findViewById(R.id.container_filter_views);
        drawerLayout = host.baseBinding.drawerLayout;
        // Requires host.presenter to exist before this controller is built.
        filterPresenter = new FilterPresenter(this, host.presenter.searchStores.features);
        drawerListener = new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                host.toggleFilter(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                host.toggleFilter(false);
            }
        };
        // Registered in the constructor, so drawer events are reported from the moment the
        // controller exists.
        drawerLayout.addDrawerListener(drawerListener);
    }

    public boolean isOpen() {
        // Returns false when the drawer view is null instead of throwing.
        return navigationView != null && drawerLayout.isDrawerOpen(navigationView);
    }

    public void open() {
        drawerLayout.openDrawer(navigationView);
    }

    /** Clears the rows before the states are shown again. */
    public void clear() {
        rows.removeAllViews();
    }

    public void addFilter(FilterState state) {
        View row = LayoutInflater.from(context).inflate(R.layout.store_filter_item, rows, false);
        ((TextView) row.findViewById(R.id.filter_text)).setText(state.getFeature().getTitleRes());
        ((ImageView) row.findViewById(R.id.filter_icon)).setImageResource(state.getFeature().getIconRes());
        CheckBox checkBox = row.findViewById(R.id.filter_checkbox);
        // Checked before the listener is attached, so setting the initial state does not store,
        // track or reload anything.
        checkBox.setChecked(state.isChecked());
        checkBox.setOnCheckedChangeListener((button, checked) -> {
            // Order: store the new state, track it with the feature title, then reload, so the
            // reload's search reads the updated selection.
            filterPresenter.onFilterChanged(state.getFeature(), checked);
            host.trackEvent(host.getString(R.string.tracking_action_filter), host.getString(state.getFeature().getTitleRes()));
            host.loadStores(true);
        });
        // Tapping anywhere on the row toggles the box, which fires the same change listener.
        row.setOnClickListener(v -> checkBox.toggle());
        // Hidden rows are still added and keep their listener; only their visibility differs.
        row.setVisibility(state.isVisible() ? View.VISIBLE : View.GONE);
        rows.addView(row);
    }

    /** After recreation: no filtering while details are shown. */
    public void restoreState(boolean detailsVisible) {
        drawerLayout.setDrawerLockMode(detailsVisible ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
    }
}
