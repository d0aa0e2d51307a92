/*
 * Exposes a single id read-only; nothing in the class sets it.
 */
package com.melretro.app.webservice.model.blacklist;

public class BlacklistProduct {

    private String id;

    public String getId() {
        return id;
    }
}
