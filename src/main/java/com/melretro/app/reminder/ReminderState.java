/*
 * Holds two fixed flags. ReminderManager sets the first from the stored entries and the second
 * from whether the product has a code.
 */
package com.melretro.app.reminder;

/** Whether a product has a reminder, and whether one can be added. */
public class ReminderState {
    private final boolean reminderSet;
    private final boolean addable;

    public ReminderState(boolean reminderSet, boolean addable) {
        this.reminderSet = reminderSet;
        this.addable = addable;
    }

    public boolean isReminderSet() {
        return reminderSet;
    }

    public boolean isReminderAddable() {
        return addable;
    }
}
