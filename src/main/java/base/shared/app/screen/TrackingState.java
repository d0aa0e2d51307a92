/*
 * Carries the name of the screen a product was opened from; it stays null until set.
 */
package base.shared.app.screen;

/** The screen a product was opened from. */
public class TrackingState {
    public String screenName;
}
