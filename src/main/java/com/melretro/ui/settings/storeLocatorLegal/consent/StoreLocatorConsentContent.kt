/*
 * Shows the store locator consent screen for a StoreLocatorConsentFragment: a title, an
 * explanatory text and a row holding a switch bound to the view model's consentGiven flow. A tap
 * on the row and a flip of the switch both send ConsentChanged. The switch shows only what the
 * flow holds, so it moves once the view model has taken the new value. A page view is tracked once
 * on entry.
 */
package com.melretro.ui.settings.storeLocatorLegal.consent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import analytics.LocalAnalyticsHelper
import com.melretro.R

@Composable
fun StoreLocatorConsentContent(fragment: Fragment) {
    val viewModel = (fragment as StoreLocatorConsentFragment).viewModel
    // Collected as Compose state, so each new value redraws the switch; until the flow changes,
    // the switch shows the flow's starting value.
    val given by viewModel.consentGiven.collectAsState()
    val analytics = LocalAnalyticsHelper.current
    val title = stringResource(R.string.launch_settings_store_locator_consent)
    // Keyed on Unit, so the view is tracked once per entry into composition, under the same title
    // string that heads the screen.
    LaunchedEffect(Unit) {
        analytics.tracker.trackEvent(analytics.formatPageName(title), emptyMap(), isLoggedIn = analytics.isLoggedIn(),
            pageType = analytics.pageTypeProvider.get())
    }
    MaterialTheme {
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(title, style = MaterialTheme.typography.headlineSmall)
            Text(stringResource(R.string.launch_store_locator_consent_text))
            Row(
                Modifier.fillMaxWidth().clickable { viewModel.onEvent(StoreLocatorConsentEvent.ConsentChanged(!given)) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(stringResource(R.string.launch_store_locator_consent_allow), Modifier.weight(1f))
                Switch(checked = given, onCheckedChange = { viewModel.onEvent(StoreLocatorConsentEvent.ConsentChanged(it)) })
            }
        }
    }
}
