/*
 * Holds one entry of a product list's content, carrying a product, a separator or both;
 * ProductListWeb.getProducts keeps only the entries whose product is non-null.
 */
package com.melretro.app.webservice.model.product;

public class ContentWeb {
    private ProductWeb product;
    private ListSeparatorWeb separator;

    public ProductWeb getProduct() {
        return product;
    }

    public ListSeparatorWeb getSeparator() {
        return separator;
    }

    public void setProduct(ProductWeb product) {
        this.product = product;
    }

    public void setSeparator(ListSeparatorWeb separator) {
        this.separator = separator;
    }
}
