/*
 * Receives the sign-in redirect, forwards its code and state to listeners through the auth event
 * bus, and closes at once. Both onCreate and onNewIntent feed handleAuthIntent, so a reused
 * instance also handles later redirects.
 */
package com.melretro.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.datastore.preferences.protobuf.ServiceLocator
import dagger.hilt.android.AndroidEntryPoint
import dg.AldiAuth
import javax.inject.Inject

@AndroidEntryPoint
class HandleAuthIntentActivity: zc.BaseInjectedActivity() {

    @Inject
    lateinit var aldiAuth: AldiAuth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let { handleAuthIntent(it) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleAuthIntent(intent)
    }

    // forwards the code and state of the redirect uri as an auth event
    fun handleAuthIntent(intent: Intent) {
        aldiAuth.run {
            val data = intent.data
            val authEventBus: yg.AuthEventBus = ServiceLocator.get(yg.AuthEventBus::class.java)
            val code = data?.getQueryParameter("code")
            val state = data?.getQueryParameter("state")
            // Set before posting, so handlers of the event already see the response as received.
            // Missing query parameters still post, with a null code or state.
            AldiAuth.authResponseReceived = true
            authEventBus.post(yg.AuthEvent.ResponseReceived(yg.AuthResponse(code, state)))
        }
        finish()
    }
}
