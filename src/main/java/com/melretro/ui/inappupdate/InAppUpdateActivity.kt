/*
 * Hosts the in-app update screen: on creation it sends ScreenOpened to its view model and shows
 * Compose content bound to this activity. The update flow's outcome arrives in onActivityResult
 * under request code 22. Success navigates onward through the injected Navigator and closes the
 * activity. Any other result sends UpdateDeclined, and also UpdateRequiredDeclined when the lazily
 * read required flag is true.
 */
package com.melretro.ui.inappupdate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import appupdate.BaseActivity
import appupdate.InAppUpdateContent
import appupdate.InAppUpdateViewModel
import appupdate.UpdateRequiredProvider
import com.google.android.play.core.appupdate.AppUpdateManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.NavigationRequest
import navigation.Navigator

@AndroidEntryPoint
class InAppUpdateActivity : BaseActivity<InAppUpdateViewModel>() {
    /**
     * UpdateRequiredProvider computes the flag from this activity on first read, and every later
     * isUpdateRequired call reuses that value.
     */
    private val updateRequired: Boolean by lazy(UpdateRequiredProvider(this))
    private val viewModel: InAppUpdateViewModel by viewModels()

    @Inject
    lateinit var updateManager: AppUpdateManager

    @Inject
    lateinit var launchNavigation: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.send(InAppUpdateEvent.ScreenOpened)

        setContent { InAppUpdateContent(this) }
    }

    fun navigateAndFinish() {
        launchNavigation.navigate(NavigationRequest(this))
        // Finishing after navigating removes this screen, so the user does not come back to it.
        finish()
    }

    fun isUpdateRequired() = updateRequired

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // request code of the in-app update flow
            22 -> when (resultCode) {
                Activity.RESULT_OK -> navigateAndFinish()
                else -> {
                    viewModel.send(InAppUpdateEvent.UpdateDeclined)
                    // Sent after UpdateDeclined, so a required update produces both events in that
                    // order.
                    if (isUpdateRequired()) viewModel.send(InAppUpdateEvent.UpdateRequiredDeclined)
                }
            }
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
