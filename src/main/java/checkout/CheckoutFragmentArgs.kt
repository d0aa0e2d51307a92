/*
 * Navigation arguments of the checkout fragment. fromBundle turns a missing or null title or url
 * into an empty string, so neither field is ever null.
 */
package checkout

import android.os.Bundle
import androidx.navigation.NavArgs

data class CheckoutFragmentArgs(val title: String, val url: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CheckoutFragmentArgs(bundle.getString("title").orEmpty(), bundle.getString("url").orEmpty())
    }
}
