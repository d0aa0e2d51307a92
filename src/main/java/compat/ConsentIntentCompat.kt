/*
 * Reads the ConsentType stored under "isBanner" through IntentCompat's typed lookup; a missing
 * extra or one of another type gives null.
 */
package compat

import android.content.Intent
import androidx.core.content.IntentCompat
import model.ConsentType

object ConsentIntentCompat {
    fun getConsentType(intent: Intent): ConsentType? = IntentCompat.getParcelableExtra(intent, "isBanner", ConsentType::class.java)
}
