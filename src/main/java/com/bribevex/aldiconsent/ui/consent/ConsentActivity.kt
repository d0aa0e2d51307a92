/*
 * Shows a consent screen from the headless consent SDK and closes once the user makes a final
 * choice. onCreate reads a ConsentType from the intent and opens the banner or the preference
 * center. It throws for any other value. It then registers a listener that calls finish() on
 * accept, reject, confirm or hide events, and ignores events that only report changes or display.
 */
package com.bribevex.aldiconsent.ui.consent

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import compat.ConsentIntentCompat
import consentsdk.ConsentSdkProvider
import model.ConsentType

class ConsentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only API 33 exactly uses the compat helper; every other level reads the parcelable extra
        // under the key "isBanner".
        val consentType = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
            ConsentIntentCompat.getConsentType(intent) as ConsentType?
        } else {
            intent.getParcelableExtra<ConsentType>("isBanner")
        }

        val otPublishersHeadlessSDK = ConsentSdkProvider.otPublishersHeadlessSDK

        // A missing extra gives null, which falls through to else and throws, so the activity
        // fails in onCreate.
        when (consentType) {
            ConsentType.BANNER -> {
                otPublishersHeadlessSDK.showBannerUI(this)
            }

            ConsentType.PREFERENCES -> {
                otPublishersHeadlessSDK.showPreferenceCenterUI(this)
            }

            else -> {
                throw IllegalArgumentException("No Consent UI defined")
            }
        }

        // The listener is added after the UI is requested, and it captures consentType for the
        // hide check below.
        otPublishersHeadlessSDK.addEventListener(this, object : OTEventListener() {
            override fun allSDKViewsDismissed(name: String?) {}

            override fun onBannerClickedAcceptAll() {
                finish()
            }

            override fun onBannerClickedRejectAll() {
                finish()
            }

            override fun onHideBanner() {
                finish()
            }

            // When opened as BANNER, closing the preference center leaves the activity open; only
            // the PREFERENCES flow finishes here.
            override fun onHidePreferenceCenter() {
                if (consentType == ConsentType.PREFERENCES) {
                    finish()
                }
            }

            override fun onHideVendorList() {}

            override fun onPreferenceCenterAcceptAll() {
                finish()
            }

            override fun onPreferenceCenterConfirmChoices() {
                finish()
            }

            // Changing a single purpose keeps the screen open; only accept-all, reject-all or
            // confirm finishes it.
            override fun onPreferenceCenterPurposeConsentChanged(
                s: String?,
                i: Int
            ) {
            }

            override fun onPreferenceCenterPurposeLegitimateInterestChanged(
                s: String?,
                i: Int
            ) {
            }

            override fun onPreferenceCenterRejectAll() {
                finish()
            }

            // Display and vendor-list events do not change the activity's state.
            override fun onShowBanner(reason: OTUIDisplayReason?) {}

            override fun onShowPreferenceCenter(reason: OTUIDisplayReason?) {}

            override fun onShowVendorList() {}

            override fun onVendorConfirmChoices() {}

            override fun onVendorListVendorConsentChanged(s: String?, i: Int) {}

            override fun onVendorListVendorLegitimateInterestChanged(s: String?, i: Int) {}

        })
    }
}
