/*
 * Checks MarketSelectionActivity: the market list loads, choosing a market stores it and tracks
 * it, and leaving returns to home only when the market actually changed. Further tests cover the
 * resubscription broadcast and a market load whose answer is held back until after a pause/resume.
 * Markets load on RxJava's IO scheduler, so the tests wait on the adapter before touching rows.
 */
package com.melretro.app

import android.content.Intent
import android.widget.TextView
import com.melretro.Screen
import com.melretro.app.home.HomeActivity
import com.melretro.app.market.MarketSelectionActivity
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import runtime.container.AppContainer
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class MarketSelectionActivityTest {

    private fun startWithMarkets(): MarketSelectionActivity {
        val markets = Legacy.start(MarketSelectionActivity::class.java).get()
        // The list is laid out after the data arrives so the row views exist for
        // findViewHolderForAdapterPosition and Screen.texts.
        Legacy.waitUntil { markets.marketAdapter.markets.isNotEmpty() }
        Legacy.layout(markets.marketList)
        return markets
    }

    @Test
    fun choosingAMarketStoresItAndReturnsToHome() {
        val markets = startWithMarkets()
        // The filter keeps only these four names. The list must show three of them in this order,
        // without "Puerto Rico".
        assertEquals(listOf("United States", "Canada", "Mexico"), Screen.texts(markets).filter { it in setOf("United States", "Canada", "Mexico", "Puerto Rico") })

        // Position 1 is the second row, Canada, which is stored as "ca".
        markets.marketList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("ca", AppContainer.component.marketStore().marketId)
        assertTrue(Legacy.events().any { it.second == "select_country" && it.third == "ca" })

        // After a change, back starts HomeActivity with only the CLEAR_TOP flag set.
        markets.onBackPressed()
        val home = shadowOf(markets).nextStartedActivity
        assertEquals(HomeActivity::class.java.name to Intent.FLAG_ACTIVITY_CLEAR_TOP, home.component!!.className to home.flags)
    }

    @Test
    fun anUnchangedMarketGoesBackWithoutRestartingHome() {
        val markets = startWithMarkets()
        // Position 0 is the market already stored, "us", so nothing changes and back just
        // finishes.
        markets.marketList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        markets.onBackPressed()
        assertNull(shadowOf(markets).nextStartedActivity)
        assertTrue(markets.isFinishing)
        assertEquals("us", AppContainer.component.marketStore().marketId)
    }

    @Test
    fun theResubscriptionResultIsReceived() {
        val markets = startWithMarkets()
        // setPackage limits the broadcast to the app's own receivers; the screen shows the result
        // as a snackbar.
        markets.sendBroadcast(Intent("action.resubscription.result").putExtra("resubscription.result", true)
            .setPackage(markets.packageName))
        Legacy.waitUntil {
            markets.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == "Notifications now follow the new country."
        }
    }

    @Test
    fun marketsPausedBeforeTheyArriveLoadOnResume() {
        val answers = CountDownLatch(1)
        // Each IO task now runs on a new thread that blocks on the latch. As a result, the market
        // answer cannot arrive until after the pause/resume below.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { work -> Thread { answers.await(); work.run() }.start() } }
        try {
            val controller = Legacy.start(MarketSelectionActivity::class.java)
            controller.pause().resume()
            // Releasing the latch only after resume checks that the paused-then-resumed screen
            // still ends up with the markets.
            answers.countDown()
            Legacy.waitUntil { controller.get().marketAdapter.markets.isNotEmpty() }
        } finally {
            // Resetting in finally restores the default schedulers even if the wait times out, so
            // later tests are not blocked.
            RxJavaPlugins.reset()
        }
    }
}
