package internal.app.common.state;

import core.common.app.viewstate.StateUpdate;
import core.common.app.viewstate.ViewStateManager;
import internal.app.common.tracking.AnalyticsTracker;

/** The home screen's error state, shown in {@link #views}. */
public class StateManager extends ViewStateManager {

    public StateViews views;

    public StateManager(AnalyticsTracker tracker, String errorAction) {
        super(tracker, errorAction);
    }

    @Override
    public void show(StateUpdate update) {
        target = views;
        super.show(update);
    }

    @Override
    public void reset() {
        target = views;
        super.reset();
    }
}
