/*
 * The walkthrough's one event, a request to set the screen up.
 */
package com.melretro.ui.walkthrough

sealed interface WalkthroughEvent {
    data object Initialize : WalkthroughEvent
}
