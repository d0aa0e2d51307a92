/*
 * Its one action defaults to doing nothing, so implementers override only what they offer.
 */
package com.melretro.app.product.view;

import android.view.View;

import com.melretro.app.reminder.ReminderState;

import shop.app.core.product.model.Product;

/** Row actions a builder offers. */
public interface ProductItemActions {
    default void showPopupMenu(View parent, Product data, ReminderState reminderState) {
    }
}
