/*
 * Form for a row the user types in: name, unit price and quantity, with the total recomputed on
 * every price or quantity change. Saving checks the name and builds a ShoppingListItem with the
 * quantity, plus the price value and formatted text when a price was typed. It then inserts the
 * item into the store and closes.
 */
package com.melretro.app.shoppinglist.custom;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.melretro.app.HostActivity;
import com.melretro.app.shoppinglist.model.ShoppingListItem;
import com.melretro.app.shoppinglist.price.PriceFormatter;
import com.melretro.app.utils.view.PlusMinusButton;

import de.lorbevik.business.android.aldi_us.R;

import java.math.BigDecimal;

import runtime.container.AppContainer;

/** A custom item: name, price and quantity with the live total; saving stores it on the list. */
public class ShoppingListAddCustomItemActivity extends HostActivity {
    PlusMinusButton plusMinusButton;
    NestedScrollView scrollView;
    View spaceBottom;
    TextView totalPriceSum;
    EditText txtName;
    EditText txtPrice;
    TextView txtQuantity;
    /**
     * Starts at 1, and the plus-minus handler keeps it at least 1.
     */
    private int quantity = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.shopping_list_add_custom_item_activity;
    }

    @Override
    public int getMenuResId() {
        return R.menu.shoppinglist_item;
    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_shoppinglist_add_product);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        plusMinusButton.setListener(delta -> {
            // A delta of -1 at quantity 1 leaves it at 1.
            quantity = Math.max(1, quantity + delta);
            showTotal();
        });
        txtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showTotal();
            }
        });
        // Shows the first total, zero while the price field is empty.
        showTotal();
    }

    private BigDecimal price() {
        try {
            // A comma counts as the decimal point, so 3,49 becomes 3.49. Blank or unparsable text
            // gives zero instead of an error; 1,234.5 becomes 1.234.5, which does not parse.
            return new BigDecimal(txtPrice.getText().toString().trim().replace(',', '.'));
        } catch (NumberFormatException empty) {
            return BigDecimal.ZERO;
        }
    }

    private String format(BigDecimal amount) {
        return PriceFormatter.format(this, AppContainer.component.marketConfig().getDefaultCurrency(), amount);
    }

    private void showTotal() {
        txtQuantity.setText(String.valueOf(quantity));
        // BigDecimal keeps the amount exact: 3.49 times 2 shows as 6.98.
        totalPriceSum.setText(format(price().multiply(BigDecimal.valueOf(quantity))));
    }

    @Override
    public boolean handleMenuItem(MenuItem item) {
        if (item.getItemId() != R.id.menu_item_shoppinglist_save) {
            return false;
        }
        String name = txtName.getText().toString().trim();
        // Without a name the field shows an error and nothing is saved; returning true marks the
        // selection handled and keeps the screen open.
        if (TextUtils.isEmpty(name)) {
            txtName.setError(getString(R.string.shoppinglist_name_missing));
            return true;
        }
        ShoppingListItem custom = new ShoppingListItem();
        custom.title = name;
        custom.quantity = quantity;
        // Tested on the raw text, so a price of only spaces still stores 0; an empty field leaves
        // the price fields unset.
        if (txtPrice.length() > 0) {
            custom.priceAsDouble = price().doubleValue();
            custom.formattedPrice = format(price());
        }
        // The insert runs on the main thread before the screen closes.
        AppContainer.component.shoppingListStore().insert(custom);
        trackAction(getString(R.string.tracking_action_add_to_shoppinglist), name);
        finish();
        return true;
    }
}
