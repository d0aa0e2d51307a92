/*
 * Read-only holder of a list's id and url, with no setters or constructor.
 */
package com.melretro.app.webservice.model.product;

/** A product list that contains the product. */
public class ContainingList {

    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
