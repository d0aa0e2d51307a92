/*
 * Failure of a product or list request; isNotFound is true only for code 404, so 0 and every other
 * status count as general errors.
 */
package shop.app.core.network.error;

/** A product the server did not hand out: code is the HTTP status (0 when no answer came). */
public class ProductFetchException extends Exception {
    public final int code;
    public final String reason;

    public ProductFetchException(int code, String reason) {
        super(reason);
        this.code = code;
        this.reason = reason;
    }

    public boolean isNotFound() {
        return code == 404;
    }
}
