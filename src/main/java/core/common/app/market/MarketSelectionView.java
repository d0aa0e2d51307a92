/*
 * Driven by the presenter: a market list on success, or an error given as a string resource id.
 */
package core.common.app.market;

import java.util.List;

public interface MarketSelectionView {

    void showMarkets(List<MarketItem> markets);

    void showError(int errorMessageId);
}
