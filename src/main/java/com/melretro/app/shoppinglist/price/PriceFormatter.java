/*
 * Formats a BigDecimal as money in the first locale of the context's configuration, using the
 * currency named by the given code. Currency.getInstance throws IllegalArgumentException for an
 * unknown code and NullPointerException for null.
 */
package com.melretro.app.shoppinglist.price;

import android.content.Context;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;

/** Formats an amount in the given currency (ISO code) for the device's locale. */
public final class PriceFormatter {

    private PriceFormatter() {
    }

    public static String format(Context context, String currency, BigDecimal price) {
        NumberFormat format = NumberFormat.getCurrencyInstance(context.getResources().getConfiguration().getLocales().get(0));
        format.setCurrency(Currency.getInstance(currency));
        return format.format(price);
    }
}
