package com.melretro.app.webservice.model.product;

import f.e.d.c0.b;

public class ProductSrcs {
    /**
     * Maps the JSON "default" field; null when absent.
     */
    @b("default")
    private String defaultSrc;

    public String getDefaultSrc() {
        return defaultSrc;
    }
}
