/*
 * Builds an alert dialog titled with the product's title that lists two options: open the details
 * or add the product to the shopping list. Tapping either first dismisses the dialog. The dialog
 * then opens the details through the launcher, or adds the product off the main thread and shows a
 * toast with the outcome. The tracking category is stored in the shared state at construction.
 */
package base.shared.app.product;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import base.shared.app.cart.CartProvider;
import base.shared.app.navigation.ProductDetailsLauncher;
import base.shared.app.ui.FilterHelper;
import base.shared.app.ui.helper.SharedStateStore;
import de.lorbevik.business.android.aldi_us.R;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import shop.app.core.product.model.Product;

/** A product's options: open its details or put it on the shopping list. */
public class ProductOptionsDialog extends AlertDialog {

    public ProductOptionsDialog(Context context, CartProvider cartProvider, ProductDetailsLauncher launcher, Product product,
                                FilterHelper filterHelper, SharedStateStore sharedState, String trackingCategory) {
        super(context);
        // Stored at construction, before any option is chosen, so it is written even if the dialog
        // is never shown.
        sharedState.put("options.category", trackingCategory);
        setTitle(product.title);
        String[] options = {context.getString(R.string.tracking_action_show_product_details_label),
                context.getString(R.string.productlist_add_to_shoppinglist)};
        android.widget.ListView list = new android.widget.ListView(context);
        list.setAdapter(new android.widget.ArrayAdapter<>(context, android.R.layout.simple_list_item_1, options));
        list.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            // Details open only from an Activity context and only for products the filter shows;
            // otherwise the tap just closes the dialog.
            if (position == 0 && context instanceof Activity && filterHelper.isVisible(product)) {
                launcher.launch((Activity) context, product);
            } else if (position == 1) {
                // The add runs on io, and the success or failure toast shows on the main thread
                // using the dialog's context.
                cartProvider.add(product).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> Toast.makeText(context, R.string.PRODUCT_DETAILS_ADD_SHOPPINGLIST_SUCCESS,
                                Toast.LENGTH_SHORT).show(), e -> Toast.makeText(context,
                                R.string.PRODUCT_DETAILS_ADD_SHOPPINGLIST_FAILED, Toast.LENGTH_SHORT).show());
            }
        });
        setView(list);
    }
}
