/*
 * Events sent from the consent screen to its view model; Init is the only one.
 */
package com.melretro.ui.consent

sealed interface ConsentEvents {
    data object Init : ConsentEvents
}
