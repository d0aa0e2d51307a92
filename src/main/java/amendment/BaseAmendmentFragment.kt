package amendment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import navigator.OrdersNavigator

/** Base of the order amendment screen: onDestroy as [I], navigation to the order's details and QR-code page. */
abstract class BaseAmendmentFragment : Fragment() {

    abstract val viewModel: OrderAmendmentViewModel

    val navigator: OrdersNavigator by lazy { OrdersNavigator(this) }

    @Composable
    abstract fun RenderScreen()

    abstract fun getRoute(): String

    open fun I() {}

    open fun publishAmendmentResult(orderId: String) {}

    /** The order's QR-code (check-in) page in the browser. */
    fun navigateToAmendmentQRCodePage(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, that is
            // with the fragment's view rather than on detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { RenderScreen() }
        }

    override fun onDestroy() {
        I()
        super.onDestroy()
    }
}
