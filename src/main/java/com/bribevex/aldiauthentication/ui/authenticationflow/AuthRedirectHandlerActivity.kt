/*
 * Passes each incoming intent to a RedirectHandler: the launching intent in onCreate and each
 * later intent in onNewIntent. handleRedirect runs in lifecycleScope, so it is cancelled when the
 * activity is destroyed.
 */
package com.bribevex.aldiauthentication.ui.authenticationflow

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import redirect.RedirectHandler
import kotlinx.coroutines.launch

class AuthRedirectHandlerActivity : ComponentActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val filterIntent = intent
        val redirectHandler = RedirectHandler(this, filterIntent)

        lifecycleScope.launch {
            redirectHandler.handleRedirect()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Uses the intent passed in, because the activity's own intent property still holds the
        // one it was launched with.
        val redirectHandler = RedirectHandler(this, intent)

        lifecycleScope.launch {
            redirectHandler.handleRedirect()
        }
    }
}
