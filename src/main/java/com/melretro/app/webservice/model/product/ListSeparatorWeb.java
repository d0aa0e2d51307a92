/*
 * Carries only the separator's title, exposed read-only.
 */
package com.melretro.app.webservice.model.product;

/** A section header between the products of a list. */
public class ListSeparatorWeb {

    private String title;

    public String getTitle() {
        return title;
    }
}
