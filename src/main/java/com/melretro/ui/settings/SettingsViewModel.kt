/*
 * Builds the two legal page entries once, when the view model is created, by appending fixed paths
 * to the api_base_url string. The base must end in a slash, since "legal/terms" and
 * "legal/privacy" are appended with no separator.
 */
package com.melretro.ui.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.melretro.R

/** The settings list's entries; the legal pages are served below the shop's base address. */
class SettingsViewModel(application: Application) : AndroidViewModel(application) {

    data class LegalPage(val title: Int, val url: String)

    val legalPages: List<LegalPage> = application.getString(R.string.api_base_url).let { base ->
        listOf(
            LegalPage(R.string.launch_settings_terms, base + "legal/terms"),
            LegalPage(R.string.launch_settings_privacy_policy, base + "legal/privacy")
        )
    }
}
