/*
 * Supports the delivery store list: a base fragment that subclasses give a view model and content,
 * arguments read from a bundle, and a callback that ends the flow when a store is saved.
 */
package selectionui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import com.melretro.ui.merchant.delivery.selection.DeliveryMerchantSelectionFragment
import viewmodel.MerchantSelectionViewModel

/** Base of the delivery store list. */
abstract class BaseMerchantSelectionFragment : Fragment() {

    /**
     * token() calls this on every lookup.
     */
    abstract fun provideViewModel(): MerchantSelectionViewModel

    @Composable
    abstract fun Content()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title is set anew each time the view is created.
        requireActivity().title = "Stores delivering to you"
        return null
    }

    /** The signed-in user's access token (null when signed out), for saving the favourite store. */
    fun token(): String? = provideViewModel().token()
}

data class MerchantSelectionArgs(val lat: String, val long: String, val tag: String, val postCode: String, val suburb: String) : NavArgs {
    companion object {
        /**
         * Each missing key becomes an empty string, so no field is null; a bundle holding only lat
         * leaves the other four fields empty.
         */
        @JvmStatic
        fun fromBundle(b: Bundle) = MerchantSelectionArgs(b.getString("lat").orEmpty(), b.getString("long").orEmpty(),
            b.getString("tag").orEmpty(), b.getString("postCode").orEmpty(), b.getString("suburb").orEmpty())
    }
}

/** What the delivery list does once the picked store is saved: the flow ends with it. */
class MerchantSelectionCallback(private val fragment: DeliveryMerchantSelectionFragment) {
    /**
     * requireActivity throws if the fragment is no longer attached to an activity.
     */
    fun onMerchantSaved() = fragment.navigator.finishFlow(fragment.requireActivity())
}

@Composable
fun MerchantSelectionContent(fragment: BaseMerchantSelectionFragment) = fragment.Content()
