/*
 * Turns the first checksum result into one navigation effect delivered through a channel, and
 * clears the splash keep flag.
 */
package com.melretro.ui.launch

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import launchscreen.SplashKeepCondition

/**
 * Decides where the start goes. Nothing is decided before the integrity check has answered: a
 * failed check leads only to the tamper screen, a passed one continues the launch.
 */
class LaunchViewModel : ViewModel() {

    sealed interface Effect {
        data object ShowTamperDetection : Effect
        data object ContinueLaunch : Effect
    }

    /**
     * Buffered so an effect sent before the UI collects is not lost; receiveAsFlow hands each
     * effect to one collector and never replays it.
     */
    private val effectChannel = Channel<Effect>(Channel.BUFFERED)
    val effects: Flow<Effect> = effectChannel.receiveAsFlow()

    /**
     * null means no result has arrived yet; once set, it is never reset within this view model.
     */
    private var checksumValid: Boolean? = null

    fun send(event: LaunchEvent) {
        when (event) {
            is LaunchEvent.ChecksumValidated -> {
                // The event comes again after a recreation; only the first answer counts.
                if (checksumValid != null) return
                checksumValid = event.isValid
                // Cleared on either result, so the flag drops whether the launch goes on or the
                // tamper screen follows.
                SplashKeepCondition.awaitingCheck = false
                // trySend never suspends on a buffered channel; for example, isValid false sends
                // ShowTamperDetection.
                effectChannel.trySend(if (event.isValid) Effect.ContinueLaunch else Effect.ShowTamperDetection)
            }
        }
    }
}
