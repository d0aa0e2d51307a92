/*
 * Takes every step of InitialFilterObserver unchanged: it clears on start, adds one row per state
 * and logs errors.
 */
package shared.app.core.storefinder.clean.presentation.filter;

/** Shows the filter rows again after recreation, as on a fresh start. */
public class RestoreFilterObserver extends InitialFilterObserver {

    public RestoreFilterObserver(FilterPresenter presenter, Object params) {
        super(presenter, params);
    }
}
