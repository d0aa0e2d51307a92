/*
 * A section header row with a title and a subtitle. It reports the section type, so the list uses
 * the section builder for it.
 */
package com.melretro.app.product.view;

public class SectionItem implements ListItem {
    private final String title;
    private final String subtitle;

    public SectionItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public int getType() {
        return TYPE_SECTION;
    }
}
