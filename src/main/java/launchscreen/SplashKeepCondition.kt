package launchscreen

import androidx.core.splashscreen.SplashScreen

/**
 * Keeps the splash screen up until the launch view model has the result of the integrity check.
 */
class SplashKeepCondition : SplashScreen.KeepOnScreenCondition {

    override fun shouldKeepOnScreen(): Boolean = awaitingCheck

    companion object {
        @Volatile
        var awaitingCheck: Boolean = true
    }
}
