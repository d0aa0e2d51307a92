/*
 * Keeps one immutable State in a StateFlow and replaces it with copies as events arrive. A grant
 * fetches a location once and then looks up the nearest store; opening the screen repeats that
 * lookup when a location is known. The lookup runs on the IO dispatcher and keeps the first
 * merchant returned for the coordinates.
 */
package com.melretro.ui.location

import android.app.Application
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.melretro.data.dto.MerchantDataDto
import com.melretro.data.dto.MerchantsDto
import geo.LocationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import navigation.screenDependencies
import timber.log.Timber

/** The location step: the permission answer, the device's location and the store nearest to it. */
class LocationPermissionViewModel(application: Application) : AndroidViewModel(application) {

    enum class Permission { UNKNOWN, GRANTED, DENIED }

    /**
     * All fields start empty: UNKNOWN permission, no location and no store until events fill them.
     */
    data class State(
        val permission: Permission = Permission.UNKNOWN,
        val location: Location? = null,
        val nearestStore: MerchantDataDto? = null
    )

    private val apiClient = application.screenDependencies().apiClient()
    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state

    fun send(event: LocationPermissionEvent) {
        when (event) {
            LocationPermissionEvent.PermissionGranted -> {
                _state.value = _state.value.copy(permission = Permission.GRANTED)
                // Only a grant with no known location fetches one; a later grant keeps the known
                // location and skips the lookup.
                if (_state.value.location == null) {
                    // The fetched location must be stored before loadNearestStore runs, because
                    // the lookup reads it from state.
                    _state.value = _state.value.copy(location = LocationProvider.fetchLocation(getApplication<Application>()))
                    loadNearestStore()
                }
            }
            // Denial changes only the permission; any location or store already found stays in
            // state.
            LocationPermissionEvent.PermissionDenied -> _state.value = _state.value.copy(permission = Permission.DENIED)
            is LocationPermissionEvent.LocationReceived -> _state.value = _state.value.copy(location = event.location)
            // Repeats the store lookup for the current location; with no location, it does
            // nothing.
            LocationPermissionEvent.ScreenOpened -> loadNearestStore()
        }
    }

    private fun loadNearestStore() {
        // The location is captured before launching, so the request uses the value current at call
        // time even if state changes meanwhile.
        val location = _state.value.location ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The coordinates are sent as plain strings under lat and lng; for example,
                // latitude 48.1 is sent as "48.1".
                val merchants = apiClient.get<MerchantsDto>(
                    "merchants", mapOf("lat" to location.latitude.toString(), "lng" to location.longitude.toString())
                )
                // Takes the first merchant listed; a null or empty list sets nearestStore to null,
                // which clears any earlier result.
                _state.value = _state.value.copy(nearestStore = merchants.data?.firstOrNull())
            } catch (e: Exception) {
                // A failure is only logged and leaves state unchanged; nothing retries it.
                Timber.w(e, "Nearest store not loaded")
            }
        }
    }
}
