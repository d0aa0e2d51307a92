/*
 * Maps the origin enum to ints and the ints to screen-name ids: valueOf turns a name into its
 * ordinal plus one, and screenName turns that int back into an id.
 */
package e.f.a;

import com.melretro.R;

/**
 * The map consent origins as the code passes them: an int that is the enum's ordinal + 1, 0 for none.
 */
public final class MapConsentOrigins {

    /** Where the map consent screen was opened from: 1 = with accept/decline buttons, 2 = the page with its toggle. */
    public enum MapConsentOrigin {
        STORE_LOCATOR,
        MORE_MENU,
        SETTINGS
    }

    private MapConsentOrigins() {
    }

    /** The screen name of an origin, 0 if it has none. */
    public static int screenName(int origin) {
        // Example: valueOf("MORE_MENU") gives 1 + 1 = 2, which picks the more-menu screen name;
        // any int outside 1 to 3 gives 0.
        switch (origin) {
            case 1:
                return R.string.tracking_view_mapconsent_storelocator;
            case 2:
                return R.string.tracking_view_mapconsent_more;
            case 3:
                return R.string.tracking_view_mapconsent_settings;
            default:
                return 0;
        }
    }

    public static boolean same(int a, int b) {
        return a == b;
    }

    public static int valueOf(String name) {
        // An unknown name throws IllegalArgumentException from Enum.valueOf.
        return MapConsentOrigin.valueOf(name).ordinal() + 1;
    }
}
