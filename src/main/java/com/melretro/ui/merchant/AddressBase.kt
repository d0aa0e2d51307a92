/*
 * Supplies the shared location-or-zip-code step of the store search. DeviceLocation returns the
 * last known fix. AddressViewModel turns that fix into an address through the repository's reverse
 * lookup, or falls back to a typed zip code, and AddressScreen shows the resulting state. next()
 * emits the subclass's Directions only when coordinates or a zip code are present.
 */
package com.melretro.ui.merchant

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel
import javax.inject.Inject

/** The device's last known location, when the location permission is held. */
class DeviceLocation @Inject constructor(@ApplicationContext private val context: Context) {

    fun last(): Location? {
        // Either the fine or the coarse location permission is enough.
        val held = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (!held) return null
        val manager = context.getSystemService(LocationManager::class.java) ?: return null
        return try {
            // GPS is asked first, and the network provider only when GPS has no fix; no fix from
            // either gives null.
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
        } catch (e: SecurityException) {
            null
        }
    }
}

data class AddressState(
    val loading: Boolean = false,
    val address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val zipCode: String = "",
    val city: String = "",
    val locationOff: Boolean = false,
    val error: String? = null,
) {
    /**
     * Both coordinates must be present; one alone does not count.
     */
    val hasCoordinates get() = latitude != null && longitude != null
}

/**
 * Base of the address screens: the device location (when allowed) turned into an address by the shop's reverse
 * geocoding, else a zip code; [next] goes on to the store list.
 */
abstract class AddressViewModel(
    private val repository: MerchantRepository,
    private val location: DeviceLocation,
) : BaseViewModel() {

    val state = MutableStateFlow(AddressState())

    protected fun locationGranted() {
        // No last known location is handled as if location were denied, so the screen asks for a
        // zip code.
        val here = location.last() ?: return locationDenied()
        state.value = state.value.copy(loading = true, locationOff = false)
        viewModelScope.launch {
            // The copy is built from the state current when the lookup ends, so fields changed in
            // the meantime are kept. On success, the address is composed from street number and
            // name, city, province and postal code, and the postal code becomes the zip code. On
            // failure, the coordinates are kept so next() can still proceed, and an error is set.
            state.value = runCatching { repository.userLocation(here.latitude, here.longitude) }.fold({
                state.value.copy(loading = false, address = "${it.streetNumber} ${it.streetName}, ${it.city}, ${it.province} ${it.postalCode}",
                    latitude = here.latitude, longitude = here.longitude, zipCode = it.postalCode, city = it.city)
            }, { state.value.copy(loading = false, latitude = here.latitude, longitude = here.longitude, error = "Your address could not be found") })
        }
    }

    protected fun locationDenied() {
        state.value = state.value.copy(loading = false, locationOff = true)
    }

    fun zipCode(zipCode: String) {
        // A different zip code drops the located address and coordinates, so next() then searches
        // by zip code; an unchanged value changes nothing.
        if (zipCode != state.value.zipCode) state.value = state.value.copy(zipCode = zipCode, address = null, latitude = null, longitude = null)
    }

    fun next() {
        val s = state.value
        // With neither coordinates nor a zip code, the tap does nothing.
        if (s.hasCoordinates || s.zipCode.isNotEmpty()) sendEvent(directions(s))
    }

    protected abstract fun directions(state: AddressState): Directions
}

/** Where the search starts: the located address or a zip code; "Find stores" goes on. */
@Composable
fun AddressScreen(viewModel: AddressViewModel, title: String, extra: @Composable () -> Unit = {}) {
    val state by viewModel.state.collectAsState()
    FlowEvents(viewModel)
    MerchantColumn {
        Text(title)
        if (state.loading) Text("Locating…")
        state.address?.let { Text(it) }
        if (state.locationOff) Text("Location is off. Enter a zip code.")
        state.error?.let { Text(it) }
        OutlinedTextField(value = state.zipCode, onValueChange = viewModel::zipCode, label = { Text("Zip code") })
        extra()
        ActionButton("Find stores") { viewModel.next() }
    }
}
