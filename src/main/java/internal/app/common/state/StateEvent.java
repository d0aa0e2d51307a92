package internal.app.common.state;

import core.common.app.viewstate.StateUpdate;

public class StateEvent extends StateUpdate {

    public StateEvent(ErrorData error) {
        super(error);
    }
}
