/*
 * Picks the message for a list state: TYPE_LOADED gives the empty-list text, and every other type,
 * unknown ones included, gives the error text.
 */
package base.shared.app.state;

import de.lorbevik.business.android.aldi_us.R;

/** The message of a list state: no products, or the load failed. */
public class StateMapper {

    public int message(StateConfig config) {
        return config.type == StateConfig.TYPE_LOADED ? R.string.productlist_empty : R.string.productlist_error;
    }
}
