/*
 * A reminder row that pairs a stored reminder's id, type and date with its product, and turns the
 * type and date into display text.
 */
package com.melretro.app.reminder.overview;

import android.content.Context;

import java.text.DateFormat;
import java.util.Date;

import de.lorbevik.business.android.aldi_us.R;
import shop.app.core.product.model.Product;

/** One product reminder: the product, the reminder's type and date. */
class ReminderItem implements ListItem {
    final long reminderId;
    final int reminderType;
    /**
     * Milliseconds, as taken by new Date. The loader passes 0 when the stored date is null.
     */
    final long reminderDate;
    private final Product product;

    ReminderItem(long reminderId, int reminderType, long reminderDate, Product product) {
        this.reminderId = reminderId;
        this.reminderType = reminderType;
        this.reminderDate = reminderDate;
        this.product = product;
    }

    /**
     * Returns the product, not a reminder object.
     */
    Product getReminder() {
        return product;
    }

    /** Type 1 is an e-mail reminder, any other a notification. */
    String getTypeText(Context context) {
        return context.getString(reminderType == 1 ? R.string.reminder_type_email : R.string.reminder_type_notification);
    }

    String getDateText(Context context, DateFormat format, long now) {
        String date = format.format(new Date(reminderDate));
        // The formatted date fills the chosen string, and a date equal to now counts as due. With
        // now at 1000, dates 1000 and 0 are due and 1001 is coming.
        return context.getString(reminderDate <= now ? R.string.reminder_date_due : R.string.reminder_date_coming, date);
    }

    @Override
    public int getType() {
        return TYPE_REMINDER;
    }
}
