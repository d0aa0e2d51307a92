/*
 * Hosts the delivery-address screen as Compose content and turns location-permission outcomes and
 * address-form results into UnavailableProductEvent events for DeliveryAddressViewModel.
 * Everything is wired in onCreateView, in a fixed order: the base class's onCreateView, then the
 * permission request, then the fragment-result listener on "requestAddress", then the returned
 * ComposeView. The listener joins the form's fields into one multi-line recipient string. It sends
 * that string to the view model together with the raw details and coordinates.
 */
package com.melretro.ui.merchant.delivery.address

import addressui.AddressContent
import addressui.BaseFragment
import addressui.DeliveryAddressArgs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.melretro.R
import com.melretro.ui.merchant.delivery.address.DeliveryAddressViewModel
import com.melretro.ui.merchant.delivery.address.UnavailableProductEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import permission.LocationPermissionHandler

@AndroidEntryPoint
class DeliveryAddressFragment : BaseFragment<DeliveryAddressViewModel>() {

    private val viewModel by viewModels<DeliveryAddressViewModel>()
    private val navArgs by navArgs<DeliveryAddressArgs>()

    /**
     * Hilt sets this by field injection, so it cannot be read before the fragment is attached.
     */
    @Inject lateinit var locationPermissionHandler: LocationPermissionHandler

    override fun getTitle(): String = getString(R.string.delivery_address_title)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // This request runs on every call of onCreateView, not once per fragment, and whichever
        // callback fires becomes the matching event.
        locationPermissionHandler.request(
            fragment = this,
            callback = object : LocationPermissionHandler.Callback {
                override fun onPermissionGranted() {
                    viewModel.onEvent(UnavailableProductEvent.LocationGranted)
                }

                override fun onPermissionDenied() {
                    viewModel.onEvent(UnavailableProductEvent.LocationDenied)
                }
            },
        )

        setFragmentResultListener(
            "requestAddress"
        ) { resultKey, bundle ->
            if (resultKey == "requestAddress") {
                // Only a Success result is acted on; every other result is dropped by the empty
                // else branch.
                val result = bundle.getResult(ResultAddressFormPayload::class.java)
                when (result) {
                    is Result.Success -> {
                        val label = result.data.label
                        val recipientName = result.data.recipientName
                        val recipientPhoneNumber = result.data.recipientPhoneNumber
                        val recipientNotes = result.data.recipientNotes
                        val details = result.data.details
                        // With label "Home", name "Pat", phone "0400", details "1 Main St" and
                        // notes "Gate", this gives "Home \nPat-0400\n1 Main St\nGate"; the space
                        // after the label stays. If the notes are empty, the last line is blank,
                        // and trimIndent removes it together with its newline.
                        val recipientDetails = String.format(
                            "%s \n%s\n%s\n%s",
                            label,
                            "$recipientName-$recipientPhoneNumber",
                            details,
                            recipientNotes).trimIndent()
                        // The details and coordinates are passed on their own as well, so the view
                        // model does not have to parse them back out of the formatted string.
                        viewModel.onEvent(
                            event = UnavailableProductEvent.AddDeliveryAddress(
                                recipientDetails = recipientDetails,
                                details = result.data.details,
                                latitude = result.data.latitude,
                                longitude = result.data.longitude,
                            )
                        )
                    }
                    else -> {}
                }
            }
        }

        return ComposeView(requireContext()).apply {
            // The composition is tied to the view's lifecycle, not the fragment's. It is disposed
            // when the view is destroyed, for example on the back stack, even though the fragment
            // lives on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AddressContent(fragment = this@DeliveryAddressFragment, composeView = this)
            }
        }
    }
}
