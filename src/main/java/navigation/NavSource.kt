/*
 * Sources from which product details can be opened, each with a lower-case string value.
 */
package navigation

/** Where product details were opened from. */
enum class NavSource(val value: String) {
    SEARCH("search"),
    LISTING("listing"),
    FAVORITES("favorites"),
    CHECKOUT("checkout")
}
