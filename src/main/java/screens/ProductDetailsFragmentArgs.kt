/*
 * Navigation arguments of the product details screen, readable from a Bundle, where only
 * productUrl is required.
 */
package screens

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductDetailsFragmentArgs(
    val productUrl: String,
    val isDeepLink: Boolean = false,
    val navSource: String = "",
    val productName: String? = null,
    val productId: String? = null,
    val isGuestCartAddResult: Boolean = false
) : NavArgs {
    companion object {
        /**
         * A missing productUrl throws IllegalArgumentException, while missing booleans read as
         * false and a missing navSource as an empty string, matching the defaults above.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ProductDetailsFragmentArgs(
            productUrl = requireNotNull(bundle.getString("productUrl")) { "Argument productUrl is missing" },
            isDeepLink = bundle.getBoolean("isDeepLink"),
            navSource = bundle.getString("navSource") ?: "",
            productName = bundle.getString("productName"),
            productId = bundle.getString("productId"),
            isGuestCartAddResult = bundle.getBoolean("isGuestCartAddResult")
        )
    }
}
