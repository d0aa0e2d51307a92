/*
 * Sends one page event through the helper's tracker, carrying the formatted page name, no extra
 * parameters, the sign-in state and the current page type.
 */
package f9

import analytics.AnalyticsHelper
import javax.inject.Inject

/** Page tracking for screens that are not composed with the analytics helper. */
class AnalyticsTracker @Inject constructor(private val helper: AnalyticsHelper) {
    fun trackPage(name: String) = helper.tracker.trackEvent(helper.formatPageName(name), emptyMap(),
        isLoggedIn = helper.isLoggedIn(), pageType = helper.pageTypeProvider.get())
}
