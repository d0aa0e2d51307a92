/*
 * The walk-in address screen: a fragment base that titles the activity, its zipCode argument, a
 * fragment-result listener that forwards a received zip code to the view model, and the composable
 * that shows the shared address screen.
 */
package walkinaddressui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavArgs
import com.melretro.ui.merchant.AddressScreen
import com.melretro.ui.merchant.walkin.address.WalkinAddressEvent
import com.melretro.ui.merchant.walkin.address.WalkinAddressViewModel
import viewmodel.BaseViewModel

/** Base of the walk-in address screen: shows [title] in the action bar. */
abstract class WalkinAddressBaseFragment<VM : BaseViewModel> : Fragment() {

    abstract val title: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        requireActivity().title = title
        return null
    }
}

data class WalkinAddressArgs(val zipCode: String) : NavArgs {
    companion object {
        /**
         * A missing zipCode becomes an empty string.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = WalkinAddressArgs(bundle.getString("zipCode").orEmpty())
    }
}

/** The zip code screen's answer (key "zipCode") goes to the walk-in address view model. */
class ZipCodeResultListener(private val fragment: Fragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        // A bundle without "zipCode" is ignored; the result key itself is not checked.
        bundle.getString("zipCode")?.let {
            // Scoped to the fragment, the same store that viewModel() uses in the fragment's
            // composition, so the zip code reaches the view model on screen.
            ViewModelProvider(fragment)[WalkinAddressViewModel::class.java].onEvent(WalkinAddressEvent.ZipCodeReceived(it))
        }
    }
}

@Composable
fun WalkinAddressContent(fragment: WalkinAddressBaseFragment<*>, view: ComposeView) {
    AddressScreen(viewModel<WalkinAddressViewModel>(), fragment.title)
}
