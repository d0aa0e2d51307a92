/*
 * Shows the consent screen and starts its view model. onCreate attaches the injected consent
 * manager to this activity, sets ConsentContent with onConsentComplete as its callback, then sends
 * ConsentEvents.Init.
 */
package com.melretro.ui.consent

import Z6.BaseConsentActivity
import Z6.ConsentContent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import f9.AnalyticsTracker
import javax.inject.Inject
import ya.ConsentManager

@AndroidEntryPoint
class ConsentActivity : BaseConsentActivity<ConsentViewModel>() {

  @Inject
  lateinit var aldiConsent: ConsentManager

  @Inject
  lateinit var tracker: AnalyticsTracker

  private val viewModel: ConsentViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    aldiConsent.attach(this)
    // Back finishes this activity and those below it in the task with the same affinity, instead
    // of returning to an earlier screen.
    onBackPressedDispatcher.addCallback(this) { finishAffinity() }
    setContent {
      ConsentContent(onComplete = ::onConsentComplete)
    }
    viewModel.handle(ConsentEvents.Init)
  }
}
