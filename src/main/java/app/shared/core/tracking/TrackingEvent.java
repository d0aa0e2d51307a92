/*
 * Plain mutable holder: all three fields are public, unvalidated and start null.
 */
package app.shared.core.tracking;

/** One analytics event: category, action and an optional label. */
public class TrackingEvent {

    public String category;
    public String action;
    public String label;
}
