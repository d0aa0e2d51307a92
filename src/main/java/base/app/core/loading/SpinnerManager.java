/*
 * Forwards an error to the observer a screen assigned, and does nothing while none is set.
 */
package base.app.core.loading;

/** Passes a screen's error state to the observer the screen set. */
public class SpinnerManager {

    public SpinnerObserverImpl spinnerObserver;

    public void showError() {
        if (spinnerObserver != null) {
            spinnerObserver.onError();
        }
    }
}
