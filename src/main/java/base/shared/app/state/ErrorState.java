/*
 * Wraps a StateConfig for AdapterManager.show.
 */
package base.shared.app.state;

public class ErrorState {
    public final StateConfig config;

    public ErrorState(StateConfig config) {
        this.config = config;
    }
}
