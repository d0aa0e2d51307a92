/*
 * Delivery address screen pieces: a fragment base that sets the activity title, navigation
 * arguments with no fields, and the composable body. AddressContent takes its view model from the
 * composition's owner and mirrors the query flow into a text field. Every edit is written back
 * into that flow, so the field and the view model hold the same text. The search button asks the
 * view model to search.
 */
package addressui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavArgs
import com.melretro.ui.merchant.ActionButton
import com.melretro.ui.merchant.AddressScreen
import com.melretro.ui.merchant.delivery.address.DeliveryAddressViewModel
import viewmodel.BaseViewModel

/** Base of the delivery address screen: [getTitle] in the action bar. */
abstract class BaseFragment<VM : BaseViewModel> : Fragment() {

    abstract fun getTitle(): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        requireActivity().title = getTitle()
        return null
    }
}

class DeliveryAddressArgs : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = DeliveryAddressArgs()
    }
}

/** The located or chosen delivery address, a street search, and "Find stores". */
@Composable
fun AddressContent(fragment: BaseFragment<*>, composeView: ComposeView) {
    // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so recompositions get
    // the same one.
    val viewModel = viewModel<DeliveryAddressViewModel>()
    val query by viewModel.query.collectAsState()
    AddressScreen(viewModel, fragment.getTitle()) {
        OutlinedTextField(value = query, onValueChange = { viewModel.query.value = it }, label = { Text("Street address") })
        ActionButton("Search address") { viewModel.search() }
    }
}
