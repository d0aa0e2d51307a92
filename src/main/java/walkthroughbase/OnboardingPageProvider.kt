/*
 * Fetches the onboarding answer from the API and keeps its pages as Compose state, so screens
 * reading pages recompose when a new result is stored. Code outside injection reaches the
 * singleton through the Access entry point. fetch only returns the pages, and the caller stores
 * them in pages.
 */
package walkthroughbase

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.bribevex.aldionboarding.data.dto.OnboardingDto
import com.bribevex.aldionboarding.data.dto.OnboardingPageItemDto
import com.melretro.data.api.ApiClient
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import javax.inject.Singleton

/** The walkthrough's pages, as the server's onboarding answer gives them; empty until fetched. */
@Singleton
class OnboardingPageProvider @Inject constructor(private val apiClient: ApiClient) {

    class OnboardingPages(
        val items: List<OnboardingPageItemDto> = emptyList(),
        val nextTitle: String = "",
        val skipTitle: String = "",
        val finishTitle: String = ""
    )

    /** Set on the main thread. */
    var pages by mutableStateOf(OnboardingPages())

    /** Blocking: call off the main thread. */
    fun fetch(): OnboardingPages {
        val dto = apiClient.get<OnboardingDto>("onboarding")
        /**
         * Copies the DTO's four fields; fetch caches nothing itself.
         */
        return OnboardingPages(dto.pages, dto.nextTitle, dto.skipTitle, dto.finishTitle)
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Access {
        fun onboardingPageProvider(): OnboardingPageProvider
    }
}
