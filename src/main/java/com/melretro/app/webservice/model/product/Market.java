/*
 * Carries only the market's id, exposed read-only.
 */
package com.melretro.app.webservice.model.product;

/** The market a product or product list belongs to. */
public class Market {

    private String id;

    public String getId() {
        return id;
    }
}
