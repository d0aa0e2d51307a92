/*
 * Drives HomeActivity through its market-dependent loading. The first test checks the home rows
 * for the default market, changes the market in the shared store, and expects a pause/resume to
 * reload the smaller list. The second test starts on a market with no home data, checks the error
 * view, then switches market and retries. The last test checks that a file import cancelled after
 * one item leaves its file in place.
 */
package com.melretro.app

import android.view.View
import android.widget.TextView
import com.melretro.R
import com.melretro.Screen
import com.melretro.app.home.HomeActivity
import internal.app.common.fileimport.FileImportManager
import internal.app.common.fileimport.FileImportRepository
import internal.app.common.fileimport.FileImportSource
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import runtime.container.AppContainer

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @Test
    fun showsTheMarketsHomeItemsAndReloadsWhenTheMarketChanged() {
        val controller = Legacy.start(HomeActivity::class.java)
        val home = controller.get()
        // A missing adapter counts as zero items, so the wait also covers the time before the
        // adapter is attached.
        Legacy.waitUntil { (home.adapter?.itemCount ?: 0) > 0 }
        // The list is laid out before reading texts so every row is bound and its title appears in
        // Screen.texts.
        Legacy.layout(home.recyclerView)
        // The special-offers navigation label is filtered out, leaving only the three home row
        // titles, which must appear in this order.
        assertEquals(listOf("Weekly specials", "Seasonal favourites", "Find a store"),
            Screen.texts(home).filter { it != home.getString(R.string.HOME_NAV_SPECIALOFFERS) })

        AppContainer.component.marketStore().setMarketId("ca")
        // Changing the market alone does not reload; the pause/resume cycle is what makes the
        // screen fetch again. The new market's data has exactly two items, which the next wait
        // relies on.
        controller.pause().resume()
        Legacy.waitUntil { home.adapter?.itemCount == 2 }
        Legacy.layout(home.recyclerView)
        assertTrue("This week in Canada" in Screen.texts(home))
        // A tracking event with action "market" and label "us" must have been queued.
        assertTrue(Legacy.events().any { it.second == "market" && it.third == "us" })
    }

    @Test
    fun aMarketWithoutHomeDataShowsTheErrorAndRetryLoadsAgain() {
        // The unknown market is set before the activity starts, so its very first load already
        // fails.
        AppContainer.component.marketStore().setMarketId("zz")
        val home = Legacy.start(HomeActivity::class.java).get()
        val error = home.getString(R.string.legacyhome_error_no_home)
        Legacy.waitUntil { error in Screen.texts(home) }
        // In the error state the list is hidden, not merely empty.
        assertEquals(View.GONE, home.recyclerView.visibility)

        // The market is switched back before the retry click, so the retry loads data that exists.
        AppContainer.component.marketStore().setMarketId("us")
        home.findViewById<TextView>(R.id.legacyhome_error_retry).performClick()
        Legacy.waitUntil { (home.adapter?.itemCount ?: 0) > 0 }
        Legacy.layout(home.recyclerView)
        assertTrue("Find a store" in Screen.texts(home))
        // A successful retry must also remove the error text.
        assertTrue(error !in Screen.texts(home))
    }

    @Test
    fun anImportCancelledMidwayKeepsItsFileForTheNextStart() {
        val repository = FileImportRepository(RuntimeEnvironment.getApplication(), AppContainer.component.preferences())
        val file = repository.getFile(FileImportManager.FILE_NAME).apply { writeText("first=1\nsecond=2\n") }
        // take(1) cancels the source after its first emission, simulating an import interrupted
        // halfway through a two-line file.
        Flowable.create(FileImportSource(repository, null), BackpressureStrategy.BUFFER).take(1).blockingSubscribe()
        assertTrue(file.exists())
    }
}
