/*
 * Helpers that bind text into a TextView, optionally striking it through, hiding the view when the
 * text is empty, and setting its selected state. All the setText and bindText overloads funnel
 * into setOptionalText, so the text and visibility rules live in one place.
 */
package com.melretro.app.utils;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** Sets the text; an empty text hides the view when hideIfEmpty is set. */
    public static void setOptionalText(TextView view, String text, boolean hideIfEmpty) {
        setOptionalText(view, text, hideIfEmpty, false);
    }

    public static void setOptionalText(TextView view, String text, boolean hideIfEmpty, boolean strikeThrough) {
        view.setText(text);
        if (strikeThrough) {
            // OR-ing the flag keeps the view's other paint flags intact.
            view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if (hideIfEmpty) {
            // Null and "" both count as empty. With hideIfEmpty false, the visibility is left as
            // it was.
            view.setVisibility(TextUtils.isEmpty(text) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }

    // the shopping list's rows: text, selected (done) state, hidden when empty if asked

    public static void setText(TextView view, String text, boolean selected) {
        setText(view, text, selected, false);
    }

    public static void setText(TextView view, String text, boolean selected, boolean hideIfEmpty) {
        setOptionalText(view, text, hideIfEmpty);
        // The selected state is set whether or not the view was just hidden.
        view.setSelected(selected);
    }

    public static void bindText(TextView view, String text, boolean selected) {
        setText(view, text, selected);
    }

    public static void bindText(TextView view, String text, boolean selected, boolean hideIfEmpty) {
        setText(view, text, selected, hideIfEmpty);
    }
}
