package com.melretro.app

import android.view.View
import android.widget.TextView
import com.melretro.R
import com.melretro.Screen
import com.melretro.app.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runtime.container.AppContainer

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @Test
    fun showsTheMarketsHomeItemsAndReloadsWhenTheMarketChanged() {
        val controller = Legacy.start(HomeActivity::class.java)
        val home = controller.get()
        Legacy.waitUntil { (home.adapter?.itemCount ?: 0) > 0 }
        Legacy.layout(home.recyclerView)
        assertEquals(listOf("Weekly specials", "Seasonal favourites", "Find a store"),
            Screen.texts(home).filter { it != home.getString(R.string.HOME_NAV_SPECIALOFFERS) })

        AppContainer.component.marketStore().setMarketId("ca")
        controller.pause().resume()
        Legacy.waitUntil { home.adapter?.itemCount == 2 }
        Legacy.layout(home.recyclerView)
        assertTrue("This week in Canada" in Screen.texts(home))
        assertTrue(Legacy.events().any { it.second == "market" && it.third == "us" })
    }

    @Test
    fun aMarketWithoutHomeDataShowsTheErrorAndRetryLoadsAgain() {
        AppContainer.component.marketStore().setMarketId("zz")
        val home = Legacy.start(HomeActivity::class.java).get()
        val error = home.getString(R.string.legacyhome_error_no_home)
        Legacy.waitUntil { error in Screen.texts(home) }
        assertEquals(View.GONE, home.recyclerView.visibility)

        AppContainer.component.marketStore().setMarketId("us")
        home.findViewById<TextView>(R.id.legacyhome_error_retry).performClick()
        Legacy.waitUntil { (home.adapter?.itemCount ?: 0) > 0 }
        Legacy.layout(home.recyclerView)
        assertTrue("Find a store" in Screen.texts(home))
        assertTrue(error !in Screen.texts(home))
    }
}
