/*
 * Computes price totals from each item's own stored double price and quantity. getPriceSummary
 * walks the items once and returns the whole total plus the part not yet done, both rounded to
 * cents.
 */
package com.melretro.app.shoppinglist.price;

import com.melretro.app.data.model.Price;
import com.melretro.app.shoppinglist.model.ShoppingListItem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

/** Sums the stored prices of the list's items (price times quantity). */
public class PriceHost {

    public boolean isEmpty(List<ShoppingListItem> items) {
        // A null list counts as empty.
        return items == null || items.isEmpty();
    }

    public PriceSummary getPriceSummary(List<ShoppingListItem> items, Map<String, Price> prices) {
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal remaining = BigDecimal.ZERO;
        for (ShoppingListItem item : items) {
            // BigDecimal.valueOf(double) goes through the double's shortest decimal string, so
            // 1.99 × 3 gives exactly 5.97 with no binary tail.
            BigDecimal sum = BigDecimal.valueOf(item.getPriceAsDouble()).multiply(BigDecimal.valueOf(item.getQuantity()));
            total = total.add(sum);
            if (!item.isDone()) {
                remaining = remaining.add(sum);
            }
        }
        // Rounding is applied once to each sum, not per item; HALF_UP turns 2.005 into 2.01.
        return new PriceSummary(total.setScale(2, RoundingMode.HALF_UP), remaining.setScale(2, RoundingMode.HALF_UP));
    }

    /** The items' currency; null for the market's own. */
    public String getCurrency(List<ShoppingListItem> items) {
        return null;
    }
}
