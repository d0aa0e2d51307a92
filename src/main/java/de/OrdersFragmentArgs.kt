/*
 * Reads the optional sapCode argument; a missing key gives null instead of throwing.
 */
package de

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrdersFragmentArgs(val sapCode: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = OrdersFragmentArgs(bundle.getString("sapCode"))
    }
}
