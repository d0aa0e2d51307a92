/*
 * Builds a new intent from the incoming one's action, then copies its component, data, categories
 * and the "deepLink" string extra; a null category set or a missing or non-string deepLink is
 * skipped.
 */
package intents

import android.content.Intent

/**
 * Copies only what the launch screen reads from an incoming intent: component, action, data,
 * categories and the "deepLink" string extra. Every other extra and flag is dropped.
 */
object IntentSanitizer {

    fun sanitize(intent: Intent): Intent {
        val sanitized = Intent(intent.action)
        sanitized.component = intent.component
        sanitized.data = intent.data
        intent.categories?.forEach { sanitized.addCategory(it) }
        intent.getStringExtra("deepLink")?.let { sanitized.putExtra("deepLink", it) }
        return sanitized
    }
}
