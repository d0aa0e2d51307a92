/*
 * Holds one shopping-list row in public mutable fields, with accessors that derive flags and a
 * Price from them. Several accessors are aliases: getProductCode, getOfferId and v() all return
 * productId, hasImage returns hasThumbnail, and isInMarket returns isMarket.
 */
package com.melretro.app.shoppinglist.model;

import android.text.TextUtils;

import com.melretro.app.data.model.Price;

import shop.app.core.product.model.Product;

/** One row of the shopping list (table SHOPPING_LIST_ITEM); a custom item has no product id. */
public class ShoppingListItem {
    public Long id;
    public String productId;
    public String title;
    public String subtitle;
    public String market;
    public int order;
    public long createdAt;
    /**
     * Defaults to 1, so a new row counts once in PriceHost's sums.
     */
    public int quantity = 1;
    public boolean done;
    public String amount;
    public Double priceAsDouble;
    public String basePrice;
    public boolean displayAsterisk;
    public String formattedPrice;
    public String formattedFormerPrice;
    public Product product;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public boolean isCustom() {
        // TextUtils.isEmpty covers both null and "", so either makes the row custom.
        return TextUtils.isEmpty(productId);
    }

    public Product getProduct() {
        return product;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductCode() {
        return productId;
    }

    /** The id prices are fetched by: the product's id. */
    public String getOfferId() {
        return productId;
    }

    public String v() {
        return getOfferId();
    }

    /** The price stored with the row. */
    public Price getPrice() {
        // With neither a current nor a former price there is no Price. Otherwise a new Price is
        // built on every call, a null amount becomes "", and the asterisk flag is copied over.
        if (formattedPrice == null && formattedFormerPrice == null) {
            return null;
        }
        Price price = new Price(formattedPrice, formattedFormerPrice, null, basePrice, amount != null ? amount : "");
        price.showAsterisk = displayAsterisk;
        return price;
    }

    public double getPriceAsDouble() {
        // A missing price counts as 0, so PriceHost adds nothing for the row.
        return priceAsDouble == null ? 0 : priceAsDouble;
    }

    public boolean hasThumbnail() {
        // Requires both a product and its image URL, so a custom row without a product returns
        // false.
        return product != null && product.getImageUrl() != null;
    }

    public boolean hasImage() {
        return hasThumbnail();
    }

    public boolean isMarket(String marketId) {
        // A null marketId never matches: isMarket(null) is false even when market is null.
        return marketId != null && marketId.equals(market);
    }

    public boolean isInMarket(String marketId) {
        return isMarket(marketId);
    }

    public void setPosition(int position) {
        order = position;
    }

    @Override
    public boolean equals(Object other) {
        // Identity is the database id alone, so two rows with equal ids are equal whatever their
        // other fields; a null id makes this false.
        return other instanceof ShoppingListItem && id != null && id.equals(((ShoppingListItem) other).id);
    }

    @Override
    public int hashCode() {
        // Matches equals: rows with the same id share a hash, and a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }
}
