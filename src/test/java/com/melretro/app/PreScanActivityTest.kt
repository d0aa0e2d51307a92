/*
 * Checks what PreScanActivity does with a scanned code. The scan helper clicks the scan button,
 * expects the barcode CaptureActivity to be started for a result, and feeds back the given
 * contents as a successful scan. A web address is then opened with a view intent. Any other
 * content shows the error card with the invalid-code text.
 */
package com.melretro.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import com.google.zxing.client.android.Intents
import com.melretro.R
import com.melretro.app.scan.PreScanActivity
import com.journeyapps.barcodescanner.CaptureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PreScanActivityTest {

    private fun scan(contents: String): PreScanActivity {
        val scan = Legacy.start(PreScanActivity::class.java).get()
        scan.findViewById<Button>(R.id.D7_scanCode_button).performClick()
        // The started-for-result intent must target CaptureActivity; its intent is then used to
        // route the fake result back.
        val scanner = shadowOf(scan).nextStartedActivityForResult
        assertEquals(CaptureActivity::class.java.name, scanner.intent.component!!.className)
        // The scanned text is returned under the library's Intents.Scan.RESULT key, just as the
        // scanner activity would return it.
        shadowOf(scan).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, contents))
        return scan
    }

    /**
     * generateSequence stops at the first null, so this drains every intent the activity started.
     */
    private fun started(scan: PreScanActivity) = generateSequence { shadowOf(scan).nextStartedActivity }.toList()

    @Test
    fun aScannedUrlIsOpened() {
        // The code has no scheme and ends with a newline. The opened intent shows the newline
        // dropped and an http scheme added, and the error card stays hidden.
        val scan = scan("example.org/offers\n")
        val opened = started(scan).single { it.action == Intent.ACTION_VIEW }
        assertEquals(Intent.ACTION_VIEW to "http://example.org/offers", opened.action to opened.dataString)
        assertEquals(View.GONE, scan.findViewById<View>(R.id.scan_error_layout).visibility)
    }

    @Test
    fun anythingElseShowsTheInvalidCodeCard() {
        val scan = scan("not a web address")
        // No view intent is started, and the error card shows the invalid-code text.
        assertTrue(started(scan).none { it.action == Intent.ACTION_VIEW })
        assertEquals(View.VISIBLE, scan.findViewById<View>(R.id.scan_error_layout).visibility)
        assertEquals(scan.getString(R.string.MORE_QR_CODE_READER_INVALID), scan.errorText.text.toString())
    }
}
