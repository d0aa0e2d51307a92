/*
 * Lets the user choose how to shop. The view model loads the service types once when created and
 * maps them to buttons with address screens. ServiceContent shows the buttons and attaches
 * FlowEvents to the view model, and a tap sends a Directions event.
 */
package serviceselection

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavArgs
import com.melretro.R
import com.melretro.ui.merchant.ActionButton
import com.melretro.ui.merchant.Directions
import com.melretro.ui.merchant.FlowEvents
import com.melretro.ui.merchant.MerchantColumn
import com.melretro.ui.merchant.MerchantRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel
import javax.inject.Inject

abstract class BaseServiceFragment<VM : BaseViewModel> : Fragment() {
    /**
     * True only inside an AppCompatActivity that has a support action bar.
     */
    fun hasActionBar(): Boolean = (activity as? AppCompatActivity)?.supportActionBar != null
}

class ServiceSelectionArgs : NavArgs {
    companion object {
        /**
         * The bundle is not read; each call returns a new object without fields.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ServiceSelectionArgs()
    }
}

/** A service the user can pick and the address screen it leads to. */
data class ServiceOption(val label: String, val destination: Int)

/**
 * Starts as loading with no options; once loading ends, either options or an error message is set.
 */
data class ServiceState(val loading: Boolean = true, val options: List<ServiceOption> = emptyList(), val error: String? = null)

/** The services the shop offers (walk-in and curbside with "pickup", delivery with "delivery"). */
@HiltViewModel
class ServiceSelectionViewModel @Inject constructor(private val repository: MerchantRepository) : BaseViewModel() {

    val state = MutableStateFlow(ServiceState())

    init {
        viewModelScope.launch {
            // Any exception thrown by services() is caught here and becomes the error state.
            state.value = runCatching { repository.services() }.fold({ services ->
                val types = services.availableServiceTypes.orEmpty()
                ServiceState(false, buildList {
                    // The order is fixed: types [delivery, pickup] still give walk-in, curbside,
                    // then delivery. Unknown types or a null list give no buttons and no error.
                    if ("pickup" in types) {
                        add(ServiceOption("Shop in store", R.id.walkinAddressFragment))
                        add(ServiceOption("Curbside pickup", R.id.curbsideAddressFragment))
                    }
                    if ("delivery" in types) add(ServiceOption("Delivery", R.id.deliveryAddressFragment))
                })
            }, { ServiceState(false, error = "Services could not be loaded") })
        }
    }

    fun select(option: ServiceOption) {
        // Each choice navigates to its address screen with a zipCode argument, sent as an event.
        sendEvent(Directions(option.destination, bundleOf("zipCode" to "")))
    }
}

@Composable
fun ServiceContent() {
    val viewModel = viewModel<ServiceSelectionViewModel>()
    val state by viewModel.state.collectAsState()
    FlowEvents(viewModel)
    MerchantColumn {
        Text("How do you want to shop?")
        // The error text appears above the buttons; after a failure there are no buttons.
        state.error?.let { Text(it) }
        state.options.forEach { option -> ActionButton(option.label) { viewModel.select(option) } }
    }
}
