/*
 * Inputs to the location step: the permission answer, a location that may be null, and the screen
 * opening.
 */
package com.melretro.ui.location

import android.location.Location

sealed interface LocationPermissionEvent {
    data object PermissionGranted : LocationPermissionEvent
    data object PermissionDenied : LocationPermissionEvent
    data class LocationReceived(val location: Location?) : LocationPermissionEvent
    data object ScreenOpened : LocationPermissionEvent
}
