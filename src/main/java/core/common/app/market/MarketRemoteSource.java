/*
 * Turns a market id into a country name in the default locale's language.
 */
package core.common.app.market;

import android.content.Context;

import java.util.Locale;

/** Names of the markets, in the device's language. */
public class MarketRemoteSource {

    private final Context context;

    public MarketRemoteSource(Context context) {
        this.context = context;
    }

    public String getName(String marketId) {
        // The id is upper-cased and used as a region code. For example, "de" becomes region "DE",
        // which an English device names "Germany". An empty display name falls back to the id, and
        // a null id throws.
        String name = new Locale("", marketId.toUpperCase(Locale.ROOT)).getDisplayCountry();
        return name.isEmpty() ? marketId : name;
    }
}
