/*
 * Contract for a list row: its view type, plus a copy built from another row.
 */
package base.app.core.push;

public interface ListItem {

    int getViewType();

    ListItem createCopy(ListItem o);
}
