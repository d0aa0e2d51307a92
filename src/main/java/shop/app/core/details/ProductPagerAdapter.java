/*
 * Binds each product of a list to a page inflated from product_details_page, so a pager can swipe
 * through products. Each bind fills the title and prices and hides optional text views left empty.
 * It also turns the HTML description into plain text and gives the page's inner image pager a new
 * image adapter for the product's urls.
 */
package shop.app.core.details;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melretro.app.productdetails.ProductImageAdapter;

import java.util.List;

import app.base.core.productimage.ImageParams;
import app.shared.core.BaseActivity;
import de.lorbevik.business.android.aldi_us.R;
import shop.app.core.product.model.Product;

/** One page per product: its images, title, prices and description. */
public class ProductPagerAdapter extends RecyclerView.Adapter<ProductPagerAdapter.PageHolder> {
    private final BaseActivity activity;
    /**
     * Read by index at bind time; the adapter keeps the caller's list itself, so changes to it
     * need a notify call before pages refresh.
     */
    public final List<Product> products;

    public ProductPagerAdapter(BaseActivity activity, List<Product> products) {
        this.activity = activity;
        this.products = products;
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_details_page, parent, false));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        Product product = products.get(position);
        holder.title.setText(product.title);
        // The asterisk is added only when a price exists, e.g. price "2.99" with displayAsterisk
        // gives "2.99*"; a null price stays null.
        holder.price.setText(product.displayAsterisk && product.price != null ? product.price + "*" : product.price);
        setOptional(holder.oldPrice, product.oldPrice);
        // Combines amount and base price: both set gives "500 g (1.98 / kg)", one empty gives the
        // other, and both empty leaves the view hidden.
        String base = TextUtils.isEmpty(product.amount) ? product.basePrice
                : TextUtils.isEmpty(product.basePrice) ? product.amount : product.amount + " (" + product.basePrice + ")";
        setOptional(holder.basePrice, base);
        // The HTML is rendered to text and trimmed, so a description of only markup or whitespace
        // becomes empty and its view is hidden.
        setOptional(holder.description, product.description == null ? null
                : Html.fromHtml(product.description, Html.FROM_HTML_MODE_COMPACT).toString().trim());
        holder.images.setAdapter(new ProductImageAdapter(activity, new ImageParams(activity, 25), product.imageUrls, product));
    }

    /**
     * Sets the text even when empty, so a recycled page does not keep a previous product's value,
     * then collapses the view for null or empty text.
     */
    private static void setOptional(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    public static class PageHolder extends RecyclerView.ViewHolder {
        final ViewPager2 images;
        final TextView title;
        final TextView price;
        final TextView oldPrice;
        final TextView basePrice;
        final TextView description;

        PageHolder(View view) {
            super(view);
            images = view.findViewById(R.id.A3_product_image_container);
            title = view.findViewById(R.id.A3_product_title);
            price = view.findViewById(R.id.product_price);
            oldPrice = view.findViewById(R.id.old_price);
            basePrice = view.findViewById(R.id.base_price);
            description = view.findViewById(R.id.A3_product_description);
        }
    }
}
