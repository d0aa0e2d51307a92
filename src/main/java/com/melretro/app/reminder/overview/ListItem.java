/*
 * Type codes 0 to 2 are the keys under which ItemAdapter registers its delegates.
 */
package com.melretro.app.reminder.overview;

/** A row of the reminder overview; its type picks the delegate. */
interface ListItem {
    int TYPE_SECTION = 0;
    int TYPE_REMINDER = 1;
    int TYPE_UNSUBSCRIBE = 2;

    int getType();
}
