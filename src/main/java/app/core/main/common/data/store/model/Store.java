/*
 * A store in the form the screens use, with opening hours already as lines of text and features as
 * raw keys. getFeatures turns those keys into FilterFeature values and drops any for which from
 * returns null. supports checks a single feature by its key.
 */
package app.core.main.common.data.store.model;

import com.melretro.app.storefinder.clean.presentation.filter.feature.FilterFeature;

import java.util.ArrayList;
import java.util.List;

/** A store: name, address, position, phone, opening hours and features. */
public class Store {
    public String id;
    public String name;
    public String street;
    public String zip;
    public String city;
    public String phone;
    public double latitude;
    public double longitude;
    public List<String> openingHours = new ArrayList<>();
    public List<String> features = new ArrayList<>();

    public String getAddress() {
        // For example, street Main St 1, zip 12345 and city Town give "Main St 1, 12345 Town".
        return street + ", " + zip + " " + city;
    }

    public List<FilterFeature> getFeatures() {
        List<FilterFeature> result = new ArrayList<>();
        for (String key : features) {
            FilterFeature feature = FilterFeature.from(key);
            if (feature != null) {
                result.add(feature);
            }
        }
        return result;
    }

    public boolean supports(FilterFeature feature) {
        return features.contains(feature.key);
    }
}
