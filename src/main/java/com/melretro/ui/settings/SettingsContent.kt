/*
 * Draws the settings list for a SettingsFragment and tracks one page view for it. Every row is an
 * Entry that reacts to a tap in one of three ways. It starts an activity, moves the fragment's
 * navigation controller to the store locator consent destination, or hands a legal page's address
 * to whatever app takes a view intent. The legal rows come from the fragment's view model, so
 * adding a page there adds a row here with no change to this code.
 */
package com.melretro.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import analytics.LocalAnalyticsHelper
import com.bribevex.aldiconsent.ui.consent.ConsentActivity
import com.melretro.R
import model.ConsentType
import com.melretro.ui.pushnotificationpermission.settings.PushNotificationPermissionSettingsActivity

@Composable
fun SettingsContent(fragment: Fragment) {
    // The cast throws ClassCastException for any fragment that is not a SettingsFragment.
    val viewModel = (fragment as SettingsFragment).viewModel
    val analytics = LocalAnalyticsHelper.current
    val context = fragment.requireContext()
    // Keyed on Unit, so the page view is tracked once when the content enters composition, not
    // again on each recomposition.
    LaunchedEffect(Unit) {
        analytics.tracker.trackEvent(analytics.formatPageName(context.getString(R.string.launch_more_settings)), emptyMap(),
            isLoggedIn = analytics.isLoggedIn(), pageType = analytics.pageTypeProvider.get())
    }
    MaterialTheme {
        Column(Modifier.fillMaxSize().padding(vertical = 8.dp)) {
            Text(stringResource(R.string.launch_more_settings), Modifier.padding(16.dp), style = MaterialTheme.typography.headlineSmall)
            Entry(stringResource(R.string.launch_push_settings_title)) {
                context.startActivity(Intent(context, PushNotificationPermissionSettingsActivity::class.java))
            }
            Entry(stringResource(R.string.launch_settings_privacy)) {
                // ConsentType is cast to Parcelable so that putExtra takes the Parcelable
                // overload; ConsentIntentCompat reads it back under the same "isBanner" key.
                context.startActivity(Intent(context, ConsentActivity::class.java).putExtra("isBanner", ConsentType.PREFERENCES as Parcelable))
            }
            Entry(stringResource(R.string.launch_settings_store_locator_consent)) {
                fragment.findNavController().navigate(R.id.storeLocatorConsentFragment)
            }
            // Uri.parse does no checking, so a malformed address fails only at startActivity,
            // which throws ActivityNotFoundException when no app handles the view intent.
            viewModel.legalPages.forEach { page ->
                Entry(stringResource(page.title)) { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(page.url))) }
            }
        }
    }
}

/**
 * Padding comes after clickable, so the touch target includes the 16 dp around the text across the
 * full width.
 */
@Composable
private fun Entry(title: String, onClick: () -> Unit) {
    Text(title, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp))
}
