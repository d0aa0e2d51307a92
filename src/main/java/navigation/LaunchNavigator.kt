package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import appupdate.UpdateRequiredProvider
import com.melretro.data.api.ApiClient
import com.melretro.data.dto.ForceInAppUpdateDto
import com.melretro.data.dto.MaintenanceDto
import com.melretro.ui.inappupdate.InAppUpdateActivity
import com.melretro.ui.main.MainActivity
import com.melretro.ui.maintenancepage.MaintenancePageActivity
import com.melretro.ui.walkthrough.WalkthroughActivity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Routes a start that passed the integrity check: the server's maintenance and forced-update answers first,
 * then the steps a first run still lacks (onboarding), then the main screen with the deep link. The launch
 * screen stays below each step it starts and moves on when the step returns.
 */
class LaunchNavigator @Inject constructor(private val apiClient: ApiClient) {

    fun navigate(request: LaunchNavigationRequest) {
        val host = request.target as ComponentActivity
        host.lifecycleScope.launch {
            val gate = withContext(Dispatchers.IO) { serverGate() }
            when (gate) {
                Gate.MAINTENANCE -> {
                    host.startActivity(MaintenancePageActivity.Launcher.newIntent(host))
                    host.finish()
                }
                Gate.UPDATE_REQUIRED -> startStep(
                    host,
                    Intent(host, InAppUpdateActivity::class.java).putExtra(UpdateRequiredProvider.EXTRA_UPDATE_REQUIRED, true)
                ) { result -> if (result.resultCode == Activity.RESULT_OK) nextStep(host, request.deepLink) else host.finish() }
                Gate.OPEN -> nextStep(host, request.deepLink)
            }
        }
    }

    private enum class Gate { MAINTENANCE, UPDATE_REQUIRED, OPEN }

    /** An unreachable server closes nothing: the app starts as it would offline. */
    private fun serverGate(): Gate = try {
        when {
            apiClient.get<MaintenanceDto>("app/maintenance").isMaintenance -> Gate.MAINTENANCE
            apiClient.get<ForceInAppUpdateDto>("app/force-update").updateRequired -> Gate.UPDATE_REQUIRED
            else -> Gate.OPEN
        }
    } catch (e: Exception) {
        Timber.w(e, "Launch checks not answered")
        Gate.OPEN
    }

    private fun nextStep(host: ComponentActivity, deepLink: Uri?) {
        val state = LaunchState(host)
        when {
            !state.onboardingShown -> startStep(host, Intent(host, WalkthroughActivity::class.java)) {
                // Finished (OK) or skipped (CANCELED): the walkthrough has been shown either way.
                state.onboardingShown = true
                nextStep(host, deepLink)
            }
            else -> {
                host.startActivity(Intent(host, MainActivity::class.java).setData(deepLink))
                host.finish()
            }
        }
    }

    private fun startStep(host: ComponentActivity, intent: Intent, onResult: (ActivityResult) -> Unit) {
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = host.activityResultRegistry.register("launch_step_" + intent.component?.className, ActivityResultContracts.StartActivityForResult()) {
            launcher?.unregister()
            onResult(it)
        }
        launcher.launch(intent)
    }

    /** What a first run has done so far, kept across starts. */
    class LaunchState(context: Context) {
        private val prefs = context.getSharedPreferences("launch", Context.MODE_PRIVATE)

        var onboardingShown: Boolean
            get() = prefs.getBoolean("onboarding_shown", false)
            set(value) = prefs.edit().putBoolean("onboarding_shown", value).apply()
    }
}
