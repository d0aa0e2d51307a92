/*
 * Exposes whether the consent question has been answered. It asks a ConsentManager taken from the
 * application's Hilt entry point, and refreshes the flag only when Init is handled.
 */
package com.melretro.ui.consent

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ya.ConsentManager

class ConsentViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Obtained through the application component at construction rather than through constructor
     * injection.
     */
    private val consentManager = EntryPointAccessors.fromApplication(application, ConsentManager.Access::class.java).consentManager()
    private val _answered = MutableStateFlow(false)
    val answered: StateFlow<Boolean> = _answered

    fun handle(event: ConsentEvents) {
        when (event) {
            // Re-read on every Init; before the first Init, answered stays false.
            ConsentEvents.Init -> _answered.value = consentManager.isAnswered(getApplication())
        }
    }
}
