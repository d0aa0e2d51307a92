/*
 * Holds one price record with numeric values and preformatted display strings, plus an amount, a
 * base price, a price text, a region identifier and whether to show an asterisk. The getters and
 * setters pass values through unchanged, and no formatting or conversion happens here.
 */
package com.melretro.app.webservice.model.product;

public class ProductPrice {
    private String amount;
    private String basePrice;
    /**
     * Boxed, so a missing flag stays null and getDisplayAsterisk returns null, not false; unboxing
     * that value directly throws NullPointerException.
     */
    private Boolean displayAsterisk;
    private String formattedFormerPrice;
    private String formattedPrice;
    /**
     * The numeric prices are Doubles and may be null; the formatted strings are stored separately,
     * so nothing here keeps them in step with the numbers.
     */
    private Double formerPrice;
    private Double price;
    private String priceText;
    private String regionIdentifier;

    public String getAmount() {
        return amount;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public Boolean getDisplayAsterisk() {
        return displayAsterisk;
    }

    public String getFormattedFormerPrice() {
        return formattedFormerPrice;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public Double getFormerPrice() {
        return formerPrice;
    }

    public Double getPrice() {
        return price;
    }

    public String getPriceText() {
        return priceText;
    }

    public String getRegionIdentifier() {
        return regionIdentifier;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public void setDisplayAsterisk(Boolean displayAsterisk) {
        this.displayAsterisk = displayAsterisk;
    }

    public void setFormattedFormerPrice(String formattedFormerPrice) {
        this.formattedFormerPrice = formattedFormerPrice;
    }

    public void setFormattedPrice(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }

    public void setFormerPrice(Double formerPrice) {
        this.formerPrice = formerPrice;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public void setRegionIdentifier(String regionIdentifier) {
        this.regionIdentifier = regionIdentifier;
    }
}
