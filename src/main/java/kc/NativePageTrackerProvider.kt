package kc

import timber.log.Timber

/** Page views of the native screens (logged; no analytics SDK here). */
class NativePageTrackerProvider {

    var lastPage: String? = null
        private set

    fun trackPageView(pageName: String, isNewFlow: Boolean) {
        lastPage = pageName
        Timber.i("page view: %s (new flow: %s)", pageName, isNewFlow)
    }
}
