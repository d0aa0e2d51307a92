/*
 * Closes the search before the reload begins: clearing query makes the next load search with no
 * term, the search bar is hidden and the search controller deactivated, and then the base start
 * shows the bottom sheet.
 */
package shared.app.core.storefinder.clean.presentation;

import com.melretro.app.storefinder.clean.presentation.StorefinderOverviewActivity;

/** Closes the search: the search bar goes and all stores come back. */
public class SearchToggleObserver extends LoadStoresObserver {

    public SearchToggleObserver(StorefinderPresenter presenter, Object params) {
        super(presenter, params);
    }

    @Override
    protected void onStart() {
        StorefinderOverviewActivity activity = (StorefinderOverviewActivity) presenter.view;
        // Through storesUseCase a null query reaches SearchQueryMapper as null and becomes an
        // empty term.
        presenter.query = null;
        activity.hideSearchBar();
        activity.searchController.setActive(false);
        super.onStart();
    }
}
