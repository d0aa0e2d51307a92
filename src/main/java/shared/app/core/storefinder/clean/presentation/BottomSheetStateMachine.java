/*
 * Keeps one int state for the sheets over the map and turns numbered actions into state changes
 * plus listener calls. dispatch handles action types 1, 2, 5, 7 and 10, requestSearch moves to the
 * search state directly, and the boolean queries report the current state. The listener is
 * optional: every call on it is guarded by a null check, so the state still changes when none is
 * attached.
 */
package shared.app.core.storefinder.clean.presentation;

import de.lorbevik.business.android.aldi_us.R;

/**
 * What the sheets over the map show: loading, the list, a search, a restored route, hidden. Actions: 1 start loading,
 * 2 list (with {@link ListPayload}), 5 restore the route, 7 stores around the current location, 10 location turned on.
 */
public class BottomSheetStateMachine {
    public static final int STATE_LOADING = 1;
    public static final int STATE_LIST = 2;
    public static final int STATE_SEARCH = 3;
    public static final int STATE_ROUTE = 4;
    public static final int STATE_HIDDEN = 5;

    public interface Listener {
        void onListShown(int titleRes, boolean track);

        void loadStores(boolean forceReload);

        void openSearch(boolean showSearch, boolean keyboard, boolean deepLinking);

        void updateControls();
    }

    public static class Action<T> {
        public int type;
        public T payload;
    }

    public static class ListPayload {
        public final boolean showControls;

        public ListPayload(boolean showControls) {
            this.showControls = showControls;
        }
    }

    /**
     * Starts at 0, which matches none of the STATE_ constants, so every state query returns false
     * until an action or a search request sets it.
     */
    public int state;
    public Listener listener;

    /**
     * Action types not handled below, such as 3, leave both the state and the listener untouched.
     */
    public void dispatch(Action action, boolean silent) {
        switch (action.type) {
            case 1:
                state = STATE_LOADING;
                break;
            case 2:
                state = STATE_LIST;
                // silent only suppresses the listener call; the state becomes STATE_LIST either
                // way.
                if (listener != null && !silent) {
                    // The payload must be a ListPayload; any other type fails the cast, and a null
                    // payload fails on the field read.
                    listener.onListShown(R.string.tracking_view_storelocator_list,
                            ((ListPayload) action.payload).showControls);
                }
                break;
            // Unlike action 2, the route and location actions call the listener even when silent
            // is true, because silent is not checked for them.
            case 5:
                state = STATE_ROUTE;
                if (listener != null) {
                    listener.loadStores(true);
                }
                break;
            case 7:
            case 10:
                // Both actions go back to loading and force a reload, so isLoading stays true
                // until a later list action arrives.
                state = STATE_LOADING;
                if (listener != null) {
                    listener.loadStores(true);
                }
                break;
        }
    }

    /**
     * Always passes showSearch true and deepLinking false; only the keyboard flag varies between
     * callers.
     */
    public void requestSearch(boolean keyboard) {
        state = STATE_SEARCH;
        if (listener != null) {
            listener.openSearch(true, keyboard, false);
        }
    }

    /**
     * Changes no state; only the listener is asked to refresh its controls.
     */
    public void onLocationUnavailable() {
        if (listener != null) {
            listener.updateControls();
        }
    }

    public boolean isSearchState() {
        return state == STATE_SEARCH;
    }

    public boolean isLoading() {
        return state == STATE_LOADING;
    }

    public boolean isRouteState() {
        return state == STATE_ROUTE;
    }

    /**
     * No method here sets STATE_HIDDEN, so this is true only when a caller writes the public state
     * field directly.
     */
    public boolean isHidden() {
        return state == STATE_HIDDEN;
    }
}
