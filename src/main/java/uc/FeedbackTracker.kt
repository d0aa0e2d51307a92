/*
 * Sends the feedback consent screen event with no context data, together with the login flag and
 * the current page type.
 */
package uc

import analytics.AnalyticsHelper
import javax.inject.Inject

class FeedbackTracker @Inject constructor(private val helper: AnalyticsHelper) {
    fun trackConsentScreen() = helper.tracker.trackEvent("feedback_consent", emptyMap(),
        isLoggedIn = helper.isLoggedIn(), pageType = helper.pageTypeProvider.get())
}
