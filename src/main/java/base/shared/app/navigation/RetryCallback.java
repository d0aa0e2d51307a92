/*
 * Single-method callback invoked to retry a failed action.
 */
package base.shared.app.navigation;

public interface RetryCallback {
    void retry();
}
