/*
 * Contract for a list section that can be paused.
 */
package base.shared.app.product.list;

public interface ProductSectionView {
    void pause();
}
