/*
 * Holds a blacklist record: an id, a url, a retrieval timestamp string and the disabled products,
 * which the SerializedName annotation reads from the JSON key disabledProducts. The getters and
 * setters pass values through with no checks or copying.
 */
package com.melretro.app.webservice.model.blacklist;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BlacklistContainer {

    private String id;

    private String url;

    private String lastRetrieved;

    /**
     * Starts as an empty list, so a fresh instance returns a non-null list, but
     * setBlacklistProducts can still replace it with null.
     */
    @SerializedName("disabledProducts")
    private List<BlacklistProduct> blacklistProducts = new ArrayList<>();

    public List<BlacklistProduct> getBlacklistProducts() {
        return blacklistProducts;
    }

    public String getId() {
        return id;
    }

    public String getLastRetrieved() {
        return lastRetrieved;
    }

    public String getUrl() {
        return url;
    }

    public void setBlacklistProducts(final List<BlacklistProduct> blacklistProducts) {
        this.blacklistProducts = blacklistProducts;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setLastRetrieved(final String lastRetrieved) {
        this.lastRetrieved = lastRetrieved;
    }

    public void setUrl(final String url) {
        this.url = url;
    }
}
