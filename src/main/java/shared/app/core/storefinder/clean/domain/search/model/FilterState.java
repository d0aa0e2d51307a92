/*
 * An immutable value read through getters. GetStoreFeaturesUseCase builds these with visible
 * always true and checked taken from the saved keys.
 */
package shared.app.core.storefinder.clean.domain.search.model;

import com.melretro.app.storefinder.clean.presentation.filter.feature.FilterFeature;

/** One filter of the drawer: its feature, whether it is checked and shown. */
public class FilterState {
    private final FilterFeature feature;
    private final boolean checked;
    private final boolean visible;

    public FilterState(FilterFeature feature, boolean checked, boolean visible) {
        this.feature = feature;
        this.checked = checked;
        this.visible = visible;
    }

    public FilterFeature getFeature() {
        return feature;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isVisible() {
        return visible;
    }
}
