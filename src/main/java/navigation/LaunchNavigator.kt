/*
 * Drives the start route as a chain of activity results. navigate queries the server off the main
 * thread; then nextStep reads the persisted progress and starts the first missing step. Each
 * step's result calls nextStep again, until MainActivity opens. Progress lives in a private
 * preferences file and consent in ConsentManager, so a completed step is skipped on later starts.
 * finishStep is what a step activity calls to close itself, either back into this chain or
 * straight to the main screen.
 */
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
import com.melretro.ui.consent.ConsentActivity
import com.melretro.ui.inappupdate.InAppUpdateActivity
import com.melretro.ui.location.LocationPermissionActivity
import com.melretro.ui.main.MainActivity
import com.melretro.ui.maintenancepage.MaintenancePageActivity
import com.melretro.ui.pushnotificationpermission.PushNotificationPermissionActivity
import com.melretro.ui.walkthrough.WalkthroughActivity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import ya.ConsentManager

/**
 * Routes a start that passed the integrity check: the server's maintenance and forced-update answers first,
 * then the steps a first run still lacks (onboarding, privacy consent, push channels, location and store), then the main screen
 * with the deep link. The launch screen stays below each step it starts and moves on when the step returns.
 * The store choice of the location step opens the main screen itself, so the push step comes before it.
 */
class LaunchNavigator @Inject constructor(private val apiClient: ApiClient, private val consentManager: ConsentManager) {

    fun navigate(request: LaunchNavigationRequest) {
        // The cast requires a ComponentActivity host and throws for any other Activity.
        // lifecycleScope cancels the check if the host is destroyed.
        val host = request.target as ComponentActivity
        host.lifecycleScope.launch {
            // The network checks run on IO, and the branch below resumes on lifecycleScope's main
            // dispatcher.
            val gate = withContext(Dispatchers.IO) { serverGate() }
            when (gate) {
                Gate.MAINTENANCE -> {
                    host.startActivity(MaintenancePageActivity.Launcher.newIntent(host))
                    // Finishing keeps back navigation from returning to the launch screen.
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

    /**
     * The outcome of the server checks, in the order they are tested.
     */
    private enum class Gate { MAINTENANCE, UPDATE_REQUIRED, OPEN }

    /** An unreachable server closes nothing: the app starts as it would offline. */
    private fun serverGate(): Gate = try {
        when {
            // Maintenance is checked first; the update endpoint is called only when maintenance is
            // off.
            apiClient.get<MaintenanceDto>("app/maintenance").isMaintenance -> Gate.MAINTENANCE
            apiClient.get<ForceInAppUpdateDto>("app/force-update").updateRequired -> Gate.UPDATE_REQUIRED
            else -> Gate.OPEN
        }
    } catch (e: Exception) {
        // Any exception, including a parse failure, lands here and lets the start go on.
        Timber.w(e, "Launch checks not answered")
        Gate.OPEN
    }

    private fun nextStep(host: ComponentActivity, deepLink: Uri?) {
        // Rebuilt on every step, so it sees the flag the previous step's callback has just
        // written.
        val state = LaunchState(host)
        when {
            // On a first run with every step finished with OK, this goes walkthrough, consent,
            // push, location, then MainActivity, each in its own startStep round.
            !state.onboardingShown -> startStep(host, Intent(host, WalkthroughActivity::class.java)) {
                // Finished (OK) or skipped (CANCELED): the walkthrough has been shown either way.
                state.onboardingShown = true
                nextStep(host, deepLink)
            }
            // Consent is tracked by ConsentManager, not LaunchState; declining it closes the
            // launch screen.
            !consentManager.isAnswered(host) -> startStep(host, Intent(host, ConsentActivity::class.java)) {
                if (it.resultCode == Activity.RESULT_OK) nextStep(host, deepLink) else host.finish()
            }
            !state.pushAsked -> startStep(host, Intent(host, PushNotificationPermissionActivity::class.java)) {
                state.pushAsked = true
                nextStep(host, deepLink)
            }
            !state.locationAsked -> startStep(host, Intent(host, LocationPermissionActivity::class.java)) {
                state.locationAsked = true
                // OK: went on without a store. Else the store choice has opened the main screen, or the user left.
                if (it.resultCode == Activity.RESULT_OK) nextStep(host, deepLink) else host.finish()
            }
            else -> {
                // With a null deep link, setData leaves the intent without data.
                host.startActivity(Intent(host, MainActivity::class.java).setData(deepLink))
                host.finish()
            }
        }
    }

    /**
     * The instance form delegates to the companion, so injected and static callers share one rule.
     */
    fun finishStep(activity: Activity) = Companion.finishStep(activity)

    companion object {
        /** Ends a step of the route: handed back to the route (result OK), or, started alone, on to the main screen. */
        fun finishStep(activity: Activity) {
            // callingActivity is non-null only when the step was started for a result, as
            // startStep does.
            if (activity.callingActivity != null) activity.setResult(Activity.RESULT_OK)
            else activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }

    private fun startStep(host: ComponentActivity, intent: Intent, onResult: (ActivityResult) -> Unit) {
        var launcher: ActivityResultLauncher<Intent>? = null
        // A registry registration without a lifecycle owner may be made at any time. The key
        // includes the step's class name, so different steps get different keys.
        launcher = host.activityResultRegistry.register("launch_step_" + intent.component?.className, ActivityResultContracts.StartActivityForResult()) {
            // Unregistered on the first result, because a registration without an owner would
            // otherwise stay in the registry.
            launcher?.unregister()
            onResult(it)
        }
        // launcher is assigned before launch, so the callback can unregister it.
        launcher.launch(intent)
    }

    /** What a first run has done so far, kept across starts. */
    class LaunchState(context: Context) {
        /**
         * A private preferences file named "launch" holds the three first-run flags.
         */
        private val prefs = context.getSharedPreferences("launch", Context.MODE_PRIVATE)

        /**
         * apply writes to disk in the background, but the in-memory value is visible to the next
         * read at once.
         */
        var onboardingShown: Boolean
            get() = prefs.getBoolean("onboarding_shown", false)
            set(value) = prefs.edit().putBoolean("onboarding_shown", value).apply()

        var pushAsked: Boolean
            get() = prefs.getBoolean("push_asked", false)
            set(value) = prefs.edit().putBoolean("push_asked", value).apply()

        var locationAsked: Boolean
            get() = prefs.getBoolean("location_asked", false)
            set(value) = prefs.edit().putBoolean("location_asked", value).apply()
    }
}
