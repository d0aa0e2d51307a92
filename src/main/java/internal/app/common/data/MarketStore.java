/*
 * Keeps the current market id both in a field and in the preferences, reading the preference once
 * at construction.
 */
package internal.app.common.data;

import android.content.SharedPreferences;

/** The current market, kept in the preferences. */
public class MarketStore {

    public static final String KEY_MARKET = "market.id";
    public static final String DEFAULT_MARKET = "us";

    private final SharedPreferences preferences;
    public String marketId;

    public MarketStore(SharedPreferences preferences) {
        this.preferences = preferences;
        // With nothing saved, the market is "us".
        this.marketId = preferences.getString(KEY_MARKET, DEFAULT_MARKET);
    }

    public void setMarketId(String marketId) {
        // The field changes at once; apply writes the preference in the background.
        this.marketId = marketId;
        preferences.edit().putString(KEY_MARKET, marketId).apply();
    }
}
