/*
 * Loads the walkthrough pages into the shared OnboardingPageProvider when the screen sends
 * Initialize.
 */
package walkthroughbase

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.melretro.ui.walkthrough.WalkthroughEvent
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class WalkthroughViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Resolved through the Hilt entry point because the view model receives only the application.
     */
    private val provider = EntryPointAccessors.fromApplication(application, OnboardingPageProvider.Access::class.java)
        .onboardingPageProvider()

    fun onEvent(event: WalkthroughEvent) {
        when (event) {
            WalkthroughEvent.Initialize -> viewModelScope.launch {
                // The fetch runs on IO, and the result is stored back on the main dispatcher,
                // which matches the main-thread rule on pages. A failure is only logged, and the
                // pages stay as they were.
                runCatching { withContext(Dispatchers.IO) { provider.fetch() } }
                    .onSuccess { provider.pages = it }
                    .onFailure { Timber.w(it, "Onboarding pages not loaded") }
            }
        }
    }
}
