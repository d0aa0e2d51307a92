/*
 * Tests sign-in and sign-out from the account tab through the browser redirect flow. signIn clicks
 * the button and reads the authorization request from the next started activity. It then replays
 * the browser's answer by starting HandleAuthIntentActivity with the redirect URI, carrying a code
 * and the request's state. The server exchanges a known code for a user, and the tests check the
 * account screen, the details activity and the shared login flag.
 */
package com.melretro.shop

import android.content.Intent
import android.net.Uri
import com.bribevex.aldiauthentication.ui.myaccount.details.MyAccountDetailsActivity
import com.melretro.R
import com.melretro.Screen
import com.melretro.ui.login.HandleAuthIntentActivity
import dg.AldiAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyAccountTest {

    private val context = RuntimeEnvironment.getApplication()

    /** Clicks sign-in, answers from the browser with [code] through the redirect target. */
    private fun signIn(code: String): com.melretro.ui.main.MainActivity {
        val activity = Shop.open(R.id.myAccountFragment)
        Screen.click(activity, context.getString(R.string.shop_sign_in))
        // Sign-in opens the browser with a VIEW intent, so the test reads the request from the
        // started activities instead.
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("/auth/authorize", browser.data!!.path)
        val redirect = Uri.parse(context.getString(R.string.auth_redirect_uri)).buildUpon()
            .appendQueryParameter("code", code).appendQueryParameter("state", browser.data!!.getQueryParameter("state")).build()
        val handler = Screen.start(Intent(Intent.ACTION_VIEW, redirect).setClass(context, HandleAuthIntentActivity::class.java))
        // The handler finishes right after passing on the response, which sets
        // authResponseReceived.
        assertTrue(handler.isFinishing)
        assertTrue(AldiAuth.authResponseReceived)
        return activity
    }

    @Test
    fun signInShowsTheUserAndSignOutForgetsIt() {
        val activity = signIn("code-jane")
        Shop.until("user info") { "jane.doe@example.test" in Screen.texts(activity) }
        assertTrue("Hello, Jane" in Screen.texts(activity))
        assertTrue(AldiAuth.isLoggedIn)

        val details = Screen.start(Intent(context, MyAccountDetailsActivity::class.java))
        Shop.until("details") { "Name: Jane Doe" in Screen.texts(details) }
        assertTrue("Email: jane.doe@example.test" in Screen.texts(details))

        Screen.click(activity, context.getString(R.string.shop_sign_out))
        assertFalse(AldiAuth.isLoggedIn)
        assertTrue(context.getString(R.string.shop_sign_in) in Screen.texts(activity))
    }

    @Test
    fun aFailingCodeExchangeLeavesTheUserSignedOut() {
        // An unknown code fails the token exchange, so the account screen shows an error starting
        // with "Sign-in failed" and still offers sign-in.
        val activity = signIn("code-unknown")
        Shop.until("error") { Screen.texts(activity).any { it.startsWith("Sign-in failed") } }
        assertFalse(AldiAuth.isLoggedIn)
        assertTrue(context.getString(R.string.shop_sign_in) in Screen.texts(activity))
    }
}
