/*
 * Immutable pair of amounts built by PriceHost.getPriceSummary, which scales both to two decimal
 * places before passing them in.
 */
package com.melretro.app.shoppinglist.price;

import java.math.BigDecimal;

/** The list's total, and what the items not yet done still cost. */
public class PriceSummary {
    private final BigDecimal total;
    private final BigDecimal remaining;

    public PriceSummary(BigDecimal total, BigDecimal remaining) {
        this.total = total;
        this.remaining = remaining;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public BigDecimal getRemaining() {
        return remaining;
    }
}
