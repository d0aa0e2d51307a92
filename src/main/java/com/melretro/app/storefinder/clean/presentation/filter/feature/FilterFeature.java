/*
 * Enumerates store features, each tying a server key to its title string, legend text and view id.
 * from maps a key back to its constant by scanning values() and returns null for an unknown key,
 * so callers must handle null. Every feature shares the same icon, legend icon and
 * legend-visibility resources.
 */
package com.melretro.app.storefinder.clean.presentation.filter.feature;

import de.lorbevik.business.android.aldi_us.R;

/** A store feature the store finder shows and filters by, keyed as the server names it. */
public enum FilterFeature {
    PARKING("parking", R.string.storefinder_feature_parking, R.string.storefinder_legend_parking, R.id.storefinder_feature_parking),
    BAKERY("bakery", R.string.storefinder_feature_bakery, R.string.storefinder_legend_bakery, R.id.storefinder_feature_bakery);

    public final String key;
    private final int titleRes;
    private final int legendTextRes;
    private final int viewId;

    FilterFeature(String key, int titleRes, int legendTextRes, int viewId) {
        this.key = key;
        this.titleRes = titleRes;
        this.legendTextRes = legendTextRes;
        this.viewId = viewId;
    }

    public static FilterFeature from(String key) {
        for (FilterFeature feature : values()) {
            // Every constant's key is non-null, so a null key simply matches nothing and the
            // method returns null.
            if (feature.key.equals(key)) {
                return feature;
            }
        }
        return null;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return R.drawable.storefinder_feature_icon;
    }

    public int getLegendIconRes() {
        return R.drawable.storefinder_feature_icon;
    }

    public int getLegendTextRes() {
        return legendTextRes;
    }

    public int getVisibilityRes() {
        return R.bool.storefinder_show_legend;
    }

    public int getViewId() {
        return viewId;
    }
}
