/*
 * Wraps the StateConfig that StatusViewController.show reads its type and retry listener from.
 */
package shop.app.core.status;

import base.shared.app.state.StateConfig;

public class StatusState {
    public final StateConfig config;

    public StatusState(StateConfig config) {
        this.config = config;
    }
}
