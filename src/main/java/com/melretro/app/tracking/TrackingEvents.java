/*
 * Builds a ScreenViewEvent for a tracking category; every call returns a new event.
 */
package com.melretro.app.tracking;

import shop.app.core.tracking.ScreenViewEvent;

/** Screen views handed to the next screen with its intent. */
public final class TrackingEvents {

    private TrackingEvents() {
    }

    public static ScreenViewEvent viewTracking(String category) {
        return new ScreenViewEvent(category);
    }
}
