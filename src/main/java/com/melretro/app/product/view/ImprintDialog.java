/*
 * Shows an alert with a fixed message and one OK button, then runs a callback.
 */
package com.melretro.app.product.view;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import de.lorbevik.business.android.aldi_us.R;

/** The note on limited products, shown from an annotation; the listener hears it open. */
public class ImprintDialog {
    private final Activity activity;
    private final Runnable onShown;

    public ImprintDialog(Activity activity, Runnable onShown) {
        this.activity = activity;
        this.onShown = onShown;
    }

    public void show() {
        new AlertDialog.Builder(activity).setMessage(R.string.PRODUCTLIST_LIMITED_PRODUCTS_AVAILABLE)
                .setPositiveButton(android.R.string.ok, null).show();
        // The callback runs right after show returns, while the dialog is still open, not when the
        // user dismisses it.
        onShown.run();
    }
}
