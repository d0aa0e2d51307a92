/*
 * Sorts FilterFeature values by their resolved title strings, so the order follows the app's
 * current language. String.compareTo is case-sensitive and orders by UTF-16 code units rather than
 * locale collation.
 */
package com.melretro.app.storefinder.clean.presentation.filter.feature;

import android.content.Context;

import java.util.Comparator;

/** Orders features by their shown title. */
public class FeatureComparator implements Comparator<FilterFeature> {
    private final Context context;

    public FeatureComparator(Context context) {
        this.context = context;
    }

    @Override
    public int compare(FilterFeature a, FilterFeature b) {
        return context.getString(a.getTitleRes()).compareTo(context.getString(b.getTitleRes()));
    }
}
