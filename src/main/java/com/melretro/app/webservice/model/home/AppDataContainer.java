/*
 * items starts as an empty ArrayList, and the getter returns that same list, not a copy.
 */
package com.melretro.app.webservice.model.home;

import java.util.ArrayList;
import java.util.List;

/** The home data of a market: its items in display order. */
public class AppDataContainer {

    private List<Item> items = new ArrayList<>();

    public List<Item> getItems() {
        return items;
    }
}
