/*
 * Notifications from ListSubscriber to the list adapters. All methods default to no-ops, so an
 * adapter overrides only the events it reacts to.
 */
package com.melretro.app.shoppinglist;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/** What the list model tells the adapters. */
public interface ListCallbacks {
    default void onLoadingStarted() {
    }

    default void onSectionsLoaded(List<? extends ExpandableGroup> sections) {
    }

    default void onDataChanged() {
    }

    default void onListChanged() {
    }

    default void setItems(List<? extends ExpandableGroup> sections) {
    }
}
