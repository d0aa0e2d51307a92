/*
 * The unavailable-product screen: a fragment base that sets the activity title, its merchantId and
 * productId arguments, and the composable showing where the product is missing and which stores
 * stock it. Picking a store saves it for pickup with no address through the view model.
 */
package unavailableui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavArgs
import com.melretro.ui.merchant.FlowEvents
import com.melretro.ui.merchant.MerchantColumn
import com.melretro.ui.merchant.SelectionBody
import com.melretro.ui.merchant.unavailableproduct.UnavailableProductViewModel
import viewmodel.BaseViewModel

/** Base of the unavailable-product screen: [title] in the action bar. */
abstract class BaseScreenFragment<VM : BaseViewModel> : Fragment() {

    abstract val title: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        requireActivity().title = title
        return null
    }

    /**
     * Delegates to walkinselectionui.flowSource, which reads the activity's intent extras.
     */
    fun screenSource(): String = walkinselectionui.flowSource(this)
}

/**
 * Missing ids become empty strings.
 */
data class UnavailableProductArgs(val merchantId: String, val productId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = UnavailableProductArgs(b.getString("merchantId").orEmpty(), b.getString("productId").orEmpty())
    }
}

/** Where the product is missing, and the stores that have it; picking one saves it as the store. */
@Composable
fun ScreenContent(fragment: BaseScreenFragment<*>, composeView: ComposeView) {
    val viewModel = viewModel<UnavailableProductViewModel>()
    val missingAt by viewModel.missingAt.collectAsState()
    val state by viewModel.state.collectAsState()
    FlowEvents(viewModel)
    MerchantColumn {
        // The missing-at line appears only once missingAt is non-null.
        missingAt?.let { Text("Not available at $it") }
        // The heading waits until loading has finished, so it never shows above a list that is
        // still loading.
        if (!state.loading) Text("In stock at")
        SelectionBody(state) { viewModel.select(it, "pickup", null) }
    }
}
