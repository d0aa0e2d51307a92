/*
 * Carries a toggle's outcome from the repository to the menu observer.
 */
package base.shared.app.shoppinglist;

/** Whether a toggle put the product on the shopping list (true) or took it off. */
public class ShoppingListResult {
    public final boolean added;

    public ShoppingListResult(boolean added) {
        this.added = added;
    }
}
