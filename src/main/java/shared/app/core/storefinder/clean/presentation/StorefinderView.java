/*
 * The narrow contract the presenter uses for reloads, the map and the list state; other screen
 * calls go through casts to the overview activity.
 */
package shared.app.core.storefinder.clean.presentation;

/** The store finder screen as its presenter drives it. */
public interface StorefinderView {

    void loadStores(boolean forceReload);

    void showMap(boolean resetList);

    void showListState(boolean showControls);

    void hideSearchBar();

    boolean isFilterAvailable();
}
