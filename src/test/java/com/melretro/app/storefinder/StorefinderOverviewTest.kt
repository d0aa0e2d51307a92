package com.melretro.app.storefinder

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.melretro.Screen
import com.melretro.app.Legacy
import com.melretro.app.storefinder.clean.presentation.StorefinderOverviewActivity
import de.lorbevik.business.android.aldi_us.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StorefinderOverviewTest {

    private fun storeNames(activity: StorefinderOverviewActivity): List<String> {
        Legacy.layout(activity.window.decorView)
        val list = activity.listController.recyclerView
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.B1_storeName).text.toString() }
    }

    @Test
    fun overviewListsTheStoresShowsATappedOneAndFiltersByFeature() {
        val activity = Legacy.start(StorefinderOverviewActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), StorefinderOverviewActivity::class.java)).get()
        Legacy.waitUntil { activity.listController.recyclerView.adapter?.itemCount == 3 }
        assertEquals(listOf("Maple Street", "Riverside", "Old Town"), storeNames(activity))

        activity.listController.recyclerView.getChildAt(1).performClick()
        assertTrue(activity.isStoreDetailsVisible)
        val details = Screen.texts(activity)
        assertTrue(details.containsAll(listOf("Riverside", "400 River Road, 60602 Springfield", "Mon-Sun", "8:00-20:00")))
        assertFalse("Maple Street" in details)

        activity.onBackPressed()
        Legacy.waitUntil { activity.listController.isVisible }
        assertFalse(activity.isStoreDetailsVisible)

        val drawer = activity.drawerController.navigationView
        val bakery = (0 until drawer.findViewById<android.view.ViewGroup>(R.id.container_filter_views).childCount)
            .map { drawer.findViewById<android.view.ViewGroup>(R.id.container_filter_views).getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.filter_text).text.toString() == "Bakery" }
        bakery.findViewById<CheckBox>(R.id.filter_checkbox).performClick()
        Legacy.waitUntil { activity.listController.recyclerView.adapter?.itemCount == 2 }
        assertEquals(listOf("Maple Street", "Old Town"), storeNames(activity))
        assertEquals(View.GONE, activity.bottomSheetController.loadingView.visibility)
    }
}
