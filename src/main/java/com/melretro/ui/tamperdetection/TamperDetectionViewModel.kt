/*
 * Holds a one-way flag: it starts false, onLeaveClicked sets it true, and nothing sets it back, so
 * the screen's effect fires once.
 */
package com.melretro.ui.tamperdetection

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The tamper screen has no way into the app: the only action is leaving it.
 */
class TamperDetectionViewModel : ViewModel() {

    private val leaveRequested = MutableStateFlow(false)
    val leave: StateFlow<Boolean> = leaveRequested

    fun onLeaveClicked() {
        leaveRequested.value = true
    }
}
