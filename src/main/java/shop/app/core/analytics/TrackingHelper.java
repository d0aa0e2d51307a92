/*
 * Keeps a count that rises on each start and falls on each finish but never goes below zero; e.g.
 * finish, start, finish leaves 0.
 */
package shop.app.core.analytics;

/** Counts the product screens opened and finished, so a finished details screen is tracked once. */
public class TrackingHelper {
    public int openScreens;

    public void onActivityStarted() {
        openScreens++;
    }

    public void onActivityFinished() {
        if (openScreens > 0) {
            openScreens--;
        }
    }
}
