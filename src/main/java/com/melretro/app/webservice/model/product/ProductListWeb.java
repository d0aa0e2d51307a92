/*
 * Models a product list with an id, type, url and market, retrieval and validity strings, display
 * texts from the JSON key texts, and an ordered content list from the key content. The content
 * mixes product entries and separators, and getProducts pulls out just the products in their
 * original order.
 */
package com.melretro.app.webservice.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductListWeb {

    private String id;

    @SerializedName("texts")
    private TextsWeb textsWeb;

    private String type;

    private String url;

    private Market market;

    private String lastRetrieved;

    /**
     * Starts empty, but setContentWeb can replace it with null, and getProducts then returns null.
     */
    @SerializedName("content")
    private List<ContentWeb> contentWeb = new ArrayList<>();

    private String validFrom;

    public List<ContentWeb> getContentWeb() {
        return contentWeb;
    }

    public String getId() {
        return id;
    }

    public String getLastRetrieved() {
        return lastRetrieved;
    }

    public Market getMarket() {
        return market;
    }

    /**
     * Builds a new list on each call and skips entries without a product; for content [product A,
     * separator, product B] it returns [A, B]. Changes to the returned list do not affect
     * contentWeb.
     */
    public List<ProductWeb> getProducts() {
        if(contentWeb == null) {
            return null;
        }

        List<ProductWeb> products = new ArrayList<>(contentWeb.size());
        // The loop variable shadows the field, so inside the loop contentWeb means the current
        // entry.
        for(ContentWeb contentWeb : contentWeb) {
            if(contentWeb.getProduct() != null) {
                products.add(contentWeb.getProduct());
            }
        }
        return products;
    }

    public TextsWeb getTextsWeb() {
        return textsWeb;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public void setContentWeb(List<ContentWeb> contentWeb) {
        this.contentWeb = contentWeb;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastRetrieved(String lastRetrieved) {
        this.lastRetrieved = lastRetrieved;
    }

    public void setMarket(Market market) {
        this.market = market;
    }

    public void setTextsWeb(TextsWeb textsWeb) {
        this.textsWeb = textsWeb;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }
}
