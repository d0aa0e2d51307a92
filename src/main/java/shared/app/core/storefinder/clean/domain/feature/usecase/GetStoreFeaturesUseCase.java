/*
 * Joins the feature enum with the set of checked keys in store settings to build filter states. A
 * feature is checked or unchecked by editing that set and saving it.
 */
package shared.app.core.storefinder.clean.domain.feature.usecase;

import com.melretro.app.storefinder.clean.presentation.filter.feature.FilterFeature;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.core.main.common.data.store.StoreSettingsRepository;
import shared.app.core.storefinder.clean.domain.search.model.FilterState;

/** The features to filter by: each with whether the user checked it (kept in the store settings). */
public class GetStoreFeaturesUseCase {
    private final StoreSettingsRepository settings;

    public GetStoreFeaturesUseCase(StoreSettingsRepository settings) {
        this.settings = settings;
    }

    public List<FilterState> states() {
        List<FilterState> states = new ArrayList<>();
        for (FilterFeature feature : FilterFeature.values()) {
            // A feature is checked when its key is in the set; every feature is listed and
            // visible.
            states.add(new FilterState(feature, settings.filter.contains(feature.key), true));
        }
        return states;
    }

    public Set<String> selected() {
        // Returns the live set that set() edits, not a copy.
        return settings.filter;
    }

    public void set(FilterFeature feature, boolean checked) {
        // Adding a key that is already present, or removing one that is absent, changes nothing,
        // yet save still runs.
        if (checked) {
            settings.filter.add(feature.key);
        } else {
            settings.filter.remove(feature.key);
        }
        settings.save();
    }
}
