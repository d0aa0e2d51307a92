/*
 * Wraps one value of any type in a public final field set at construction.
 */
package shared.app.core.common;

/** The parameters a use case is run with. */
public class UseCaseParams<T> {
    public final T value;

    public UseCaseParams(T value) {
        this.value = value;
    }
}
