/*
 * User actions on the in-app update screen, sent as events.
 */
package com.melretro.ui.inappupdate

sealed interface InAppUpdateEvent {
    data object ScreenOpened : InAppUpdateEvent
    data object UpdateDeclined : InAppUpdateEvent
    data object UpdateRequiredDeclined : InAppUpdateEvent
}
