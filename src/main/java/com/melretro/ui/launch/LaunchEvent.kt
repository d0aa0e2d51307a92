/*
 * Launch events; the checksum result arrives as a boolean.
 */
package com.melretro.ui.launch

sealed interface LaunchEvent {
    data class ChecksumValidated(val isValid: Boolean) : LaunchEvent
}
