/*
 * Holds a product's five price strings, which two sets of getters return, plus a public boxed
 * asterisk flag that the constructor never sets.
 */
package com.melretro.app.data.model;

/** The prices of a product as the rows show them. */
public class Price {
    /**
     * Any of the five may be null; ProductItem builds an all-null Price for a product that has
     * none.
     */
    private final String priceValue;
    private final String oldPrice;
    private final String priceText;
    private final String basePrice;
    private final String quantity;

    public Price(String priceValue, String oldPrice, String priceText, String basePrice, String quantity) {
        this.priceValue = priceValue;
        this.oldPrice = oldPrice;
        this.priceText = priceText;
        this.basePrice = basePrice;
        this.quantity = quantity;
    }

    public String getPriceValue() {
        return priceValue;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getPriceText() {
        return priceText;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public String getQuantity() {
        return quantity;
    }

    // the shopping list's names for the same values

    public Boolean showAsterisk;

    public String getFormerPrice() {
        return oldPrice;
    }

    public String getPrice() {
        return priceValue;
    }

    public String getAmount() {
        return quantity;
    }

    /**
     * Returns the boxed field as it is, so it stays null until showAsterisk is assigned, and
     * unboxing it into a boolean would then throw.
     */
    public Boolean hasAsterisk() {
        return showAsterisk;
    }

    /**
     * Returns the same field as hasAsterisk.
     */
    public Boolean getShowAsterisk() {
        return showAsterisk;
    }
}
