/*
 * Carries the ErrorState that ViewStateManager.show displays and tracks.
 */
package core.common.app.viewstate;

public class StateUpdate {

    public final ErrorState error;

    public StateUpdate(ErrorState error) {
        this.error = error;
    }
}
