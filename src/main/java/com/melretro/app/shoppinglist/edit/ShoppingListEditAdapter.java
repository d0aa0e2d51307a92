/*
 * Drives the edit screen of a shopping list as an expandable list of sections, each a header row
 * with a select-all checkbox and child rows for its items. Binding flows from the onBind methods
 * into the bind helpers, which take each item's price from productsByCode or from the item itself.
 * Selection lives in selectedItems as section/index entries, with index -1 marking a whole
 * section; setItemSelected keeps section entries in step with their items, and moveItem and
 * toggleSelectAll go through it while deleteSelected resets it. Change callbacks from the injected
 * list manager redraw the whole list.
 */
package com.melretro.app.shoppinglist.edit;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableListPosition;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

import app.shared.core.di.AppComponent;
import com.melretro.app.HostActivity;
import com.melretro.app.InsetsHelper;
import com.melretro.app.data.model.Price;
import com.melretro.app.shoppinglist.DisplayItem;
import com.melretro.app.shoppinglist.ListCallbacks;
import com.melretro.app.shoppinglist.ListSubscriber;
import com.melretro.app.shoppinglist.SectionManager;
import com.melretro.app.shoppinglist.model.ShoppingListItem;
import com.melretro.app.utils.ActivityUtils;
import com.melretro.app.utils.AdapterLifecycle;
import com.melretro.app.utils.image.ImageLoader;

import de.lorbevik.business.android.aldi_us.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShoppingListEditAdapter extends ExpandableRecyclerViewAdapter<ShoppingListEditAdapter.ShoppingListEditHeaderViewHolder,
        ShoppingListEditAdapter.ShoppingListItemEditViewHolder> implements ListCallbacks, AdapterLifecycle {

    /**
     * Injected through AppComponent in the constructor; nothing else in this class sets these
     * three, so injection has to happen before any of them is used.
     */
    ImageLoader imageLoader;
    ListSubscriber listManager;
    SectionManager listUtils;

    private SectionExpansion sectionExpansion;
    private final HostActivity context;
    private final InsetsHelper thumbnailHelper;

    /**
     * Entries with item index -1 stand for a whole section. The list passed in is kept as is, so
     * the caller sees every change made here until deleteSelected replaces it.
     */
    private List<SelectedItem> selectedItems;
    /**
     * Price data keyed by product code, consulted only for items that carry a non-empty product
     * code.
     */
    private Map<String, Price> productsByCode;

    private SelectionListener selectionListener;

    ShoppingListEditAdapter(HostActivity context, SectionExpansion sectionExpansion,
                            List<DisplayItem> sections, Map<String, Price> productsWithPriceInfo,
                            List<SelectedItem> selectedItems, InsetsHelper thumbnailLoadNowOrOnNextLayout) {
        super(sections);
        // Injection must come before the listener registration and setProducts below, which both
        // call into the injected list manager.
        AppComponent.getInstance().inject(this);

        this.context = context;
        this.sectionExpansion = sectionExpansion;

        listManager.addListener(this);

        if (selectedItems == null) {
            this.selectedItems = new ArrayList<>();
        } else {
            this.selectedItems = selectedItems;
        }

        thumbnailHelper = thumbnailLoadNowOrOnNextLayout;
        setProducts(productsWithPriceInfo);
    }

    @Override
    public void onListChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindGroupViewHolder(ShoppingListEditHeaderViewHolder holder, int groupPosition, final ExpandableGroup group) {
        // The header's position in the flattened list is turned back into its section index, which
        // is the key for the section's selection entry.
        final int sectionIndex = this.expandableList.getUnflattenedPosition(groupPosition).groupPos;

        holder.title.setText(group.getTitle());

        // Exactly one of the two arrows ends up visible, matching the group's current expansion.
        if (isGroupExpanded(group)) {
            holder.expand();
        } else if (!isGroupExpanded(group)) {
            holder.collapse();
        }

        // check or uncheck the checkbox
        holder.groupCheckBox.setOnCheckedChangeListener(null);
        boolean groupSelected = isSelected(sectionIndex, -1);
        // The listener was removed just above, so restoring the state of a recycled view here does
        // not fire a selection change.
        holder.groupCheckBox.setChecked(groupSelected);
        holder.groupCheckBox.setOnCheckedChangeListener((view, isChecked) -> {
            // selection of the group mean that all items of the group are selected
            setItemSelected(sectionIndex, -1, null, isChecked);

            // The header entry is set before the items. While items are added one by one, each
            // item's recheck of the section drops the header entry again, until the last item
            // makes the section complete and it ends selected. When deselecting, the header is
            // removed first and the items' rechecks then return early.
            for (int i = 0; i < group.getItemCount(); i++) {
                // check all the group items
                setItemSelected(sectionIndex, i, (ShoppingListItem) ((DisplayItem) group).getItems().get(i), isChecked);
            }
            if (selectionListener != null) {
                selectionListener.onSelectionChanged();
            }
        });

        // Item index -1 gives the flat index of the header row for the thumbnail helper.
        int productIndex = listUtils.getFlatIndex(expandableList, sectionIndex, -1);
        thumbnailHelper.apply(productIndex, holder.itemView, true);
    }

    @Override
    public void onBindChildViewHolder(ShoppingListItemEditViewHolder holder, int displayPosition,
                           final ExpandableGroup group, final int indexInGroup) {
        // A child finds its section by looking its group up in the group list, not from
        // displayPosition.
        final int sectionIndex = this.expandableList.groups.indexOf(group);
        final ShoppingListItem item = (ShoppingListItem) group.getItems().get(indexInGroup);
        bindProduct(holder, item);

        holder.chkChecked.setOnCheckedChangeListener(null);
        holder.chkChecked.setChecked(isSelected(sectionIndex, indexInGroup));
        holder.chkChecked.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Nothing is selected until a selection listener is set. A tap is also ignored when
            // its captured section index is no longer within the current groups.
            if (selectionListener == null || sectionIndex >= ShoppingListEditAdapter.this.expandableList.groups.size()) {
                return;
            }

            // The new state comes from the stored selection, not from isChecked, so this simply
            // toggles the entry for this position.
            setItemSelected(sectionIndex, indexInGroup, item, !isSelected(sectionIndex, indexInGroup));
            selectionListener.onSelectionChanged();
        });
        holder.itemView.setOnClickListener((view) -> {
            // Tapping anywhere on the row flips the checkbox, which then goes through the listener
            // above.
            holder.chkChecked.setChecked(!holder.chkChecked.isChecked());
        });

        int productIndex = this.listUtils.getFlatIndex(this.expandableList, sectionIndex, indexInGroup);
        this.thumbnailHelper.apply(productIndex, holder.itemView, true);
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    void setSectionExpansion(SectionExpansion sectionExpansion) {
        this.sectionExpansion = sectionExpansion;
    }

    @Override
    public ShoppingListItemEditViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ShoppingListItemEditViewHolder(inflater.inflate(R.layout.shopping_list_edit_item, parent, false));
    }

    @Override
    public ShoppingListEditHeaderViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ShoppingListEditHeaderViewHolder(inflater.inflate(R.layout.shopping_list_edit_header_item, parent, false));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The thumbnail helper lets go of the view before it is reused for another position.
        thumbnailHelper.release(holder.itemView);
        super.onViewRecycled(holder);
    }

    /**
     * Turns two flat adapter positions into section and child indexes. The item moves only when
     * both lie in the same section and the target is an item row, not a header with child index
     * -1. Selection is shifted before the list manager moves the item, so each state follows its
     * item.
     */
    void moveItem(int fromPosition, int toPosition) {

        int fromSection = expandableList.getUnflattenedPosition(fromPosition).groupPos;
        int toSection = expandableList.getUnflattenedPosition(toPosition).groupPos;
        int fromIndex = expandableList.getUnflattenedPosition(fromPosition).childPos;
        int toIndex = expandableList.getUnflattenedPosition(toPosition).childPos;

        if (fromSection == toSection && toIndex >= 0) { // only moving within same section
            boolean expandingUpward = fromIndex > toIndex;
            DisplayItem section = (DisplayItem) expandableList.groups.get(fromSection);
            selectRange(fromSection, fromIndex, toIndex, expandingUpward);
            listManager.moveItem(section, fromIndex, toIndex);
        }
    }

    // Shifts the selection of the items between "from" and "to" along with the moved item,
    // so that every item keeps its own selection state after the move.
    private void selectRange(int sectionIndex, int from, int to, boolean expandingUp) {
        // The moved item and its state are captured first, because the range loop below always
        // overwrites the entry at from.
        ShoppingListItem moving = (ShoppingListItem) ((DisplayItem) expandableList.groups.get(sectionIndex)).getItems().get(from);
        boolean startSelected = isSelected(sectionIndex, from);
        // 1 or -1
        int moveDirection = expandingUp ? 1 : -1;
        // sub list start & end
        int lower;
        int upper;
        // upper holds the smaller index and lower the larger, spanning the items the moved one
        // passes. For a move from 5 up to 2 the range is 2 to 4; for a move from 2 down to 5 it is
        // 3 to 5.
        if (expandingUp) {
            // moving up
            lower = from - 1;
            upper = to;
        } else {
            // moving down
            lower = to;
            upper = from + 1;
        }


        // All states in the range are read before any is written, because each write lands on a
        // neighbour that has yet to be read.
        List<Boolean> selectedBefore = new ArrayList<>();
        for (int i = upper; i <= lower; i++) {
            selectedBefore.add(isSelected(sectionIndex, i));
        }

        // changing range
        for (int i = upper; i <= lower; i++) {
            // Each state moves one step with its item. Moving up, the states at 2, 3 and 4 go to
            // 3, 4 and 5; moving down, those at 3, 4 and 5 go to 2, 3 and 4.
            setItemSelected(sectionIndex, i + moveDirection,
                    (ShoppingListItem) ((DisplayItem) this.expandableList.groups.get(sectionIndex)).getItems().get(i),
                    selectedBefore.get(i - upper));
        }

        // The moved item's original state is placed at its new index last, over whatever the range
        // loop left there.
        setItemSelected(sectionIndex, to, moving, startSelected);
        notifyDataSetChanged();
    }

    private void setItemSelected(int sectionIndex, int indexInSection, ShoppingListItem item, boolean selected) {
        ExpandableGroup group = (DisplayItem) this.expandableList.groups.get(sectionIndex);
        SelectedItem itemSelection = new SelectedItem(sectionIndex, indexInSection, item);

        // Adding an entry that is already there refreshes its item and returns early; removing one
        // that is not returns early. This also ends the recursion from the header update below.
        if (selected && !isSelected(sectionIndex, indexInSection)) {
            this.selectedItems.add(itemSelection);
        } else if (selected) {
            this.selectedItems.set(this.selectedItems.indexOf(itemSelection), itemSelection);
            return;
        } else if (!isSelected(sectionIndex, indexInSection)) {
            return;
        } else {
            this.selectedItems.remove(itemSelection);
        }

        // Only item changes re-derive the section entry. A section change (index -1) stops here,
        // which limits the recursion to one level.
        if (indexInSection >= 0) {
            // the section is selected exactly when all of its items are selected
            int count = 0;
            // Example: if 2 of a section's 3 items are selected, the count is 2 and the section
            // entry is removed; selecting the third makes it 3 and adds the entry.
            for (int i = 0; i < group.getItemCount(); i++) {
                if (isSelected(sectionIndex, i)) {
                    count++;
                }
            }
            setItemSelected(sectionIndex, -1, null, count == group.getItemCount());
        }
        notifyDataSetChanged();

    }

    private void bindPrices(ShoppingListItemEditViewHolder holder, Price info, boolean isSelected) {
        ActivityUtils.bindText(holder.txtPriceText, info.getPriceText(), isSelected);
        ActivityUtils.bindText(holder.txtFormerPrice, info.getFormerPrice(), isSelected, true);
        ActivityUtils.bindText(holder.txtPrice, info.getPrice(), isSelected);
        ActivityUtils.bindText(holder.txtBasePrice, info.getBasePrice(), isSelected);
    }

    private void bindSeparator(ShoppingListItemEditViewHolder holder, Price info, ShoppingListItem item) {
        // The separator shows only when there is an amount and the item is not in the market
        // identified by the marketid_hungary string, and it takes the item's done state as its
        // selected state.
        if (TextUtils.isEmpty(info.getAmount()) || item.isInMarket(context.getString(R.string.marketid_hungary))) {
            holder.separatorAmount.setVisibility(View.GONE);
        } else {
            holder.separatorAmount.setVisibility(View.VISIBLE);
            holder.separatorAmount.setSelected(item.isDone());
        }
    }

    private void bindAsterisk(Price info, ShoppingListItemEditViewHolder holder, boolean isSelected) {
        // A null flag counts as false, so the asterisk is hidden unless the price explicitly asks
        // for it.
        if (info.getShowAsterisk() == null || !info.getShowAsterisk()) {
            holder.productAsterisk.setVisibility(View.GONE);
        } else {
            holder.productAsterisk.setVisibility(View.VISIBLE);
            holder.productAsterisk.setSelected(isSelected);
        }
    }

    private void bindProduct(ShoppingListItemEditViewHolder holder, ShoppingListItem item) {
        bindTitleAndQuantity(item, holder);
        bindItem(item, holder);

        // Items without an image hide the whole thumbnail container rather than showing a
        // placeholder.
        if (!item.hasImage()) {
            holder.thumbnailContainer.setVisibility(View.GONE);
        } else {
            holder.thumbnailContainer.setVisibility(View.VISIBLE);

            // An item with no product yields a null URL, and the request still goes out with the
            // placeholder and fallback drawables set.
            String imageUrl = item.getProduct() != null ? item.getProduct().getImageUrl() : null;

            ImageLoader.ImageRequest request = new ImageLoader.ImageRequest(imageUrl);
            request.setTransition(ImageLoader.ImageTransition.FADE_IN);
            request.setPlaceholder(R.drawable.ic_aldi_logo_fallback_missing_product_image);
            request.setFallback(R.drawable.ic_aldi_logo_fallback_missing_product_image);
            request.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageLoader.load(context, holder.thumbnail, request);
        }

        // Done items show their origin section above the title, using the custom-section title for
        // custom items, and get a dimmed thumbnail. Other items reset both, since the view may be
        // recycled.
        if (item.isDone()) {
            if (item.isCustom()) {
                holder.txtGroupHeader.setText(context.getString(R.string.SHOPPINGLIST_SECTION_CUSTOM_TITLE));
            } else {
                holder.txtGroupHeader.setText(item.getProduct().getSectionTitle());
            }
            holder.txtGroupHeader.setVisibility(View.VISIBLE);
            holder.thumbnail.setAlpha(0.4f);
        } else {
            holder.txtGroupHeader.setVisibility(View.GONE);
            holder.thumbnail.setAlpha(1f);
        }
    }

    private void bindAmount(ShoppingListItemEditViewHolder holder, ShoppingListItem item, Price info) {
        ActivityUtils.bindText(holder.productAmount, String.valueOf(info.getAmount()), item.isDone());
    }

    private void setProducts(Map<String, Price> productInfo) {
        this.productsByCode = productInfo;
        // Refreshes the list manager's view of the groups handed to the adapter at construction.
        this.listManager.refresh(this.expandableList.groups);
    }

    private void bindItem(ShoppingListItem item, ShoppingListItemEditViewHolder holder) {
        Price productPriceInfo = null;
        // An item with a product code takes its price from productsByCode and gets none if the map
        // is null or lacks the code. An item without a code uses the price it carries.
        if (!TextUtils.isEmpty(item.getProductCode())) {
            if (this.productsByCode != null) {
                productPriceInfo = this.productsByCode.get(item.getProductCode());
            }
        } else {
            productPriceInfo = item.getPrice();
        }

        // With no price, the price views are cleared so a recycled view shows nothing stale.
        if (productPriceInfo != null) {
            bindAmount(holder, item, productPriceInfo);
            bindPrices(holder, productPriceInfo, item.isDone());
            bindAsterisk(productPriceInfo, holder, item.isDone());
            bindSeparator(holder, productPriceInfo, item);
        } else {
            holder.productAmount.setText("");
            holder.txtPriceText.setText("");
            holder.txtFormerPrice.setText("");
            holder.txtPrice.setText("");
            holder.txtBasePrice.setText("");
            holder.productAsterisk.setVisibility(View.GONE);
            holder.separatorAmount.setVisibility(View.GONE);
        }
    }

    private void bindTitleAndQuantity(ShoppingListItem item, ShoppingListItemEditViewHolder holder) {
        ActivityUtils.bindText(holder.txtTitle, item.getTitle(), item.isDone(), true);
        ActivityUtils.bindText(holder.txtQuantity, String.valueOf(item.getQuantity()), item.isDone(), true);
    }

    private boolean isSelected(int section, int item) {
        // Builds a key with a null item and relies on SelectedItem equality to match it against
        // the stored entry for the same section and index.
        return this.selectedItems.contains(new SelectedItem(section, item, null));
    }

    // flat adapter position of the header of the given section
    private int toAdapterPosition(int position) {
        return this.expandableList.getFlattenedGroupIndex(ExpandableListPosition.obtain(2, position, -1, -1));
    }

    @Override
    public void setItems(List<? extends ExpandableGroup> sections) {
        // intentionally empty
    }

    @Override
    public void onDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * Counts item entries only and skips section entries with index -1. Selecting a whole section
     * of 3 items therefore gives 3, not 4.
     */
    int countSelected() {
        int selected = 0;
        for (SelectedItem item : this.selectedItems) {
            if (item.getItemIndex() >= 0) {
                selected++;
            }
        }

        return selected;
    }

    void deleteSelected() {
        // Each selected item is removed through the section manager, which also gets the price
        // map. Section entries are skipped.
        for (SelectedItem item : this.selectedItems) {
            if (item.getItemIndex() >= 0) {
                this.listUtils.removeItem(this.expandableList.groups, item.getItem(), this.productsByCode);
            }
        }
        // The selection is replaced as a whole, so a list obtained earlier from getSelectedItems
        // no longer reflects it.
        this.selectedItems = new ArrayList<>();
        context.trackAction(context.getString(R.string.tracking_action_delete_selected));
        notifyDataSetChanged();

        // Runs after the refresh, so expansion is re-synced for the sections as they stand after
        // deletion.
        updateSectionStates();
    }

    List<SelectedItem> getSelectedItems() {
        // Returns the live list, section entries with index -1 included.
        return this.selectedItems;
    }

    List<SelectedItem> getSelectedItemsWithQuantity() {
        // Unlike getSelectedItems, this builds a new list with the section entries (index -1) left
        // out.
        List<SelectedItem> list = getSelectedItems();
        List<SelectedItem> selectedList = new ArrayList<>();
        for (SelectedItem item : list) {
            if (item.getItemIndex() >= 0) {
                selectedList.add(item);
            }
        }
        return selectedList;
    }

    boolean hasSelection() {
        return !this.selectedItems.isEmpty();
    }

    boolean isListEmpty() {
        return this.expandableList.groups.isEmpty();
    }

    void toggleSelectAll() { // behave like select ALL and/or select NONE
        // Looks for the first section whose header entry is missing. Only when every section is
        // selected does the action become select none, and an empty list counts as all selected,
        // so it logs select none.
        boolean allSelected = true;
        int i = 0;
        while (true) {
            if (i >= this.expandableList.groups.size()) {
                break;
            } else if (!isSelected(i, -1)) {
                allSelected = false;
                break;
            } else {
                i++;
            }
        }

        boolean isSelect = !allSelected;
        context.trackAction(isSelect ? context.getString(R.string.tracking_action_select_all) : context.getString(R.string.tracking_action_select_none));
        for (i = 0; i < this.expandableList.groups.size(); i++) {
            // The header entry is set first and then each item, as the group checkbox does, and
            // the item calls keep the header entry in line with its items.
            setItemSelected(i, -1, null, isSelect);
            for (int x = 0; x < this.expandableList.groups.get(i).getItemCount(); x++) {
                setItemSelected(i, x, (ShoppingListItem) ((DisplayItem) this.expandableList.groups.get(i)).getItems().get(x), isSelect);
            }
        }
        notifyDataSetChanged();
    }

    void updateSectionStates() {
        for (ExpandableGroup section : expandableList.groups) {
            // Every section defaults to expanded except the one titled with the done-section
            // string, and sectionExpansion may override that default for each title.
            boolean expanded = !section.getTitle().equals(context.getString(R.string.SHOPPINGLIST_SECTION_DONE_TITLE));

            boolean sectionExpanded = sectionExpansion.isSectionExpanded(section.getTitle(), expanded);
            // Only non-empty sections whose actual expansion differs from the wanted one are
            // toggled, because toggling flips the state rather than setting it.
            if (sectionExpanded != this.isGroupExpanded(section) && !section.getItems().isEmpty()) {
                toggleGroup(toAdapterPosition(expandableList.groups.indexOf(section)));
            }
        }
    }

    /**
     * Asked by updateSectionStates for each section's wanted expansion, given its title and the
     * default computed there.
     */
    interface SectionExpansion {
        boolean isSectionExpanded(String sectionTitle, boolean defaultExpanded);
    }

    /**
     * Called after a header or item checkbox tap changes the selection.
     */
    interface SelectionListener {
        void onSelectionChanged();
    }

    /**
     * Holder for a header row. ButterKnife.bind fills its views through the matching binding
     * class, and expand and collapse keep exactly one of the two arrows visible.
     */
    static class ShoppingListEditHeaderViewHolder extends GroupViewHolder {
        @BindView(R.id.txt_section_header)
        TextView title;

        @BindView(R.id.img_group_checked)
        AppCompatCheckBox groupCheckBox;

        @BindView(R.id.section_arrow_collapsed)
        ImageView arrowCollapsed;

        @BindView(R.id.section_arrow_expanded)
        ImageView arrowExpanded;

        ShoppingListEditHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void expand() {
            arrowExpanded.setVisibility(View.VISIBLE);
            arrowCollapsed.setVisibility(View.GONE);
        }

        @Override
        public void collapse() {
            arrowExpanded.setVisibility(View.GONE);
            arrowCollapsed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holder for an item row. ButterKnife.bind looks up every field by id, so the row layout must
     * contain all of them.
     */
    static class ShoppingListItemEditViewHolder extends ChildViewHolder {
        @BindView(R.id.img_item_checked)
        AppCompatCheckBox chkChecked;

        @BindView(R.id.txt_title)
        TextView txtTitle;

        @BindView(R.id.txt_quantity)
        TextView txtQuantity;

        @BindView(R.id.product_price_text)
        TextView txtPriceText;

        @BindView(R.id.product_amount)
        TextView productAmount;

        @BindView(R.id.separator_amount)
        View separatorAmount;

        @BindView(R.id.product_price)
        TextView txtPrice;

        @BindView(R.id.base_price)
        TextView txtBasePrice;

        @BindView(R.id.old_price)
        TextView txtFormerPrice;

        @BindView(R.id.product_asterisk)
        TextView productAsterisk;

        @BindView(R.id.thumbnail)
        ImageView thumbnail;

        @BindView(R.id.thumbnail_container)
        View thumbnailContainer;

        @BindView(R.id.txt_group_header)
        TextView txtGroupHeader;

        ShoppingListItemEditViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
