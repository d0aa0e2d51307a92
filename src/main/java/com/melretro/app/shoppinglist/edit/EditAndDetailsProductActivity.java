/*
 * Detail screen for one stored row, chosen by the id in the launching intent. It shows the row's
 * title, formatted price and amount, and the plus-minus button changes the quantity with a live
 * total. The row is written back to the store only when save is chosen; leaving any other way
 * drops the change.
 */
package com.melretro.app.shoppinglist.edit;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melretro.app.HostActivity;
import com.melretro.app.shoppinglist.model.ShoppingListItem;
import com.melretro.app.shoppinglist.price.PriceFormatter;
import com.melretro.app.utils.EditIntentFactory;
import com.melretro.app.utils.view.PlusMinusButton;

import de.lorbevik.business.android.aldi_us.R;

import java.math.BigDecimal;

import base.shared.app.shoppinglist.ShoppingListStore;
import runtime.container.AppContainer;

/** One item of the list: its name and price, the quantity to change and the total; saving stores it. */
public class EditAndDetailsProductActivity extends HostActivity {
    FrameLayout containerProductDetails;
    View editContainer;
    View loadingView;
    PlusMinusButton plusMinusButton;
    ViewGroup priceContainer;
    TextView priceText;
    TextView totalPriceSum;
    TextView txtProductName;
    TextView txtProductPrice;
    TextView txtQuantity;
    private ShoppingListStore store;
    /**
     * The row loaded in onCreate; quantity edits change this object until save stores it.
     */
    private ShoppingListItem item;

    @Override
    public int getLayoutResId() {
        return R.layout.edit_and_details_product_activity;
    }

    @Override
    public int getMenuResId() {
        return R.menu.shoppinglist_item;
    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_shoppinglist_edit_product);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        store = AppContainer.component.shoppingListStore();
        // A missing extra reads as -1.
        item = store.find(getIntent().getLongExtra(EditIntentFactory.EXTRA_ITEM_ID, -1));
        // Hidden before the null check, so it is gone on both paths.
        loadingView.setVisibility(View.GONE);
        // With no stored row the screen closes without showing anything.
        if (item == null) {
            finish();
            return;
        }
        txtProductName.setText(item.getTitle());
        txtProductPrice.setText(item.formattedPrice);
        priceText.setText(item.amount);
        // The price area shows only when the row has formatted price text.
        priceContainer.setVisibility(item.formattedPrice == null ? View.GONE : View.VISIBLE);
        plusMinusButton.setListener(delta -> {
            // Quantity never drops below 1.
            item.setQuantity(Math.max(1, item.getQuantity() + delta));
            showTotal();
        });
        showTotal();
    }

    private void showTotal() {
        txtQuantity.setText(String.valueOf(item.getQuantity()));
        // BigDecimal.valueOf uses the double's shortest text form, so 1.99 times 3 gives exactly
        // 5.97.
        BigDecimal total = BigDecimal.valueOf(item.getPriceAsDouble()).multiply(BigDecimal.valueOf(item.getQuantity()));
        totalPriceSum.setText(PriceFormatter.format(this, AppContainer.component.marketConfig().getDefaultCurrency(), total));
    }

    @Override
    public boolean handleMenuItem(MenuItem menuItem) {
        if (menuItem.getItemId() != R.id.menu_item_shoppinglist_save) {
            return false;
        }
        // The whole row is written back, not only the quantity.
        store.update(item);
        finish();
        return true;
    }
}
