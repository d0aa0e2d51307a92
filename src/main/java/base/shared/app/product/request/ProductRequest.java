/*
 * Holds the expand count sent with a product list load; ProductListApi passes a null value through
 * unchanged.
 */
package base.shared.app.product.request;

/** Query of a product list request: how many sections come expanded. */
public class ProductRequest {
    public Integer expand;
}
