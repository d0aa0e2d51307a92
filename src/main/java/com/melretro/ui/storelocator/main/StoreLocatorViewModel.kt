/*
 * Finds stores near the device and holds them as StoreLocatorState for the screen.
 * LocationPermissionGranted starts load, which takes the newest last known location over all
 * enabled providers. It asks the CatalogRepository for stores there and maps each returned entity
 * to a Store, joining its distance by uid. A denied permission, an unknown location, an empty
 * answer or an IOException each end in a message instead of a list. Selection only sets or clears
 * selected and leaves the list as it is.
 */
package com.melretro.ui.storelocator.main

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.melretro.data.catalog.CatalogRepository
import com.melretro.data.dto.YextEntitiesDto
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import viewmodel.StateViewModel

sealed interface StoreLocatorEvent {
    data object LocationPermissionGranted : StoreLocatorEvent
    data object LocationPermissionDenied : StoreLocatorEvent
    data class TitleChanged(val title: String) : StoreLocatorEvent
    data object ViewCreated : StoreLocatorEvent
    data class StoreSelected(val store: Store) : StoreLocatorEvent
    data object BackToList : StoreLocatorEvent
}

/**
 * Display-ready store data: the address already joined, the distance formatted, and one line of
 * hours per weekday.
 */
data class Store(
    val id: String,
    val name: String,
    val address: String,
    val distance: String,
    val phone: String?,
    val hours: List<String>
)

/**
 * loading, message and selected together decide what the screen shows; the defaults give an empty
 * title, no stores and no message.
 */
data class StoreLocatorState(
    val title: String = "",
    val loading: Boolean = false,
    val stores: List<Store> = emptyList(),
    val selected: Store? = null,
    val message: String? = null
)

/** Stores near the device's last known location, nearest first, and the details of the one picked. */
@HiltViewModel
class StoreLocatorViewModel @Inject constructor(
    private val repository: CatalogRepository,
    @ApplicationContext private val context: Context
) : StateViewModel<StoreLocatorState>(StoreLocatorState()) {

    fun onEvent(event: StoreLocatorEvent) {
        when (event) {
            is StoreLocatorEvent.TitleChanged -> setState { it.copy(title = event.title) }
            StoreLocatorEvent.ViewCreated -> Unit
            StoreLocatorEvent.LocationPermissionGranted -> load()
            StoreLocatorEvent.LocationPermissionDenied ->
                setState { it.copy(loading = false, message = "Allow access to your location to find stores near you") }
            is StoreLocatorEvent.StoreSelected -> setState { it.copy(selected = event.store) }
            StoreLocatorEvent.BackToList -> setState { it.copy(selected = null) }
        }
    }

    private fun load() {
        // With no known location the state gets a message and no request is made; loading is left
        // as it was.
        val location = lastLocation() ?: return setState { it.copy(message = "Your location is not known yet") }
        // Any earlier message is cleared and loading is set before the request; stores from an
        // earlier load stay until the result replaces them.
        setState { it.copy(loading = true, message = null) }
        work {
            try {
                val response = repository.stores(location.latitude, location.longitude).response
                // Maps entity id to miles; an entity missing from distances gets null and so an
                // empty distance text, and when an id appears twice associate keeps the last.
                val distances = response.distances.associate { it.id to it.distanceMiles }
                val stores = response.entities.map { it.toStore(distances[it.meta.uid]) }
                setState { it.copy(loading = false, stores = stores, message = if (stores.isEmpty()) "No stores near you" else null) }
            } catch (e: IOException) {
                setState { it.copy(loading = false, message = "No connection") }
            }
        }
    }

    /**
     * Lint's MissingPermission check is suppressed because this class calls load only on
     * LocationPermissionGranted; getLastKnownLocation throws SecurityException without the
     * permission.
     */
    @SuppressLint("MissingPermission")
    private fun lastLocation(): Location? {
        val manager = context.getSystemService(LocationManager::class.java)
        // Only enabled providers are asked, those with no fix are dropped, and the newest fix by
        // time wins: a gps fix at time 100 and a network fix at 250 give the network fix. No fix
        // at all gives null.
        return manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
    }

    /**
     * Missing address parts are left out, so line1 "1 Main St" and city "Leeds" with no postal
     * code give "1 Main St, Leeds"; 0.8 miles gives "0.8 mi", and null hours give an empty list.
     */
    private fun YextEntitiesDto.toStore(miles: Double?) = Store(
        id = meta.uid,
        name = locationName.orEmpty(),
        address = listOfNotNull(address?.line1, address?.city, address?.postalCode).joinToString(", "),
        distance = miles?.let { "$it mi" }.orEmpty(),
        phone = mainPhone,
        hours = hours?.let { h ->
            listOf("Monday" to h.monday, "Tuesday" to h.tuesday, "Wednesday" to h.wednesday, "Thursday" to h.thursday,
                "Friday" to h.friday, "Saturday" to h.saturday, "Sunday" to h.sunday).map { (day, d) ->
                val interval = d?.openIntervals?.firstOrNull()
                // A day with no entry, marked closed, or with no open interval reads "closed";
                // only the first interval is shown, so a split day appears as its first opening
                // alone.
                if (d == null || d.isClosed == true || interval == null) "$day: closed" else "$day: ${interval.start}–${interval.end}"
            }
        }.orEmpty()
    )
}
