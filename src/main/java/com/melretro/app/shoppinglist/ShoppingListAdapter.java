/*
 * Feeds a grouped shopping list into an expandable RecyclerView: each DisplayItem group becomes a
 * header or annotation row, and each ShoppingListItem in it becomes an item row whose price comes
 * from the item itself or from a Price map keyed by product id. Construction injects dependencies,
 * registers the adapter with a ListSubscriber and arranges the initial sections. placeItem moves
 * an item between a done section and its original section, and refreshSections then brings each
 * section's expand state in line with the SectionExpansionProvider. Listeners and the provider are
 * set by package callers, and release dismisses any open popup and unsubscribes.
 */
package com.melretro.app.shoppinglist;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuPopupHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.thoughtbot.expandablerecyclerview.MultiTypeExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableListPosition;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import app.shared.core.di.AppComponent;
import com.melretro.app.data.model.Price;
import shop.app.core.product.model.Product;
import com.melretro.app.shoppinglist.model.ShoppingListItem;
import com.melretro.app.shoppinglist.model.ShoppingListSection;
import com.melretro.app.utils.AdapterLifecycle;
import com.melretro.app.utils.PopupMenus;

import de.lorbevik.business.android.aldi_us.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sectioned list adapter: section headers and annotations use header holders, shopping items use
 * item holders. Section data lives in expandableList.groups, which is replaced wholesale by onSectionsLoaded and
 * mutated in place by add, move and remove.
 */
public class ShoppingListAdapter extends MultiTypeExpandableRecyclerViewAdapter<GroupViewHolder, ShoppingListAdapter.ShoppingListItemViewHolder> implements ListCallbacks, AdapterLifecycle {

    private final Activity activity;

    private final LayoutInflater inflater;

    private DoneClickListener doneListener;

    private MoreClickListener moreListener;

    ItemActionListener itemListener;

    private AnnotationClickListener annotationListener;

    /**
     * True when sectionManager finds product data in the price map; it picks how sections are
     * arranged and is passed to every updateSection call.
     */
    private boolean hasCachedItems;

    /**
     * Prices keyed by product id; may be null, in which case product items are bound without a
     * price.
     */
    private Map<String, Price> items;

    /**
     * Source of each section's stored expanded state, keyed by section title; read by
     * refreshSections.
     */
    private SectionExpansionProvider expansionProvider;

    /**
     * imageLoader, subscriber and sectionManager are not assigned in this class; AppComponent
     * injection must fill them before the constructor uses them.
     */
    com.melretro.app.utils.image.ImageLoader imageLoader;

    ListSubscriber subscriber;

    ItemMapper sectionManager;

    /**
     * Holds only the most recently shown item menu, so release can dismiss it.
     */
    private MenuPopupHelper popupMenu;

    ShoppingListAdapter(final Activity activity, final SectionExpansionProvider expansionProvider,
            final Map<String, Price> items, final List<DisplayItem> sections) {
        super(sections);
        this.activity = activity;
        this.expansionProvider = expansionProvider;

        // Injection has to come before register and setItems, which read the injected subscriber
        // and sectionManager.
        AppComponent.getInstance().inject(this);

        subscriber.register(this);
        setItems(items, sections);

        inflater = LayoutInflater.from(activity);
    }

    /**
     * Every price text is set with the selected flag so the helper can style it by done state; a
     * non-empty former price also gets a strike-through, OR-ed in so the view's other paint flags
     * stay set.
     */
    private void bindPrices(final ShoppingListItemViewHolder holder, final Price price, boolean isSelected) {
        com.melretro.app.utils.ActivityUtils.setText(holder.txtPriceText, price.getPriceText(), isSelected);
        com.melretro.app.utils.ActivityUtils.setText(holder.txtBasePrice, price.getBasePrice(), isSelected);
        com.melretro.app.utils.ActivityUtils.setText(holder.txtFormerPrice, price.getFormerPrice(), isSelected);
        com.melretro.app.utils.ActivityUtils.setText(holder.txtPrice, price.getPrice(), isSelected);

        if (!TextUtils.isEmpty(price.getFormerPrice())) {
            holder.txtFormerPrice.setPaintFlags(holder.txtFormerPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    private void bindAsteriskVisibility(final Price price, final ShoppingListItemViewHolder holder, boolean isSelected) {
        // hasAsterisk returns a boxed Boolean; the null check keeps unboxing from throwing, so
        // null counts as no asterisk.
        if (price.hasAsterisk() != null && price.hasAsterisk()) {
            holder.productAsterisk.setVisibility(View.VISIBLE);
            holder.productAsterisk.setSelected(isSelected);
        }
        else {
            holder.productAsterisk.setVisibility(View.GONE);
        }
    }

    private void bindSeparator(final ShoppingListItemViewHolder holder, final Price price, final ShoppingListItem item) {
        // The separator shows only when there is a non-empty amount and the item's market is not
        // the one named by marketid_hungary; its selected state follows done.
        if (!TextUtils.isEmpty(price.getAmount()) && !item.isMarket(activity.getString(R.string.marketid_hungary))) {
            holder.separatorAmount.setVisibility(View.VISIBLE);
            holder.separatorAmount.setSelected(item.isDone());
        }
        else {
            holder.separatorAmount.setVisibility(View.GONE);
        }
    }

    /**
     * Every view of the row is rebound on each call, because a recycled holder still carries the
     * previous item's state.
     */
    private void bindItemViews(final ShoppingListItemViewHolder holder, final ShoppingListItem item) {
        bindTitleAndQuantity(item, holder);
        bindProductInfo(item, holder);
        bindClickListeners(item, holder);

        holder.btnMore.setSelected(item.isDone());
        holder.chkDone.setSelected(item.isDone());

        bindThumbnail(item, holder);
        bindThumbnailAlpha(item, holder);
        bindGroupHeader(item, holder);
    }

    private void bindAmount(final ShoppingListItemViewHolder holder, final ShoppingListItem item, final Price price) {
        com.melretro.app.utils.ActivityUtils.setText(holder.productAmount, String.valueOf(price.getAmount()), item.isDone());
    }

    /**
     * Done items show a header naming where they came from: custom items get the fixed custom
     * title, and product items use the product's section title, falling back to its group name
     * when that is empty. Rows that are not done hide the header.
     */
    private void bindGroupHeader(final ShoppingListItem item, final ShoppingListItemViewHolder holder) {
        if (item.isDone()) {
            String sectionTitle = null;
            if (item.isCustom()) {
                sectionTitle = activity.getString(R.string.SHOPPINGLIST_SECTION_CUSTOM_TITLE);
                holder.txtGroupHeader.setText(sectionTitle);
            }
            else {
                sectionTitle = item.getProduct().getSectionTitle();
                if (TextUtils.isEmpty(sectionTitle)) {
                    sectionTitle = item.getProduct().getGroupName();
                }
                holder.txtGroupHeader.setText(sectionTitle);
            }
            holder.txtGroupHeader.setVisibility(View.VISIBLE);
        }
        else {
            holder.txtGroupHeader.setVisibility(View.GONE);
        }
    }

    /**
     * The done and more click handlers read these fields at click time and skip a null listener,
     * so these setters may run after rows are bound.
     */
    void setDoneListener(final DoneClickListener listener) {
        doneListener = listener;
    }

    void setMoreListener(final MoreClickListener listener) {
        moreListener = listener;
    }

    void setItemListener(final ItemActionListener listener) {
        itemListener = listener;
    }

    void setAnnotationListener(final AnnotationClickListener listener) {
        annotationListener = listener;
    }

    void setExpansionProvider(final SectionExpansionProvider provider) {
        expansionProvider = provider;
    }

    /**
     * Removes the item from the section; only when that empties the section is the section dropped
     * from groups and the whole list redrawn. A section that still has items is left for the
     * caller to refresh.
     */
    private void removeFromSection(final ShoppingListItem item, final DisplayItem section) {
        section.getItems().remove(item);
        if (section.getItems().isEmpty()) {
            expandableList.groups.remove(section);
            notifyDataSetChanged();
            refreshSections();
        }
    }

    /**
     * sectionManager edits the groups in place with the help of the price map; the list is then
     * redrawn and expand states reapplied.
     */
    void removeItem(final ShoppingListItem item) {
        sectionManager.removeItem(expandableList.groups, item, items);
        notifyDataSetChanged();
        refreshSections();
    }

    /**
     * With product data the sections are arranged fully; without it, only a non-empty section list
     * is arranged without products, and an empty one is left as is. In every case the subscriber
     * then watches the current groups.
     */
    private void setItems(final Map<String, Price> items, final List<DisplayItem> sections) {
        this.items = items;
        hasCachedItems = sectionManager.hasProductData(items);

        if (hasCachedItems) {
            sectionManager.arrangeSections(sections);
        }
        else if (!sections.isEmpty()) {
            sectionManager.arrangeSectionsWithoutProducts(sections);
        }
        subscriber.subscribe(expandableList.groups);
    }

    @Override
    public void release() {
        // A null popupMenu means no item menu has been shown yet.
        if (popupMenu != null) {
            PopupMenus.dismiss(popupMenu);
        }
        subscriber.unsubscribe();
    }

    /**
     * Toggles an item between the done section and where it belongs, and ignores items found in no
     * section. Example: an item under a product group is removed there and added to the existing
     * done section, or to a new done section with time 0 if none exists. An item under done goes
     * to findOriginalSection's match, or else to a new section: the custom title when it has no
     * product, its group name with 0 when there is no group date, or its group name with that
     * date's time.
     */
    void placeItem(final ShoppingListItem item) {
        DisplayItem sourceSection = sectionManager.findSectionContaining(item, expandableList.groups);
        if (sourceSection == null) {
            return;
        }

        removeFromSection(item, sourceSection);

        DisplayItem targetSection;
        if (!isDoneSection(sourceSection)) {
            targetSection = findDoneSection();
            if (targetSection == null) {
                targetSection = new DisplayItem(
                        new ShoppingListSection(activity.getString(R.string.SHOPPINGLIST_SECTION_DONE_TITLE), 0, new ArrayList<>()), false);
            }
        }
        else {
            final DisplayItem newSection = sectionManager.findOriginalSection(item, expandableList.groups);
            if (newSection == null) {
                final Product itemProduct = item.getProduct();
                if (itemProduct == null) {
                    targetSection = new DisplayItem(
                            new ShoppingListSection(activity.getString(R.string.SHOPPINGLIST_SECTION_CUSTOM_TITLE), 0, new ArrayList<>()), false);
                }
                else if (itemProduct.getGroupDate() == null) {
                    targetSection = new DisplayItem(new ShoppingListSection(itemProduct.getGroupName(), 0, new ArrayList<>()), false);
                }
                else {
                    targetSection = new DisplayItem(
                            new ShoppingListSection(itemProduct.getGroupName(), itemProduct.getGroupDate().getTime(), new ArrayList<>()), false);
                }
            }
            else {
                targetSection = newSection;
            }
        }

        // The item is reset to position 0 and appended; a newly built target section is not put
        // into groups here but is handed with the groups to subscriber.updateSection.
        item.setPosition(0);
        targetSection.getItems().add(item);
        subscriber.updateSection(targetSection, expandableList.groups, hasCachedItems);
    }

    private DisplayItem findDoneSection() {
        // The raw double cast lets the wildcard-typed groups list be walked as DisplayItems; the
        // first section with the done title wins.
        for (final DisplayItem section : (List<DisplayItem>) (List) expandableList.groups) {
            if (isDoneSection(section)) {
                return section;
            }
        }

        return null;
    }

    private boolean isDoneSection(final DisplayItem section) {
        // Done sections are recognised by title alone, against the localized done string, so any
        // section with exactly that title counts as done.
        return section.getTitle().equals(activity.getString(R.string.SHOPPINGLIST_SECTION_DONE_TITLE));
    }

    @Override
    public ShoppingListItemViewHolder onCreateChildViewHolder(final ViewGroup parent, final int viewType) {
        return new ShoppingListItemViewHolder(inflater.inflate(R.layout.shopping_list_item, parent, false));
    }

    @Override
    public GroupViewHolder onCreateGroupViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // View type 3 is a section header and 4 an annotation; any other type also yields an
        // annotation holder. isGroup and getGroupViewType must use the same two values.
        switch (viewType) {
            case 3:
                return new ShoppingListHeaderViewHolder(inflater.inflate(R.layout.shopping_list_header_item, parent, false));
            case 4:
            default:
                return new AnnotationViewHolder(inflater.inflate(R.layout.annotation_item, parent, false));
        }
    }

    @Override
    public boolean isGroup(final int viewType) {
        return viewType == 4 || viewType == 3;
    }

    @Override
    public int getGroupViewType(final int section, final ExpandableGroup listSection) {
        final DisplayItem item = (DisplayItem) listSection;
        if (item.isAnnotation()) {
            return 4;
        }
        else {
            return 3;
        }
    }

    @Override
    public void onBindGroupViewHolder(final GroupViewHolder holder, final int section, final ExpandableGroup listSection) {
        // Any type other than the header type is bound as an annotation, whose click goes to
        // annotationListener.
        final int type = getItemViewType(section);
        if (type != 3) {
            final AnnotationViewHolder annotationViewHolder = (AnnotationViewHolder) holder;
            annotationViewHolder.annotation.setOnClickListener((v) -> annotationListener.onAnnotationClick());
        }
        else {
            final ShoppingListHeaderViewHolder headerHolder = (ShoppingListHeaderViewHolder) holder;

            headerHolder.title.setText(listSection.getTitle());

            // arrows follow the section's current expansion state
            if (isGroupExpanded(listSection)) {
                headerHolder.expand();
            }
            else if (!isGroupExpanded(listSection)) {
                headerHolder.collapse();
            }
        }
    }

    @Override
    public void onBindChildViewHolder(final ShoppingListItemViewHolder holder, final int section, final ExpandableGroup listSection, final int item) {
        // The child index selects the ShoppingListItem within the section's items.
        bindItemViews(holder, (ShoppingListItem) listSection.getItems().get(item));
    }

    boolean isListEmpty() {
        return expandableList.groups.isEmpty();
    }

    /**
     * Turns an index into groups into the flattened adapter index that toggleGroup expects, which
     * also counts the child rows of expanded sections above it.
     */
    private int toAdapterPosition(final int sectionPosition) {
        return expandableList.getFlattenedGroupIndex(ExpandableListPosition.obtain(2, sectionPosition, -1, -1));
    }

    /**
     * Stored state defaults to expanded for ordinary sections and collapsed for the done section.
     * Example: a done section with no stored state should be collapsed, so if it is currently
     * expanded it is toggled once. Run this after groups change and notifyDataSetChanged, because
     * positions are taken from the current groups.
     */
    void refreshSections() {
        // toggles every non-empty section whose stored expansion state differs from its current one
        for (final DisplayItem item : (List<DisplayItem>) (List) expandableList.groups) {
            if (expansionProvider.isExpanded(item.getTitle(), !isDoneSection(item)) != isGroupExpanded(item) && !item.getItems().isEmpty()) {
                toggleGroup(toAdapterPosition(expandableList.groups.indexOf(item)));
            }
        }
    }

    private void bindThumbnail(final ShoppingListItem item, final ShoppingListItemViewHolder holder) {
        // Without a thumbnail the container is hidden; otherwise the URL comes from the product,
        // or is null when there is none, and is loaded with a fade-in, the missing-product
        // drawable as placeholder and fallback, and center-inside scaling.
        if (!item.hasThumbnail()) {
            holder.thumbnailContainer.setVisibility(View.GONE);
        }
        else {
            holder.thumbnailContainer.setVisibility(View.VISIBLE);
            final String imageUrl = item.getProduct() != null ? item.getProduct().getImageUrl() : null;
            final com.melretro.app.utils.image.ImageLoader.ImageRequest request =
                    new com.melretro.app.utils.image.ImageLoader.ImageRequest(imageUrl);
            request.setTransition(com.melretro.app.utils.image.ImageLoader.ImageTransition.FADE_IN);
            request.setPlaceholder(R.drawable.ic_aldi_logo_fallback_missing_product_image);
            request.setFallback(R.drawable.ic_aldi_logo_fallback_missing_product_image);
            request.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageLoader.load(activity, holder.thumbnail, request);
        }
    }

    private void bindThumbnailAlpha(final ShoppingListItem item, final ShoppingListItemViewHolder holder) {
        // Done items dim their thumbnail to 40% opacity; others are reset to full, which undoes
        // the dimming on recycled rows.
        holder.thumbnail.setAlpha(item.isDone() ? 0.4f : 1f);
    }

    /**
     * Items without a product id carry their own price; otherwise the price is looked up by
     * product id in the shared map. With no price found, the price views are cleared.
     */
    private void bindProductInfo(final ShoppingListItem item, final ShoppingListItemViewHolder holder) {
        Price price = null;
        if (TextUtils.isEmpty(item.getProductId())) {
            price = item.getPrice();
        }
        else if (items != null) {
            price = items.get(item.getProductId());
        }

        if (price != null) {
            bindAmount(holder, item, price);
            bindPrices(holder, price, item.isDone());
            bindAsteriskVisibility(price, holder, item.isDone());
            bindSeparator(holder, price, item);
        }
        else {
            // Clearing every price view keeps a recycled holder from showing the previous item's
            // prices.
            holder.productAmount.setText("");
            holder.txtPriceText.setText("");
            holder.txtBasePrice.setText("");
            holder.txtFormerPrice.setText("");
            holder.txtPrice.setText("");
            holder.productAsterisk.setVisibility(View.GONE);
            holder.separatorAmount.setVisibility(View.GONE);
        }
    }

    private void bindTitleAndQuantity(final ShoppingListItem item, final ShoppingListItemViewHolder holder) {
        // Title styling follows done state; quantity is always passed false, so it never gets done
        // styling.
        com.melretro.app.utils.ActivityUtils.setText(holder.txtTitle, item.getTitle(), item.isDone(), true);
        com.melretro.app.utils.ActivityUtils.setText(holder.txtQuantity, String.valueOf(item.getQuantity()), false);
    }

    private void showItemMenu(final ShoppingListItemViewHolder holder, final ShoppingListItem item) {
        final int menuRes;
        // Items without a product id get the menu for items without a product; the popup is
        // anchored to productInfoAnchor and its choices go to a MoreMenuListener for this adapter
        // and item.
        if (TextUtils.isEmpty(item.getProductId())) {
            menuRes = R.menu.popup_shoppinglist_item_without_product;
        }
        else {
            menuRes = R.menu.popup_shoppinglist_item_with_product;
        }

        popupMenu = PopupMenus.show(activity, menuRes, holder.productInfoAnchor, new MoreMenuListener(this, item));
    }

    @Override
    public void onLoadingStarted() {}

    @Override
    public void onSectionsLoaded(final List<? extends ExpandableGroup> newSections) {
        // Notify before refreshSections so toggleGroup works on positions from the new groups.
        expandableList.groups = newSections;
        notifyDataSetChanged();
        refreshSections();
    }

    @Override
    public void onDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * Handlers are reattached on every bind, so each closure captures the item the holder shows
     * now. Tapping product info opens the item menu; the more button and done checkbox forward to
     * their listeners when set.
     */
    private void bindClickListeners(ShoppingListItem item, ShoppingListItemViewHolder holder) {
        holder.productInfoContainer.setOnClickListener((v) -> {
            showItemMenu(holder, item);
        });

        holder.btnMore.setOnClickListener((v) -> {
            if (moreListener != null) {
                moreListener.onMoreClick(item);
            }
        });

        holder.chkDoneContainer.setOnClickListener((v) -> {
            if (doneListener != null) {
                doneListener.onDoneClick(item);
            }
        });
    }

    /**
     * ButterKnife.bind fills the annotated fields from the row, so each id must exist in the
     * shopping_list_item layout.
     */
    static class ShoppingListItemViewHolder extends ChildViewHolder {

        @BindView(R.id.thumbnail_container)
        View thumbnailContainer;

        @BindView(R.id.thumbnail)
        ImageView thumbnail;

        @BindView(R.id.txt_group_header)
        TextView txtGroupHeader;

        @BindView(R.id.product_info_container)
        LinearLayout productInfoContainer;

        @BindView(R.id.img_item_done_container)
        ViewGroup chkDoneContainer;

        @BindView(R.id.product_asterisk)
        TextView productAsterisk;

        @BindView(R.id.product_info_anchor)
        View productInfoAnchor;

        @BindView(R.id.txt_title)
        TextView txtTitle;

        @BindView(R.id.txt_quantity)
        TextView txtQuantity;

        @BindView(R.id.old_price)
        TextView txtFormerPrice;

        @BindView(R.id.base_price)
        TextView txtBasePrice;

        @BindView(R.id.product_price)
        TextView txtPrice;

        @BindView(R.id.product_price_text)
        TextView txtPriceText;

        @BindView(R.id.separator_amount)
        View separatorAmount;

        @BindView(R.id.product_amount)
        TextView productAmount;

        @BindView(R.id.img_item_done)
        ImageView chkDone;

        @BindView(R.id.C1_product_info)
        ImageView btnMore;

        ShoppingListItemViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * expand and collapse keep exactly one of the two arrows visible.
     */
    static class ShoppingListHeaderViewHolder extends GroupViewHolder {

        @BindView(R.id.txt_section_header)
        TextView title;

        @BindView(R.id.section_arrow_collapsed)
        ImageView arrowCollapsed;

        @BindView(R.id.section_arrow_expanded)
        ImageView arrowExpanded;

        ShoppingListHeaderViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void collapse() {
            arrowExpanded.setVisibility(View.GONE);
            arrowCollapsed.setVisibility(View.VISIBLE);
        }

        @Override
        public void expand() {
            arrowExpanded.setVisibility(View.VISIBLE);
            arrowCollapsed.setVisibility(View.GONE);
        }
    }

    static class AnnotationViewHolder extends GroupViewHolder {

        @BindView(R.id.txt_annotation)
        TextView annotation;

        AnnotationViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    interface DoneClickListener {

        void onDoneClick(ShoppingListItem item);
    }

    interface MoreClickListener {

        void onMoreClick(ShoppingListItem item);
    }

    /**
     * Callbacks for item removal and addition, kept in the package-visible itemListener field.
     */
    interface ItemActionListener {

        void onItemRemoved(ShoppingListItem item);

        void onItemAdded(ShoppingListItem item);
    }

    interface AnnotationClickListener {

        void onAnnotationClick();
    }

    /**
     * refreshSections passes true as defaultValue for ordinary sections and false for the done
     * section.
     */
    interface SectionExpansionProvider {

        boolean isExpanded(String sectionTitle, boolean defaultValue);
    }
}
