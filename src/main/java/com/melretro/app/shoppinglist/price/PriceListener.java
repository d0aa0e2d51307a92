/*
 * A single-method interface, so a lambda can serve as the listener.
 */
package com.melretro.app.shoppinglist.price;

/** Hears when the price block is shown or hidden. */
public interface PriceListener {
    void onVisibilityChanged(boolean visible);
}
