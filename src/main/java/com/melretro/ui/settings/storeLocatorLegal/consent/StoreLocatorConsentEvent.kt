/*
 * Events the store locator consent view model handles: loading the stored choice, or storing a new
 * one.
 */
package com.melretro.ui.settings.storeLocatorLegal.consent

sealed interface StoreLocatorConsentEvent {
    data object Started : StoreLocatorConsentEvent
    data class ConsentChanged(val given: Boolean) : StoreLocatorConsentEvent
}
