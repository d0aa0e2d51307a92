/*
 * Shows the order amendment screen in Compose and drives it by dispatching actions to
 * OrderAmendmentViewModel. onCreate sends the init action, routes system back presses to the view
 * model as a BackAction and hides the host activity's bottom navigation, which I() shows again.
 * When an amendment completes, publishAmendmentResult posts a fragment result asking listeners to
 * refresh orders, then opens that order's details.
 */
package com.melretro.ui.main.orders.amendment

import amendment.BaseAmendmentFragment
import amendment.OrderAmendmentViewModel
import android.os.Bundle
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melretro.databinding.FragmentOrderAmendmentBinding as AmendmentContainerBinding
import com.melretro.ui.main.MainActivity
import screen.AmendmentContent
import theme.AmendmentScaffold

open class OrderAmendmentFragment : BaseAmendmentFragment() {

    lateinit var mainActivity: MainActivity

    /**
     * Scoped to this fragment and created on first access, which is the init dispatch in onCreate.
     */
    final override val viewModel: OrderAmendmentViewModel by viewModels()

    // Hosts the view-binding layout inside the composition.
    @Composable
    fun AmendmentFragmentContainer() {
        AndroidViewBinding(AmendmentContainerBinding::inflate) {
        }
    }

    @Composable
    final override fun RenderScreen() {
        val viewModel = viewModel
        AmendmentContent(
            viewModel = viewModel,
            navigateToQrCodePage = ::navigateToAmendmentQRCodePage
        )
        AmendmentScaffold {
            AmendmentBody(viewModel, this)
        }
    }

    final override fun getRoute(): String = "/amendment"

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.dispatch(AmendmentAction.AmendmentInitAction)
        // The callback is tied to this fragment's lifecycle and stays enabled, so while the
        // fragment is alive the view model decides what back means instead of the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.dispatch(BackAction(isFromBackPress = true))
        }
        // The cast throws if the fragment is hosted by any other activity, and it must run before
        // I(), which reads this lateinit field.
        mainActivity = activity as MainActivity
        mainActivity.setBottomNavVisible(false)
    }

    // Restores the bottom navigation hidden in onCreate.
    final override fun I() {
        super.I()
        mainActivity.setBottomNavVisible(true)
    }

    final override fun publishAmendmentResult(orderId: String) {
        // The FragmentManager holds the result until a listener for this key is started, so the
        // refresh flag is not lost to the navigation that follows.
        setFragmentResult(
            "amendment_result_refresh_key",
            bundleOf("should_refresh_orders_key" to true)
        )
        navigator.navigateToOrderDetails(orderId)
    }
}
