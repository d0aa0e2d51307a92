/*
 * Wraps a product's prices; only the default price, read from the JSON key default, is modelled,
 * and it may be null.
 */
package com.melretro.app.webservice.model.product;

import com.google.gson.annotations.SerializedName;

public class ProductPrices {
    @SerializedName("default")
    private ProductPrice defaultPrice;

    public ProductPrice getDefaultPrice() {
        return defaultPrice;
    }

    public void setDefaultPrice(ProductPrice defaultPrice) {
        this.defaultPrice = defaultPrice;
    }
}
