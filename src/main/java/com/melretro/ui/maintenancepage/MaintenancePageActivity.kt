/*
 * Shows the maintenance page in Compose, and a back press simply closes this activity. Each time
 * the page resumes it logs an analytics event with the page name and an error message resolved
 * from string resources. Launcher builds the start intent.
 */
package com.melretro.ui.maintenancepage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import maintenance.BaseMaintenanceActivity
import maintenance.MaintenancePageViewModel

class MaintenancePageActivity : BaseMaintenanceActivity<MaintenancePageViewModel>() {

    private val viewModel: MaintenancePageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces default back handling; finish() closes only this activity.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

        setContent {
            MaintenancePageContent(activity = this)
        }
    }

    /**
     * Logged on every resume, so returning to the page records the event again.
     */
    override fun onResume() {
        super.onResume()
        val analytics = analyticsHelper
        val pageName = getString(2131952273)
        // This text is looked up through the helper's string provider, while the page name comes
        // from the activity's own resources.
        val errorMessage = analytics.stringProvider.getString(2131951681)
        analytics.tracker.trackEvent(
            analytics.formatPageName(pageName),
            mapOf(
                "e_error_message" to "1",
                "ev_error_message" to errorMessage
            ),
            isLoggedIn = analytics.isLoggedIn(),
            pageType = analytics.pageTypeProvider.get()
        )
    }

    object Launcher {

        fun newIntent(context: Context): Intent {
            return Intent(context, MaintenancePageActivity::class.java).apply {
                // Assigning the flags replaces any that were already set; NEW_TASK allows a
                // context that is not an activity to start it.
                this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
    }
}
