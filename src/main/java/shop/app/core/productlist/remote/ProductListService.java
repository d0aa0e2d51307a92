/*
 * Loads a product list from the server and maps its content in order. Separator entries set the
 * section title for the products after them. Each product is mapped with the list as context,
 * given that section title and put into the shared cache. The list's title and note come from its
 * texts and are null when texts are missing.
 */
package shop.app.core.productlist.remote;

import com.melretro.app.webservice.model.product.ContentWeb;
import com.melretro.app.webservice.model.product.ProductListWeb;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Single;
import shop.app.core.network.ProductApiProvider;
import shop.app.core.product.model.Product;
import shop.app.core.product.model.ProductMapper;
import shop.app.core.product.model.ProductWebInput;
import shop.app.core.product.source.ProductCache;
import shop.app.core.productlist.model.ProductList;

/** Product lists from the server, each product mapped with its section title. */
public class ProductListService {
    private final ProductApiProvider api;
    private final ProductMapper mapper;
    public final ProductCache cache;

    public ProductListService(ProductApiProvider api, ProductMapper mapper, ProductCache cache) {
        this.api = api;
        this.mapper = mapper;
        this.cache = cache;
    }

    public Single<ProductList> load(String listId, Integer expand) {
        // The fetch and the mapping run only when the Single is subscribed, and a
        // ProductFetchException from the fetch fails it.
        return Single.fromCallable(() -> map(api.getProductList(listId, expand)));
    }

    public ProductList map(ProductListWeb web) {
        List<Product> products = new ArrayList<>();
        String section = null;
        for (ContentWeb content : web.getContentWeb()) {
            // Example: separator A, product 1, separator B, product 2 gives product 1 section A
            // and product 2 section B; products before any separator get null, and entries with
            // neither part are skipped.
            if (content.getSeparator() != null) {
                section = content.getSeparator().getTitle();
            } else if (content.getProduct() != null) {
                Product product = mapper.map(new ProductWebInput(content.getProduct(), web));
                product.sectionHeaderTitle = section;
                cache.put(product);
                products.add(product);
            }
        }
        String title = web.getTextsWeb() == null ? null : web.getTextsWeb().getMain();
        String note = web.getTextsWeb() == null ? null : web.getTextsWeb().getNoteList();
        return new ProductList(products, web.getId(), title, note);
    }
}
