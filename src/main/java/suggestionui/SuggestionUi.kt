/*
 * The address search suggestions screen. Typing sends each query to the view model, and tapping a
 * suggestion sends its id and text for a full lookup. When the view model emits a
 * ResultAddressFormPayload, the composable hands it to deliver, which posts it as the
 * "requestAddress" fragment result and pops back.
 */
package suggestionui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavArgs
import androidx.navigation.fragment.findNavController
import com.melretro.ui.merchant.MerchantColumn
import com.melretro.ui.merchant.delivery.address.ResultAddressFormPayload
import com.melretro.ui.merchant.delivery.searchsuggestions.DeliveryAddressSearchSuggestionViewModel
import com.melretro.ui.merchant.delivery.searchsuggestions.ResultAddressPayload
import com.melretro.ui.merchant.delivery.searchsuggestions.SearchSuggestionEvent
import viewmodel.BaseViewModel

abstract class BaseFragment<VM : BaseViewModel> : Fragment() {

    /**
     * Returns null, leaving any view to a subclass override.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        requireActivity().title = "Search address"
        return null
    }

    /** Hands the chosen address to the delivery address screen ("requestAddress") and goes back to it. */
    fun deliver(payload: ResultAddressFormPayload) {
        // Setting the result before popBackStack lets a listener on the previous screen receive
        // the "result" bundle once that screen is started again.
        setFragmentResult("requestAddress", bundleOf("result" to payload))
        findNavController().popBackStack()
    }
}

/**
 * A missing argSearchType becomes an empty string instead of null.
 */
data class SearchSuggestionArgs(val argSearchType: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SearchSuggestionArgs(bundle.getString("argSearchType").orEmpty())
    }
}

/** System back on the suggestions: back to the address screen, which keeps its address. */
class AddressResultListener(private val host: Fragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        // Disables itself so that later back presses reach other handlers, then pops to the
        // previous screen.
        callback.isEnabled = false
        host.findNavController().popBackStack()
    }
}

/** A search field over the suggestions; a picked suggestion is looked up in full and returned. */
@Composable
fun SearchSuggestionContent(composeView: ComposeView, fragment: BaseFragment<*>) {
    val viewModel = viewModel<DeliveryAddressSearchSuggestionViewModel>()
    val state by viewModel.state.collectAsState()
    // Keyed on the view model, so the collection starts once for each view model and stops when
    // the composable leaves; events of other types are ignored here.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { if (it is ResultAddressFormPayload) fragment.deliver(it) }
    }
    MerchantColumn {
        // Every change sends the whole text together with its length.
        OutlinedTextField(value = state.query, onValueChange = { viewModel.onEvent(SearchSuggestionEvent.Query(it, it.length)) },
            label = { Text("Street address") })
        state.error?.let { Text(it) }
        // Null ids and texts become empty strings, both in the lookup request and in the rows.
        state.suggestions.forEach { s ->
            Column(Modifier.fillMaxWidth().clickable { viewModel.onEvent(SearchSuggestionEvent.AddressResult(ResultAddressPayload(s.id.orEmpty(), s.text.orEmpty()))) }
                .padding(vertical = 8.dp)) {
                Text(s.text.orEmpty())
                Text(s.description.orEmpty())
            }
        }
    }
}
