/*
 * Immutable row data. MarketItemListener branches on whether externalUrl is null, and
 * MarketAdapter compares id with the selected market.
 */
package core.common.app.market;

/** A market row: its id, display name and the outside site it has instead of the app's content (or null). */
public class MarketItem {

    public final String id;
    public final String name;
    public final String externalUrl;

    public MarketItem(String id, String name, String externalUrl) {
        this.id = id;
        this.name = name;
        this.externalUrl = externalUrl;
    }
}
