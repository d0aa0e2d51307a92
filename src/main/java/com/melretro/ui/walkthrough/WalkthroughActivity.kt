/*
 * Runs the onboarding walkthrough. On creation it sends an Initialize event to the view model. It
 * then shows a pager of pages from the injected provider, whose callbacks close the activity with
 * a cancelled or OK result. Injected fields are only set once super.onCreate has run, so the
 * content must be set after it.
 */
package com.melretro.ui.walkthrough

import android.app.Activity
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.melretro.R

import factories.ViewModelFactory

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import loading.LoadingOverlay

import onboarding.OnboardingPager

import pagerstyle.PagerStyle

import walkthroughbase.OnboardingPageProvider
import walkthroughbase.WalkthroughBaseActivity
import walkthroughbase.WalkthroughViewModel

/**
 * Onboarding walkthrough activity; its pages come from [OnboardingPageProvider].
 */
@AndroidEntryPoint
class WalkthroughActivity : WalkthroughBaseActivity<WalkthroughViewModel>() {
    val viewModel: WalkthroughViewModel by viewModels()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var onboardingPageProvider: OnboardingPageProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onEvent(WalkthroughEvent.Initialize)
        // With isLoading false, the loading overlay below is not drawn from this call.
        setContent { WalkthroughContent(isLoading = false, allowBack = false) }
    }

    @Composable
    fun WalkthroughContent(isLoading: Boolean, allowBack: Boolean) {
        // Read during composition, so the provider must already be injected; this holds because
        // setContent runs after super.onCreate.
        val pages = onboardingPageProvider.pages

        OnboardingPager(
            pages,
            stringResource(R.string.app_name),
            true,
            PagerStyle(),
            null,
            {},
            { _ ->
                setResult(Activity.RESULT_CANCELED)
                // Each exit callback sets a result before finish() so the launching caller
                // receives it; the callback that takes an argument reports cancellation.
                finish()
            },
            {
                setResult(Activity.RESULT_OK)
                finish()
            }
        )

        // Composed after the pager, so the overlay draws on top of it.
        if (isLoading) {
            LoadingOverlay()
        }
    }
}
