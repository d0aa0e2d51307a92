/*
 * Stores the answer in private shared preferences and then signals that the screen should close.
 */
package com.melretro.ui.feedback.consent

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** The user's answer to sending feedback with device details; the screen closes once it is given. */
class FeedbackConsentViewModel(application: Application) : AndroidViewModel(application) {

    private val prefs = application.getSharedPreferences("feedback", Context.MODE_PRIVATE)
    /**
     * Buffered, so a close sent before collection starts is kept; receiveAsFlow delivers each
     * signal to a single collector only.
     */
    private val closeChannel = Channel<Unit>(Channel.BUFFERED)
    val close: Flow<Unit> = closeChannel.receiveAsFlow()

    fun answer(given: Boolean) {
        // apply writes to disk asynchronously, but the in-memory value is updated at once, before
        // the close is sent.
        prefs.edit().putBoolean("consent_given", given).apply()
        closeChannel.trySend(Unit)
    }
}
