/*
 * Checks the walkthrough whose pages come from the shop server: Skip on the first page finishes
 * with RESULT_CANCELED, while Next and then Start shopping end with RESULT_OK. Each run starts a
 * fresh activity and waits for the Welcome page to load before clicking.
 */
package com.melretro.ui

import android.app.Activity
import android.content.Intent
import com.melretro.Screen
import com.melretro.ui.walkthrough.WalkthroughActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ShopServer

@RunWith(RobolectricTestRunner::class)
class WalkthroughTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun walkthroughShowsTheServersPagesSkipCancelsFinishConfirms() {
        ShopServer.start()
        val skipped = Screen.start(Intent(context, WalkthroughActivity::class.java))
        awaitText(skipped, "Welcome")
        Screen.click(skipped, "Skip")
        // The launch navigator goes on after either result, as the launch route test shows with a
        // cancelled walkthrough.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(skipped).resultCode)
        assertTrue(skipped.isFinishing)

        val finished = Screen.start(Intent(context, WalkthroughActivity::class.java))
        awaitText(finished, "Welcome")
        Screen.click(finished, "Next")
        // Next moves to the Weekly deals page, which holds Start shopping.
        assertTrue("Weekly deals" in Screen.texts(finished))
        Screen.click(finished, "Start shopping")
        assertEquals(Activity.RESULT_OK, shadowOf(finished).resultCode)
    }
}
