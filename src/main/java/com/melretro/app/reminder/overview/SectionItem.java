/*
 * A list row that carries only a section title and reports the section row type.
 */
package com.melretro.app.reminder.overview;

class SectionItem implements ListItem {
    private final String title;

    SectionItem(String title) {
        this.title = title;
    }

    String getTitle() {
        return title;
    }

    @Override
    public int getType() {
        return TYPE_SECTION;
    }
}
