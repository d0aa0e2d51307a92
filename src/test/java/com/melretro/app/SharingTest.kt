/*
 * Robolectric tests of the share flow. A terms screen receives a ShareObject through its intent
 * and loads the terms page. On accept, it starts a helper activity and finishes; the helper opens
 * the system chooser around a send intent carrying the share text and finishes too. On decline,
 * the terms screen finishes without starting anything. The last test hands the chosen-target
 * receiver a component and the tracking info, and checks that an event naming the chosen package
 * was recorded.
 */
package com.melretro.app

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import app.main.core.sharing.ShareObject
import app.main.core.sharing.ShareTrackingInfo
import com.melretro.R
import com.melretro.app.sharing.ChosenComponentReceiver
import com.melretro.app.sharing.ShareTermsActivity
import com.melretro.app.sharing.SharingHelperActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SharingTest {

    /**
     * The second string is a format whose %1$s takes the chosen package name, so a package p
     * yields the action share_p that the receiver test looks for.
     */
    private val info = ShareTrackingInfo("share", "share_%1\$s", "share_unknown", "offer 7")
    private val share = ShareObject("Weekly specials", "See the offers: http://127.0.0.1:8765/legacy/pages/weekly", info)

    @Test
    fun acceptingTheTermsOpensTheShareChooser() {
        // The terms screen reads the share object from the extra intent.share_object.
        val terms = Legacy.start(ShareTermsActivity::class.java, Intent().putExtra("intent.share_object", share)).get()
        // Before the user answers, the web view must already have loaded the terms address taken
        // from string resources.
        assertEquals(terms.getString(R.string.SHARE_TERMS_URL), shadowOf(terms.webView).lastLoadedUrl)
        terms.findViewById<Button>(R.id.terms_accept).performClick()
        // Accepting does not open the chooser itself; it hands over to the helper activity, whose
        // intent is captured here.
        val helperIntent = shadowOf(terms).nextStartedActivity
        assertEquals(SharingHelperActivity::class.java.name, helperIntent.component!!.className)
        assertTrue(terms.isFinishing)

        // The helper is started with exactly the intent the terms screen produced, so every extra
        // it carried reaches the helper unchanged.
        val helper = Legacy.start(SharingHelperActivity::class.java, helperIntent).get()
        val chooser = shadowOf(helper).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual send intent in EXTRA_INTENT, and that inner intent's text
        // must equal the share object's text.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(share.text, send.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(helper.isFinishing)
    }

    @Test
    fun declineClosesWithoutSharing() {
        val terms = Legacy.start(ShareTermsActivity::class.java, Intent().putExtra("intent.share_object", share)).get()
        terms.findViewById<Button>(R.id.terms_decline).performClick()
        // Declining must start no activity at all, neither the helper nor the chooser.
        assertEquals(null, shadowOf(terms).nextStartedActivity)
        assertTrue(terms.isFinishing)
    }

    @Test
    fun theChosenTargetIsTracked() {
        // The tracking info is nested in a Bundle under extra.tracking.info, and that bundle is
        // put under extra.bundle, the layout the receiver unpacks.
        val bundle = Bundle().apply { putParcelable("extra.tracking.info", info) }
        ChosenComponentReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent()
            .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("org.example.mail", "org.example.mail.Compose"))
            .putExtra("extra.bundle", bundle))
        // Events are triples of category, action and label. The expected action is the format
        // string filled with the chosen component's package, and the label is the info's last
        // field.
        assertTrue(Triple("share", "share_org.example.mail", "offer 7") in Legacy.events())
    }
}
