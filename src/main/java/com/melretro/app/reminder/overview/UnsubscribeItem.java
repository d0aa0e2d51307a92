/*
 * A list row without data that reports the unsubscribe row type.
 */
package com.melretro.app.reminder.overview;

class UnsubscribeItem implements ListItem {
    @Override
    public int getType() {
        return TYPE_UNSUBSCRIBE;
    }
}
