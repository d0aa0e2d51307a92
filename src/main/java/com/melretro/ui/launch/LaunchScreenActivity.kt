/*
 * Shows the launch screen and checks app integrity while the system splash stays up. onCreate
 * cleans the incoming intent, installs the splash, sets the Compose content, then sends the native
 * checksum result to the view model as an event. navigateToLaunch later reads the cleaned intent's
 * deep link and passes it with flag-derived options to the injected navigator.
 */
package com.melretro.ui.launch

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import dagger.hilt.android.AndroidEntryPoint
import intents.IntentSanitizer
import javax.inject.Inject
import launchscreen.BaseActivity
import launchscreen.LaunchScreenContent
import launchscreen.SplashKeepCondition
import navigation.LaunchNavigationRequest
import navigation.LaunchNavigator

@AndroidEntryPoint
@SuppressLint("CustomSplashScreen")
class LaunchScreenActivity : BaseActivity<LaunchViewModel>() {
    val viewModel: LaunchViewModel by viewModels()

    @Inject
    lateinit var launchNavigation: LaunchNavigator

    companion object {
        init {
            // Runs once when the class is first initialized, so the native validateChecksum is
            // bound before any onCreate calls it.
            System.loadLibrary("integrity-validation-lib")
        }

        // A cleared bit in flags turns the matching option on
        fun navigateToLaunch(
            activity: LaunchScreenActivity,
            flags: Int
        ) {
            // For example, flags = 5 (binary 101) leaves only bit 2 clear, so forceRefreshApi is
            // true and the other two options are false; the deep link comes from the intent data,
            // or else from the "deepLink" string extra.
            activity.launchNavigation.navigate(
                LaunchNavigationRequest(
                    target = activity,
                    disableBiometric = (flags and 1) == 0,
                    forceRefreshApi = (flags and 2) == 0,
                    forcePopulateFlavorConfig = (flags and 4) == 0,
                    deepLink = activity.intent.data ?: activity.intent?.getStringExtra("deepLink")?.let { android.net.Uri.parse(it) }
                )
            )
        }
    }

    private external fun validateChecksum(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        // Replaced first, so the splash, content and later deep-link lookups all read the cleaned
        // intent.
        setIntent(IntentSanitizer.sanitize(intent))

        // Per the splashscreen library, this has to come before super.onCreate.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)

        setContent { LaunchScreenContent(viewModel, this) }
        // The splash stays visible for as long as this condition reports true.
        splashScreen.setKeepOnScreenCondition(SplashKeepCondition())

        // The native check runs on the calling thread, after the content is set, and its result
        // only reaches logic through the event below.
        val isValid = validateChecksum()
        viewModel.send(event = LaunchEvent.ChecksumValidated(isValid))

    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Adds nothing to the base handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


}
