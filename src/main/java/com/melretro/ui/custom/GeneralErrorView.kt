/*
 * Shows a network-aware error message. showError sorts a Throwable into an error type,
 * setupErrorView sets the matching title and description and records a page view named after that
 * title, and the error is then logged. Callers attach the action button's behaviour separately
 * through setOnActionButtonClickListener.
 */
package com.melretro.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import de.lorbevik.business.android.aldi_us.R
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class GeneralErrorView(context: Context, attr: AttributeSet?) : tc.BaseCustomView(context, attr, 0) {

    /**
     * Public and mutable so a different tracker can be supplied; it is used only for the page view
     * in setupErrorView.
     */
    var nativePageTrackerProvider: kc.NativePageTrackerProvider = kc.NativePageTrackerProvider()

    private val binding: rb.GeneralErrorViewBinding =
        rb.GeneralErrorViewBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setupErrorView(errorType: ga.ErrorType) {
        when (errorType) {
            ga.ErrorType.UNREACHABLE -> {
                binding.errorViewTitle.setText(R.string.error_unreachable_title)
                binding.errorViewDescription.setText(R.string.error_unreachable_text)
            }
            ga.ErrorType.UNKNOWN -> {
                binding.errorViewTitle.setText(R.string.error_sth_wrong_title)
                binding.errorViewDescription.setText(R.string.error_sth_wrong_text)
            }
            else -> {
                // other types keep the current texts
            }
        }
        // Runs after the texts are set, so the tracked name is the title now shown.
        nativePageTrackerProvider.trackPageView(binding.errorViewTitle.text.toString(), false)
    }

    fun setOnActionButtonClickListener(callback: (View) -> Unit) {
        binding.errorActionButton.setOnClickListener(callback)
    }

    fun showError(error: Throwable?) {
        // A null error leaves the texts, tracking and logging untouched.
        error ?: return
        val type = when (error) {
            is UnknownHostException, is SocketTimeoutException -> ga.ErrorType.UNREACHABLE
            else -> ga.ErrorType.UNKNOWN
        }
        setupErrorView(type)
        xj.ErrorLogger.logError(error)
    }
}
