/*
 * A single-method callback for retrying, usable as a lambda from Java.
 */
package shop.app.core.ui;

public interface RetryAction {
    void retry();
}
