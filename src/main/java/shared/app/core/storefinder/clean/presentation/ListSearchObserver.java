/*
 * Before the search starts, copies the current search field text into the presenter's query, then
 * runs the shared start so the bottom sheet appears.
 */
package shared.app.core.storefinder.clean.presentation;

import com.melretro.app.storefinder.clean.presentation.StorefinderOverviewActivity;

/** Searches the stores of the term typed in the search bar. */
public class ListSearchObserver extends LoadStoresObserver {

    public ListSearchObserver(StorefinderPresenter presenter, Object params) {
        super(presenter, params);
    }

    @Override
    protected void onStart() {
        StorefinderOverviewActivity activity = (StorefinderOverviewActivity) presenter.view;
        // Set before super.onStart, so the query already holds the typed text when the sheet is
        // shown and the load proceeds.
        presenter.query = activity.searchViewController.searchField.getText();
        super.onStart();
    }
}
