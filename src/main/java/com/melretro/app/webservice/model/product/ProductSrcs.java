/*
 * Holds a single source string read from the JSON key default, and has only a getter.
 */
package com.melretro.app.webservice.model.product;

import com.google.gson.annotations.SerializedName;

public class ProductSrcs {
    @SerializedName("default")
    private String defaultSrc;

    public String getDefaultSrc() {
        return defaultSrc;
    }
}
