/*
 * Wraps a product as a product-type row and reads its fields on each call instead of copying them.
 * The price getters go through a fallback, so a product without a price yields null strings
 * instead of throwing. The asterisk comes from the product, not from Price.
 */
package com.melretro.app.product.view;

import com.melretro.app.data.model.Price;

import shop.app.core.product.model.Product;

/** A product row: the product's first image, title and prices. */
public class ProductItem implements ListItem {
    private final Product product;

    public ProductItem(Product product) {
        this.product = product;
    }

    public Product getProduct() {
        return product;
    }

    public String getCode() {
        return product.getCode();
    }

    public String getTitle() {
        return product.getTitle();
    }

    public String getImageUrl() {
        // An empty image list gives null; imageUrls itself must be non-null.
        return product.imageUrls.isEmpty() ? null : product.imageUrls.get(0);
    }

    private Price price() {
        Price price = product.getPrice();
        // A new all-null Price is made on each call while the product has none, so every price
        // getter then returns null.
        return price != null ? price : new Price(null, null, null, null, null);
    }

    public String getPrice() {
        return price().getPriceValue();
    }

    public String getOldPrice() {
        return price().getOldPrice();
    }

    public String getPriceText() {
        return price().getPriceText();
    }

    public String getBasePrice() {
        return price().getBasePrice();
    }

    public String getQuantity() {
        return price().getQuantity();
    }

    public boolean hasVideo() {
        return product.hasVideo();
    }

    public boolean hasAsterisk() {
        // This reads the product's isLimited(false), not Price's showAsterisk field.
        return product.isLimited(false);
    }

    @Override
    public int getType() {
        return TYPE_PRODUCT;
    }
}
