/*
 * Three view callbacks for loading, for empty results and for leaving the empty state.
 */
package app.core.main.storefinder.feature.presentation.search;

/** The search screen as its presenter drives it. */
public interface SearchContract {
    void hideLoadingSpinner();

    void showNoResultsState();

    void hideNoResults();
}
