/*
 * Shows the total and remaining price of a set of shopping list items in a summary bar. bind must
 * run first, since it fills the view fields and the listener. After that, update asks the
 * PriceHost whether the items are empty, for a PriceSummary and for a currency, then formats both
 * amounts. When an item supplies no currency, the injected market config gives the default.
 */
package com.melretro.app.shoppinglist.price;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.data.model.Price;
import com.melretro.app.market.MarketConfig;
import com.melretro.app.shoppinglist.model.ShoppingListItem;

import de.lorbevik.business.android.aldi_us.R;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ShoppingListPriceViewManager {
    private final PriceHost host;
    private final Context context;

    @BindView(R.id.totalPriceRemaining)
    TextView txtRemainingPrice;
    @BindView(R.id.totalPriceSum)
    TextView txtTotalPrice;
    @BindView(R.id.totalPriceContainer)
    ViewGroup totalPriceContainer;
    @BindView(R.id.group_content)
    ViewGroup groupContent;

    @Inject MarketConfig market;
    private PriceListener listener;

    ShoppingListPriceViewManager(Context context, PriceHost host) {
        this.context = context;
        this.host = host;
    }

    /**
     * Strips only a leading minus, so "-4.50" becomes "4.50"; any other minus sign stays.
     */
    private String removeSign(String stringPrice) {
        return stringPrice.replaceFirst("^-", "");
    }

    /**
     * The id from the host is used as the currency code, and an empty or null id falls back to the
     * market default.
     */
    private String formatPrice(String netArticleId, BigDecimal price) {
        String currency;
        if (TextUtils.isEmpty(netArticleId)) {
            currency = market.getDefaultCurrency();
        } else {
            currency = netArticleId;
        }

        return PriceFormatter.format(context, currency, price);
    }

    /**
     * BigDecimal.equals also compares scale, so only a total equal to 0.00 hides the remaining
     * line; a total of new BigDecimal("0") leaves it visible.
     */
    private void showPrices(PriceSummary summary, String netArticleId) {
        if (summary.getTotal().equals(new BigDecimal("0.00"))) {
            txtRemainingPrice.setVisibility(View.GONE);
        } else {
            txtRemainingPrice.setVisibility(View.VISIBLE);
        }
        txtTotalPrice.setText(formatPrice(netArticleId, summary.getTotal()));
        // The remaining amount is shown without a sign inside the SHOPPINGLIST_TOTAL_REMAINING
        // template.
        txtRemainingPrice.setText(String.format(context.getString(R.string.SHOPPINGLIST_TOTAL_REMAINING),
                removeSign(formatPrice(netArticleId, summary.getRemaining()))));
    }

    /**
     * The listener is told on every call, even when visibility does not change, and only if bind
     * supplied one.
     */
    private void setContainerVisible(boolean visible) {
        totalPriceContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (listener != null) {
            listener.onVisibilityChanged(visible);
        }
    }

    public void bind(PriceListener priceListener, View parent) {
        ButterKnife.bind(this, parent);
        this.listener = priceListener;
    }

    /**
     * When the host reports the items as empty, the container is hidden and no summary or currency
     * is requested.
     */
    public void update(List<ShoppingListItem> items, Map<String, Price> priceMap) {
        boolean shouldShow = !host.isEmpty(items);
        setContainerVisible(shouldShow);
        if (shouldShow) {
            PriceSummary summary = host.getPriceSummary(items, priceMap);
            String id = host.getCurrency(items);
            showPrices(summary, id);
        }
    }
}
