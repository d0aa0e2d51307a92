package com.melretro.app.webservice.model.product;

import f.e.d.c0.b;

public class ProductPrices {
    /**
     * Maps the JSON "default" price object; null when absent.
     */
    @b("default")
    private ProductPrice defaultPrice;

    public ProductPrice getDefaultPrice() {
        return defaultPrice;
    }

    public void setDefaultPrice(ProductPrice defaultPrice) {
        this.defaultPrice = defaultPrice;
    }
}
