/*
 * Events for the in-store screen; Start is the only one.
 */
package com.melretro.ui.instore

sealed interface InstoreEvent {
    data object Start : InstoreEvent
}
