/*
 * Lets the presenter report errors for tracking and read the tracking category.
 */
package base.app.core.push.overlay;

/** The push opt-in overlay as its presenter reports to it. */
public interface PushOverlayView {

    void trackError(String message);

    String getTrackingCategory();
}
