/*
 * Keeps one flag for whether a search is running, set by setActive and read by isActive, and
 * exposes the overlay container that takes a results view.
 */
package shared.app.core.storefinder.clean.presentation.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import shared.app.core.databinding.StorefinderOverviewActivityBinding;

/** Whether a search is running; its results view lies over the map. */
public class SearchController {

    public interface Listener {
        void onSearchClicked();
    }

    public final ViewGroup resultsContainer;
    public View resultsView;
    private boolean active;

    public SearchController(Listener host, StorefinderOverviewActivityBinding binding, Context uiContext) {
        resultsContainer = binding.containerOverlays;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
