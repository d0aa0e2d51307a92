/*
 * Keeps the store locator consent in a private shared preferences file and mirrors it in a state
 * flow for the screen. The flow starts false and holds the stored value only after a Started
 * event. ConsentChanged writes the preference first and then sets the flow.
 */
package com.melretro.ui.settings.storeLocatorLegal.consent

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The user's consent to the store locator's map and location search, kept in the app's preferences. */
class StoreLocatorConsentViewModel(application: Application) : AndroidViewModel(application) {

    private val prefs = application.getSharedPreferences("store_locator", Context.MODE_PRIVATE)
    private val _consentGiven = MutableStateFlow(false)
    val consentGiven: StateFlow<Boolean> = _consentGiven

    fun onEvent(event: StoreLocatorConsentEvent) {
        when (event) {
            // A missing key reads as false, so a user who never chose counts as not consenting.
            StoreLocatorConsentEvent.Started -> _consentGiven.value = prefs.getBoolean(KEY, false)
            is StoreLocatorConsentEvent.ConsentChanged -> {
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background; the flow is set right after, without waiting for the write.
                prefs.edit().putBoolean(KEY, event.given).apply()
                _consentGiven.value = event.given
            }
        }
    }

    private companion object {
        const val KEY = "consent_given"
    }
}
