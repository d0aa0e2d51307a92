/*
 * Returns wall-clock milliseconds, which shift if the device clock is changed.
 */
package com.melretro.app.utils.view;

/** The current time, for telling due reminders from coming ones. */
public class ReminderDateProvider {

    public long getTime() {
        return System.currentTimeMillis();
    }
}
