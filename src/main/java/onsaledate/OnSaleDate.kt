/*
 * Navigation arguments and base fragment for the on-sale-date listing. fromBundle builds the
 * arguments from a navigation bundle.
 */
package onsaledate

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavArgs

/** The on-sale-date listing's fragment: a content screen with page tracking. */
abstract class OnSaleDateBaseFragment<VM : ViewModel> : curatedplp.BaseFragment<VM>()

data class OnSaleDateArgs(val productCode: String, val listingName: String) : NavArgs {
    companion object {
        /**
         * JvmStatic exposes fromBundle as a static method for Java and generated callers. A
         * missing productCode throws IllegalArgumentException; a missing listingName becomes an
         * empty string.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = OnSaleDateArgs(
            requireNotNull(bundle.getString("productCode")) { "Argument productCode is missing" },
            bundle.getString("listingName") ?: ""
        )
    }
}
