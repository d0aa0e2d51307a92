/*
 * Turns a loaded product list into recycler rows: a section title row each time the section title
 * changes, one row per product, and the list's note at the end. Each row type has its own builder
 * kept in sections, keyed by the type getItemViewType returns, so both creating and binding a
 * holder go through it. Row clicks come back through RowListener, which updates the shared product
 * list source's position before reporting upward. Long presses on product rows open that product's
 * options.
 */
package base.shared.app.productlist;

import android.util.SparseArray;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melretro.app.product.view.AnnotationBuilder;
import com.melretro.app.product.view.AnnotationItem;
import com.melretro.app.product.view.ListItem;
import com.melretro.app.product.view.ProductItem;
import com.melretro.app.product.view.ProductListItemBuilder;
import com.melretro.app.product.view.SectionBuilder;
import com.melretro.app.product.view.SectionItem;
import com.melretro.app.productlist.ProductListActivity;
import com.melretro.app.productlist.adapter.ListViewHolder;
import com.melretro.app.productlist.adapter.ProductClickListener;

import java.util.ArrayList;
import java.util.List;

import base.shared.app.product.list.ProductSection;
import base.shared.app.productlist.model.ProductListResponse;
import runtime.container.AppContainer;
import shop.app.core.details.ProductListSource;
import shop.app.core.product.model.Product;

/** The list's rows (section titles, products, the list note) through the product row builders. */
public class ProductListAdapter extends RecyclerView.Adapter<ListViewHolder> {

    /** What the list's rows report to the screen. */
    public interface Listener {
        void onShowOptions(Product item);

        void onAddToShoppingList(Product product);

        void onMenuItemClick(MenuItem item, Product product);

        void onProductClick(String screenName, String productName);

        void onLinkClick(String linkUrl);
    }

    /**
     * Keyed by ListItem type; every type a row can return needs an entry here, or
     * onCreateViewHolder and onBindViewHolder get null.
     */
    public final SparseArray<ProductSection> sections = new SparseArray<>();
    /**
     * Rows in display order, built once in the constructor and not changed after.
     */
    private final List<ListItem> items = new ArrayList<>();
    /**
     * The filtered products, used for the product count and for finding a clicked product by id.
     */
    private final List<Product> products;
    private final ProductListActivity activity;
    private final Listener listener;
    private final String listTitle;

    public ProductListAdapter(ProductListActivity activity, ProductListResponse response, Listener listener) {
        this.activity = activity;
        this.listener = listener;
        this.listTitle = response.title;
        // Only products that pass the activity adapter's filter become rows.
        this.products = activity.adapter.filter(response.productList.products);
        AnnotationBuilder annotationBuilder = new AnnotationBuilder();
        sections.put(ListItem.TYPE_SECTION, new ProductSection(new SectionBuilder()));
        sections.put(ListItem.TYPE_PRODUCT, new ProductSection(new ProductListItemBuilder(activity, new RowListener())));
        sections.put(ListItem.TYPE_ANNOTATION, new ProductSection(annotationBuilder));
        // The last header emitted; null before the first one.
        String section = null;
        for (Product product : products) {
            // A product with no section title stays under the previous header. Example: titles A,
            // A, null, B, A give header A with three products, then header B with one, then header
            // A again with one.
            if (product.sectionHeaderTitle != null && !product.sectionHeaderTitle.equals(section)) {
                section = product.sectionHeaderTitle;
                items.add(new SectionItem(section, null));
            }
            items.add(new ProductItem(product));
        }
        // The note row is added only when at least one product passed the filter.
        if (!products.isEmpty() && response.note != null) {
            items.add(new AnnotationItem(response.note));
        }
    }

    /** Rows that are products. */
    public int getSectionCount() {
        return products.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return sections.get(viewType).builder.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        ListItem item = items.get(position);
        sections.get(item.getType()).builder.bindViewHolder(holder, item, position);
        // Section and note rows get no long-click handler; a product holder gets a fresh one on
        // each bind, which replaces the handler of the row it showed before.
        if (item instanceof ProductItem) {
            holder.itemView.setOnLongClickListener(v -> {
                listener.onShowOptions(((ProductItem) item).getProduct());
                return true;
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private Product find(String code) {
        for (Product product : products) {
            // A null code never matches; the first product with the same productId wins.
            if (code != null && code.equals(product.productId)) {
                return product;
            }
        }
        return null;
    }

    private class RowListener implements ProductClickListener {

        @Override
        public void onProductClicked(String code, String title) {
            // The source holds the whole loaded list, not the filtered one, so the index is looked
            // up there.
            ProductListSource source = AppContainer.component.productListSource();
            Product product = find(code);
            // Skipped when no list is loaded or the code matches no row. If the product is missing
            // from the source's list, indexOf gives -1 and that value is stored.
            if (source.getProductList() != null && product != null) {
                source.setProductList(source.getProductList(), source.getProductList().products.indexOf(product));
            }
            // The list title is passed on as the screen name.
            listener.onProductClick(listTitle, title);
        }

        @Override
        public void onAddToShoppingList(Product product) {
            listener.onAddToShoppingList(product);
        }

        @Override
        public void onReminderAction(Product product, boolean reminderSet) {
            // A reminder that is already set is deleted directly; otherwise the product's options
            // are opened.
            if (reminderSet) {
                activity.deleteReminder(product);
            } else {
                listener.onShowOptions(product);
            }
        }
    }
}
