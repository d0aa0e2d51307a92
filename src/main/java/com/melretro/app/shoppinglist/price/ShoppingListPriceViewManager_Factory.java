/*
 * Creates a ShoppingListPriceViewManager with a fresh PriceHost on each call, then assigns the
 * market field directly. The market is therefore still unset while the manager's constructor runs.
 */
package com.melretro.app.shoppinglist.price;

import android.content.Context;

import com.melretro.app.market.MarketConfig;

/** Builds the price block with its market. */
public final class ShoppingListPriceViewManager_Factory {

    private ShoppingListPriceViewManager_Factory() {
    }

    public static ShoppingListPriceViewManager create(Context context, MarketConfig market) {
        ShoppingListPriceViewManager manager = new ShoppingListPriceViewManager(context, new PriceHost());
        manager.market = market;
        return manager;
    }
}
