/*
 * Shows a consent screen from a shared headless SDK instance and closes itself once the user has
 * made a choice. onCreate reads the requested UI type from the launching intent and asks the SDK
 * for either the banner or the preference center. It then registers a listener whose completion
 * callbacks call finish(). An unknown or missing type throws during onCreate. onCreate runs inside
 * a method trace, and onStart and onStop report visibility to an application state monitor.
 */
package com.bribevex.aldiconsent.lib.ui.consent

import android.os.Build
import android.os.Bundle
import base.ActivityBase
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import extras.IntentExtras
import model.ConsentUiType
import sdk.OtSdkHolder

@Instrumented
internal class ConsentActivity : ActivityBase(), TraceFieldInterface {

    // The trace is not kept; onCreate traces without a parent trace.
    override fun _nr_setTrace(trace: Trace?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so the whole method, including the SDK calls,
        // falls inside the trace.
        TraceMachine.startTracing("ConsentActivity")
        TraceMachine.enterMethod(null, "ConsentActivity#onCreate", null)
        super.onCreate(savedInstanceState)
        // Only on SDK 33 does the type come from the IntentExtras helper. Other API levels read
        // the parcelable extra under the key isBanner directly, and a null result falls to the
        // else branch.
        val isBanner = if (Build.VERSION.SDK_INT == 33) {
            IntentExtras.getBannerType(intent)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("isBanner") as ConsentUiType?
        }

        val otPublishersHeadlessSDK = OtSdkHolder.otPublishersHeadlessSDK

        when (isBanner) {
            ConsentUiType.BANNER -> otPublishersHeadlessSDK.showBannerUI(this)
            ConsentUiType.PREFERENCES -> otPublishersHeadlessSDK.showPreferenceCenterUI(this)
            else -> {
                val e = IllegalArgumentException("No Consent UI defined")
                // The trace is exited before throwing so that the method trace is not left open.
                TraceMachine.exitMethod()
                throw e
            }
        }

        // The listener is added after the UI is shown. It captures isBanner to decide how hiding
        // the preference center is handled.
        otPublishersHeadlessSDK.addEventListener(object : OTEventListener() {
            // Show events and per-item consent changes do nothing. The activity closes when the
            // banner is hidden or accept/reject is chosen on it, and on each preference-center
            // choice.
            override fun onShowBanner(type: OTUIDisplayReason?) {
            }

            override fun onHideBanner() {
                finish()
            }

            override fun onBannerClickedAcceptAll() {
                finish()
            }

            override fun onBannerClickedRejectAll() {
                finish()
            }

            override fun onShowPreferenceCenter(type: OTUIDisplayReason?) {
            }

            override fun onHidePreferenceCenter() {
                // When the banner type was requested, hiding the preference center leaves the
                // activity open.
                when (isBanner) {
                    ConsentUiType.PREFERENCES -> {
                        finish()
                    }

                    else -> {}
                }
            }

            override fun onPreferenceCenterAcceptAll() {
                finish()
            }

            override fun onPreferenceCenterRejectAll() {
                finish()
            }

            override fun onPreferenceCenterConfirmChoices() {
                finish()
            }

            override fun onVendorListVendorConsentChanged(
                vendorId: String?,
                consentStatus: Int
            ) {
            }

            override fun onVendorListVendorLegitimateInterestChanged(
                vendorId: String?,
                liStatus: Int
            ) {
            }

            override fun allSDKViewsDismissed(reason: String?) {
            }

            override fun onPreferenceCenterPurposeLegitimateInterestChanged(
                id: String?,
                liStatus: Int
            ) {
            }

            override fun onPreferenceCenterPurposeConsentChanged(
                id: String?,
                consentStatus: Int
            ) {
            }

            override fun onShowVendorList() {
            }

            override fun onHideVendorList() {
            }

            override fun onVendorConfirmChoices() {
            }
        })
        TraceMachine.exitMethod()
    }

    override fun onStart() {
        super.onStart()
        // These calls are paired across onStart and onStop, so the state monitor sees each start
        // matched by a stop.
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
