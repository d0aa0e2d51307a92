/*
 * Builds and binds product rows for the list and serves the per-product popup menu. Rows come from
 * one of two paths. createViewHolder plus bindViewHolder are driven by list items, while
 * bindProduct builds a holder over an existing layout from a Product. Both paths fill the image,
 * title, price, video and asterisk views and wire the menu button to the presenter's price info
 * through updatePriceVisibility. The constructor injects dependencies and registers with the
 * presenter, and release dismisses any open popup and destroys the presenter, so release belongs
 * at the end of the builder's use.
 */
package com.melretro.app.product.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.shared.core.di.AppComponent;
import com.melretro.app.data.model.Price;
import shop.app.core.product.model.Product;
import com.melretro.app.productlist.adapter.ListViewHolder;
import com.melretro.app.productlist.adapter.ProductClickListener;
import com.melretro.app.product.view.ReminderManager;
import com.melretro.app.reminder.ReminderState;
import com.melretro.app.product.view.ReminderTracker;
import com.melretro.app.utils.ActivityUtils;
import com.melretro.app.utils.AdapterLifecycle;
import com.melretro.app.utils.PopupMenus;
import com.melretro.app.utils.image.ImageLoader;

import de.lorbevik.business.android.aldi_us.R;

public class ProductListItemBuilder implements ListItemBuilder, ProductItemActions, AdapterLifecycle, ProductListLifecycle {

    private final Activity activity;
    @Inject
    ProductListPresenter presenter;
    @Inject
    ReminderManager reminderManager;
    @Inject
    ReminderTracker reminderTracker;
    /**
     * Nullable: a null value makes later binds hide the menu button, and row taps check it at tap
     * time.
     */
    ProductClickListener clickListener;
    @Inject
    ImageLoader imageLoader;
    private androidx.appcompat.view.menu.MenuPopupHelper popupMenu;

    public ProductListItemBuilder(Activity activity, ProductClickListener clickListener) {
        // Injection must run before register, since presenter is an injected field and is null
        // until then.
        AppComponent.instance().inject(this);
        this.activity = activity;
        this.clickListener = clickListener;
        presenter.register(this);
    }

    @Override
    public ListViewHolder createViewHolder(ViewGroup parent) {
        final View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_item, parent, false);
        return new ViewHolderProduct(rootView);
    }

    private void updatePriceVisibility(View button, View popupAnchor, Product data) {

        // A product with an empty or null code hides the tapped button; the presenter call below
        // still runs either way.
        if (TextUtils.isEmpty(data.getCode())) {
            button.setVisibility(View.INVISIBLE);
        }

        presenter.showPriceInfo(popupAnchor, data);
    }

    private void loadImage(ImageView imageView, String url) {
        // Placeholder and fallback use the same logo drawable, and CENTER_INSIDE fits the image
        // within the view without cropping.
        imageLoader.load(activity, imageView, new ImageLoader.ImageRequest(url)
                .setTransition(ImageLoader.ImageTransition.FADE_IN)
                .setPlaceholder(R.drawable.ic_aldi_logo_fallback_missing_product_image)
                .setFallback(R.drawable.ic_aldi_logo_fallback_missing_product_image)
                .setScaleType(ImageView.ScaleType.CENTER_INSIDE)
        );
    }

    private void bindMenuButton(ViewHolderProduct vh, Product item) {
        // The listener captures this holder and product, so rebinding the holder replaces it with
        // one for the new product.
        vh.btnMore.setOnClickListener(view -> {
            updatePriceVisibility(view, vh.popupAnchor, item);
        });
    }

    @SuppressLint("RestrictedApi")
    @Override public void showPopupMenu(View parent, Product data, ReminderState reminderState) {
        final androidx.appcompat.view.menu.MenuBuilder popupMenu =
                PopupMenus.createMenu(activity, R.menu.popup_productlist_item, new ProductMenuCallback(this, data));

        // Order matters: a reminder that is already set shows the delete title even if it is no
        // longer addable, and only an unset, non-addable reminder hides the item. Example:
        // set=true and addable=false gives the delete title.
        if (reminderState.isReminderSet()) {
            popupMenu.findItem(R.id.menu_item_add_reminder).setTitle(R.string.PRODUCT_DETAILS_DELETE_REMINDER);
        } else if (!reminderState.isReminderAddable()) {
            MenuItem item = popupMenu.findItem(R.id.menu_item_add_reminder);
            item.setVisible(false);
        } else {
            popupMenu.findItem(R.id.menu_item_add_reminder).setTitle(R.string.PRODUCT_DETAILS_ADD_REMINDER);
        }
        // Each call replaces the stored popup, so only the newest one is reachable by release.
        this.popupMenu = PopupMenus.createPopup(activity, popupMenu, parent);
        this.popupMenu.show();
    }

    public void bindProduct(ViewGroup itemView, Product item) {
        ViewGroup listItem = itemView.findViewById(R.id.list_item);
        // Every call makes a new holder over the list_item child of the given view rather than
        // reusing a recycled holder.
        final ViewHolderProduct vh = new ViewHolderProduct(listItem);

        // Only the first image URL is used; with a null or empty list no load happens and the
        // image view keeps whatever it showed.
        if (item.getImageUrls() != null && item.getImageUrls().size() > 0) {
            final String imageUrl = item.getImageUrls().get(0);
            loadImage(vh.imageView, imageUrl);
        }

        Price price = item.getPrice();
        // Without a price, all five price views get null text after an error log with the product
        // code.
        if (price == null) {
            timber.log.Timber.e("no price for product (%s)", item.getCode());

            ActivityUtils.setOptionalText(vh.priceOld, null, false);
            ActivityUtils.setOptionalText(vh.price, null, false);
            ActivityUtils.setOptionalText(vh.priceText, null, false);
            ActivityUtils.setOptionalText(vh.basePrice, null, false);
            ActivityUtils.setOptionalText(vh.quantity, null, false);
        } else {
            ActivityUtils.setOptionalText(vh.priceOld, price.getOldPrice(), true, true);
            ActivityUtils.setOptionalText(vh.price, price.getPriceValue(), false);
            ActivityUtils.setOptionalText(vh.priceText, price.getPriceText(), false);
            ActivityUtils.setOptionalText(vh.basePrice, price.getBasePrice(), true);
            ActivityUtils.setOptionalText(vh.quantity, price.getQuantity(), true);
        }

        vh.title.setText(item.getTitle());

        if (item.hasVideo()) {
            vh.showVideo.setVisibility(View.VISIBLE);
        } else {
            vh.showVideo.setVisibility(View.GONE);
        }

        if (item.isLimited(false)) {
            vh.asterisk.setVisibility(View.VISIBLE);
        } else {
            vh.asterisk.setVisibility(View.GONE);
        }

        // Unlike bindViewHolder, this path sets no tap listener on the row itself.
        if (this.clickListener != null) {
            bindMenuButton(vh, item);
        } else {
            vh.btnMore.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void bindViewHolder(ListViewHolder viewHolder, ListItem item, int position) {
        final ProductItem productItem = (ProductItem) item;
        final ViewHolderProduct vh = (ViewHolderProduct) viewHolder;

        final String imageUrl = productItem.getImageUrl();
        loadImage(vh.imageView, imageUrl);

        ActivityUtils.setOptionalText(vh.title, productItem.getTitle(), true);

        ActivityUtils.setOptionalText(vh.priceText, productItem.getPriceText(), false);
        ActivityUtils.setOptionalText(vh.price, productItem.getPrice(), false);
        ActivityUtils.setOptionalText(vh.priceOld, productItem.getOldPrice(), true, true);

        ActivityUtils.setOptionalText(vh.basePrice, productItem.getBasePrice(), true);
        ActivityUtils.setOptionalText(vh.quantity, productItem.getQuantity(), true);

        if (productItem.hasVideo()) {
            vh.showVideo.setVisibility(View.VISIBLE);
        } else {
            vh.showVideo.setVisibility(View.GONE);
        }

        if (productItem.hasAsterisk()) {
            vh.asterisk.setVisibility(View.VISIBLE);
        } else {
            vh.asterisk.setVisibility(View.GONE);
        }

        // clickListener is read at tap time, so clearClickListener silences taps on rows already
        // bound.
        vh.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onProductClicked(productItem.getCode(), productItem.getTitle());
            }
        });

        // The menu button is decided at bind time: it is hidden only when no listener exists then,
        // and INVISIBLE keeps its space so the row layout does not shift.
        if (this.clickListener != null) {
            // The menu button gets the wrapped Product from getProduct, while the rest of the row
            // uses ProductItem's own getters.
            bindMenuButton(vh, productItem.getProduct());
        } else {
            vh.btnMore.setVisibility(View.INVISIBLE);
        }
    }

    @Override public void release() {
        // Dismisses only the popup last stored by showPopupMenu; the presenter is destroyed either
        // way.
        if (popupMenu != null) PopupMenus.dismiss(popupMenu);
        presenter.destroy();
    }

    public void clearClickListener() {
        this.clickListener = null;
    }

    static class ViewHolderProduct extends ListViewHolder {
        @BindView(R.id.product_asterisk)
        TextView asterisk;

        @BindView(R.id.A2_product_image)
        ImageView imageView;

        @BindView(R.id.A2_product_title)
        TextView title;

        @BindView(R.id.product_price_text)
        TextView priceText;

        @BindView(R.id.product_price)
        TextView price;

        @BindView(R.id.A2_product_oldPrice)
        TextView priceOld;

        @BindView(R.id.A2_product_price_base)
        TextView basePrice;

        @BindView(R.id.A2_product_quantity)
        TextView quantity;

        @BindView(R.id.A2_product_menu)
        View btnMore;

        @BindView(R.id.A2_video_button)
        TextView showVideo;

        @BindView(R.id.popup_anchor)
        View popupAnchor;

        ViewHolderProduct(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
