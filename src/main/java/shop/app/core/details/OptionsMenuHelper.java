package shop.app.core.details;

import android.view.Menu;
import android.view.MenuItem;

import de.lorbevik.business.android.aldi_us.R;

/** The details menu: items stay disabled until a product is shown. */
public class OptionsMenuHelper {
    private final ProductDetailsPresenter presenter;
    public MenuItem shareItem;
    public MenuItem shoppingListItem;
    public MenuItem reminderItem;

    public OptionsMenuHelper(ProductDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public void prepare(Menu menu) {
        shareItem = menu.findItem(R.id.action_share);
        if (shareItem != null) {
            shareItem.setEnabled(presenter.getCurrentProduct() != null);
        }
    }

    /** Items this helper acts on itself; share is left to the screen. */
    public boolean handle(MenuItem item) {
        return false;
    }
}
