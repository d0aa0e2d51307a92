/*
 * Hosts the feedback consent screen in Compose. The activity registers itself with the consent
 * component, then renders effects and a scaffold driven by its view model around the screen, and
 * the screen reports its own view through the injected tracker. The screen closes either through
 * the effects' onClose callback or through the toolbar's home button, and both paths finish the
 * activity.
 */
package com.melretro.ui.feedback.consent

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import gc.FeedbackConsentEffects
import gc.FeedbackConsentScaffold
import javax.inject.Inject
import kh.AldiConsent
import uc.FeedbackTracker
import vc.BaseComposeActivity

@AndroidEntryPoint
class FeedbackConsentActivity : BaseComposeActivity<FeedbackConsentViewModel>() {

    val viewModel: FeedbackConsentViewModel by viewModels()

    @Inject
    lateinit var aldiConsent: AldiConsent

    @Inject
    lateinit var feedbackTracker: FeedbackTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        // Runs before setContent, so this activity is registered before any composition starts.
        aldiConsent.register(this)
        setContent {
            val consentViewModel = viewModel
            // The effects can end the screen by calling onClose, which finishes this activity.
            FeedbackConsentEffects(consentViewModel, onClose = { finish() })
            FeedbackConsentScaffold(consentViewModel) {
                FeedbackConsentScreen(
                    trackScreenView = ::trackScreenView,
                )
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow enabled above is handled as a plain finish rather than navigation to a
            // parent.
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun trackScreenView() {
        feedbackTracker.trackConsentScreen()
    }

    class IntentLauncher {
        companion object {
            fun createIntent(context: FragmentActivity) = Intent(context, FeedbackConsentActivity::class.java)
        }
    }
}
