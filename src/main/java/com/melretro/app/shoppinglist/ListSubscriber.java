/*
 * Shared section state for the list adapters. It holds the section list and reorders it through
 * ItemMapper when a row moves or lands in a section. It saves the new row order through
 * EditPresenter, then notifies every registered ListCallbacks.
 */
package com.melretro.app.shoppinglist;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.ArrayList;
import java.util.List;

/** The list's sections as the adapters share them: arranges them on a change and tells the adapters. */
public class ListSubscriber {
    private final ItemMapper mapper;
    private final EditPresenter presenter;
    /**
     * Notified in registration order; each loop iterates a copy, so a listener may register
     * another during a callback.
     */
    private final List<ListCallbacks> listeners = new ArrayList<>();
    private List<? extends ExpandableGroup> sections;

    public ListSubscriber(ItemMapper mapper, EditPresenter presenter) {
        this.mapper = mapper;
        this.presenter = presenter;
    }

    public void register(ListCallbacks callbacks) {
        addListener(callbacks);
    }

    public void addListener(ListCallbacks callbacks) {
        listeners.add(callbacks);
    }

    public void subscribe(List<? extends ExpandableGroup> sections) {
        this.sections = sections;
    }

    public void unsubscribe() {
        // Drops the listeners and the held list; later notifications reach nobody until callbacks
        // register again.
        listeners.clear();
        sections = null;
    }

    /** A section an item was placed in: added when new, then everything arranged again. */
    @SuppressWarnings("unchecked")
    public void updateSection(DisplayItem section, List<? extends ExpandableGroup> sections, boolean withProducts) {
        // The section is added only when absent, and the cast means the list passed in must accept
        // new elements.
        if (!sections.contains(section)) {
            ((List<ExpandableGroup>) sections).add(section);
        }
        if (withProducts) {
            mapper.arrangeSections(sections);
        } else {
            mapper.arrangeSectionsWithoutProducts(sections);
        }
        // Only the given section's order is saved, after sorting, so its rows get positions 0 to
        // n-1.
        presenter.saveOrder(section.getItems());
        for (ListCallbacks listener : new ArrayList<>(listeners)) {
            listener.onSectionsLoaded(sections);
        }
    }

    /** Moves an item inside its section and stores the new order. */
    public void moveItem(DisplayItem section, int from, int to) {
        // The target index counts in the list after removal: moving a from 0 to 2 in a, b, c gives
        // b, c, a, which is stored as 0, 1, 2.
        section.getItems().add(to, section.getItems().remove(from));
        presenter.saveOrder(section.getItems());
        for (ListCallbacks listener : new ArrayList<>(listeners)) {
            listener.onListChanged();
        }
    }

    public void refresh(List<? extends ExpandableGroup> sections) {
        subscribe(sections);
        for (ListCallbacks listener : new ArrayList<>(listeners)) {
            listener.onDataChanged();
        }
    }
}
