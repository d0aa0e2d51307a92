/*
 * The delivery address step, built on AddressViewModel. It takes the device location, an address
 * returned by the address form, or a search query that opens the suggestion screen. When the user
 * moves on, directions records the address on the shared MerchantFlow as an AddressDto and passes
 * coordinates, zip code and city to the delivery store selection. That stored deliveryAddress is
 * what DeliveryMerchantSelectionViewModel later saves with the picked store.
 */
package com.melretro.ui.merchant.delivery.address

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melretro.R
import com.melretro.data.dto.AddressDto
import com.melretro.ui.merchant.AddressState
import com.melretro.ui.merchant.AddressViewModel
import com.melretro.ui.merchant.DeviceLocation
import com.melretro.ui.merchant.Directions
import com.melretro.ui.merchant.MerchantFlow
import com.melretro.ui.merchant.MerchantRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

sealed class UnavailableProductEvent {
    object LocationGranted : UnavailableProductEvent()
    object LocationDenied : UnavailableProductEvent()
    data class AddDeliveryAddress(val recipientDetails: String, val details: String, val latitude: Double?, val longitude: Double?) : UnavailableProductEvent()
}

/** The address form's answer (under "requestAddress", key "result"). */
@Parcelize
data class ResultAddressFormPayload(
    val label: String,
    val recipientName: String,
    val recipientPhoneNumber: String,
    val recipientNotes: String,
    val details: String,
    val latitude: Double?,
    val longitude: Double?,
) : Parcelable

/**
 * Success carries the payload, and Missing stands for no payload.
 */
sealed class Result<out T> {
    data class Success<T>(val data: T) : Result<T>()
    object Missing : Result<Nothing>()
}

/**
 * BundleCompat.getParcelable returns null when "result" is absent or holds another class, and that
 * null becomes Missing.
 */
fun <T : Parcelable> Bundle.getResult(cls: Class<T>): Result<T> =
    BundleCompat.getParcelable(this, "result", cls)?.let { Result.Success(it) } ?: Result.Missing

@HiltViewModel
class DeliveryAddressViewModel @Inject constructor(
    repository: MerchantRepository,
    location: DeviceLocation,
    private val flow: MerchantFlow,
) : AddressViewModel(repository, location) {

    /**
     * The text typed into the search field, sent to the suggestion screen by search.
     */
    val query = MutableStateFlow("")
    /**
     * The recipient text of the last form answer.
     */
    private var recipientDetails: String? = null

    fun onEvent(event: UnavailableProductEvent) {
        when (event) {
            // The location is used only while no address is set, so granting permission later does
            // not overwrite an address from the form.
            UnavailableProductEvent.LocationGranted -> if (state.value.address == null) locationGranted()
            UnavailableProductEvent.LocationDenied -> locationDenied()
            is UnavailableProductEvent.AddDeliveryAddress -> {
                recipientDetails = event.recipientDetails
                // Replaces the whole state, so the city falls back to its default. The zip code is
                // the five digits that end the details: "1 Main St, Austin, TX 78701" gives
                // "78701". Details ending any other way give an empty zip code.
                state.value = AddressState(address = event.details, latitude = event.latitude, longitude = event.longitude,
                    zipCode = Regex("\\d{5}$").find(event.details)?.value.orEmpty())
            }
        }
    }

    /**
     * The current query goes to the suggestion screen under "argSearchType".
     */
    fun search() = sendEvent(Directions(R.id.deliveryAddressSearchSuggestionFragment, bundleOf("argSearchType" to query.value)))

    override fun directions(state: AddressState): Directions {
        // The street is the address text before its first comma, so "1 Main St, Austin, TX 78701"
        // gives "1 Main St". An empty city or zip code becomes null. Every call overwrites the
        // flow's address.
        flow.deliveryAddress = AddressDto(state.address?.substringBefore(','), state.city.ifEmpty { null }, state.zipCode.ifEmpty { null },
            null, null, state.latitude, state.longitude)
        // Coordinates are passed as strings, and absent ones as empty strings. The tag is always
        // "delivery".
        return Directions(
            R.id.deliveryMerchantSelectionFragment,
            bundleOf("lat" to (state.latitude?.toString() ?: ""), "long" to (state.longitude?.toString() ?: ""), "tag" to "delivery",
                "postCode" to state.zipCode, "suburb" to state.city)
        )
    }
}
