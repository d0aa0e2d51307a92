/*
 * Derives a currency code from the stored market id, read as a country code.
 */
package com.melretro.app.market;

import java.util.Currency;
import java.util.Locale;

import internal.app.common.data.MarketStore;

/** The chosen market's settings. */
public class MarketConfig {
    private final MarketStore store;

    public MarketConfig(MarketStore store) {
        this.store = store;
    }

    /** The currency of the market's country. */
    public String getDefaultCurrency() {
        try {
            // The id is upper-cased into a country-only locale, so "us" becomes US and gives USD.
            // A null id, or a country without a known currency, lands in the catch and gives USD.
            return Currency.getInstance(new Locale("", store.marketId.toUpperCase(Locale.ROOT))).getCurrencyCode();
        } catch (IllegalArgumentException | NullPointerException unknown) {
            return "USD";
        }
    }
}
