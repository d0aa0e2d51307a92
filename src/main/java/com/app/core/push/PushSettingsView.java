/*
 * Exposes only the screen name; the presenter casts the view to PushSettingsActivity for
 * everything else.
 */
package com.app.core.push;

/** The push settings screen as its presenter reports to it. */
public interface PushSettingsView {

    String getScreenName();
}
