/*
 * Each call builds a new medium-length DateFormat in the default locale.
 */
package com.melretro.app.utils;

import java.text.DateFormat;
import java.util.Locale;

/** How reminder dates are written. */
public class ReminderDataSource {

    public DateFormat getDate() {
        return DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
    }
}
