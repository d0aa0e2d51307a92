/*
 * Keeps a view's height equal to the bottom system-bar inset through a window insets listener, and
 * lets callers re-request or remove that listener. Every attach is followed by an insets request,
 * so the listener runs at once instead of waiting for the next insets change.
 */
package com.melretro.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** Sizes spacer views to the system bars' insets. */
public class InsetsHelper {

    /** The view's height follows the bottom system bar inset. */
    public void applyInsets(View view) {
        applyBottomInset(view);
    }

    public void applyBottomInset(View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.LayoutParams params = v.getLayoutParams();
            // Params are set only on a change, so repeated insets passes don't relayout. For
            // example, a 48 px bar gives a 48 px view, and a bar reporting 0 collapses it. Views
            // without layout params are left alone.
            if (params != null && params.height != insets.bottom) {
                params.height = insets.bottom;
                v.setLayoutParams(params);
            }
            // The insets are returned unconsumed, so views dispatched after this one still receive
            // them.
            return windowInsets;
        });
        ViewCompat.requestApplyInsets(view);
    }

    // The edit list's rows take the bottom inset when they come into view

    public void apply(int position, View view, boolean now) {
        // When now is false nothing happens, and the listener set by applyBottomInset waits for
        // the next insets dispatch.
        if (now) {
            ViewCompat.requestApplyInsets(view);
        }
    }

    public void release(View view) {
        // Later insets no longer change the view, and its last height stays.
        ViewCompat.setOnApplyWindowInsetsListener(view, null);
    }

    // The push overlay's bottom space takes its own listener

    public void applyInsets(View view, androidx.core.view.OnApplyWindowInsetsListener listener, boolean now) {
        // This replaces any listener set earlier on the same view, including the one from
        // applyBottomInset.
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
        ViewCompat.requestApplyInsets(view);
    }
}
