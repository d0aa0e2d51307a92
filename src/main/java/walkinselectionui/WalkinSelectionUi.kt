/*
 * Walk-in store selection: a fragment base that titles the activity, flowSource, which labels
 * where the merchant flow began using the activity's intent extras, the selection arguments, and
 * the composable listing stores with an option to widen the search.
 */
package walkinselectionui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import com.melretro.ui.merchant.ActionButton
import com.melretro.ui.merchant.SelectionBody
import com.melretro.ui.merchant.walkin.selection.WalkinSelectionViewModel
import viewmodel.BaseViewModel

/** Base of the walk-in store list: [title] in the action bar, the flow's source for the view model. */
abstract class WalkinSelectionBaseFragment : Fragment() {

    abstract val title: String

    abstract fun getViewModel(): BaseViewModel

    @Composable
    abstract fun Content()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        requireActivity().title = title
        return null
    }

    fun screenSource(): String = flowSource(this)
}

/** Where the merchant flow was started from: onboarding, a product, a cart or the shop. */
fun flowSource(fragment: Fragment): String {
    // An activity started without extras is treated as an empty bundle and so counts as "shop".
    val extras = fragment.requireActivity().intent.extras ?: Bundle()
    // The checks run in order, so onboarding wins: an intent with both isOnboarding and productId
    // gives "onboarding".
    return when {
        extras.getBoolean("isOnboarding") -> "onboarding"
        extras.getString("productId") != null -> "product"
        extras.getString("cart.id") != null -> "cart"
        else -> "shop"
    }
}

data class WalkinSelectionArgs(
    val searchAll: Boolean,
    val latitude: String,
    val longitude: String,
    val zipCode: String,
    val mode: String,
    val url: String,
) : NavArgs {
    companion object {
        /**
         * Missing strings become empty, except mode, which defaults to "pickup".
         */
        @JvmStatic
        fun fromBundle(b: Bundle) = WalkinSelectionArgs(b.getBoolean("searchAll"), b.getString("latitude").orEmpty(),
            b.getString("longitude").orEmpty(), b.getString("zipCode").orEmpty(), b.getString("mode") ?: "pickup", b.getString("url").orEmpty())
    }
}

@Composable
fun WalkinSelectionContent(viewModel: WalkinSelectionViewModel) {
    val state by viewModel.state.collectAsState()
    SelectionBody(state) { viewModel.select(it, "pickup", null) }
    // The button appears only after loading has finished and only while the search does not
    // already cover all stores.
    if (!state.loading && !viewModel.searchAll) ActionButton("Show all stores") { viewModel.showAll() }
}
