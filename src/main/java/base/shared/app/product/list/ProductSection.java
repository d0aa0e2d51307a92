/*
 * Wraps a row builder. On pause, it releases the builder when the builder also implements
 * AdapterLifecycle and leaves other builders untouched.
 */
package base.shared.app.product.list;

import com.melretro.app.product.view.ListItemBuilder;
import com.melretro.app.utils.AdapterLifecycle;

/** The builder of one row type of the list; pausing releases its popups. */
public class ProductSection implements ProductSectionView {
    public final ListItemBuilder builder;

    public ProductSection(ListItemBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void pause() {
        if (builder instanceof AdapterLifecycle) {
            ((AdapterLifecycle) builder).release();
        }
    }
}
