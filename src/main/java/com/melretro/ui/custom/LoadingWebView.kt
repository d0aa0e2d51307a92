package com.melretro.ui.custom

import a7.WebViewRefreshListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melretro.databinding.LoadingWebviewBinding as LoadingWebViewBinding

/**
 * UI components to automate behaviour of given [WebView] and [ConstraintLayout]
 * */
class LoadingWebView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val swipeRefresh: SwipeRefreshLayout

    /**
     * [WebView] to show loaded data
     * */
    internal val webView: WebView

    /**
     * [ConstraintLayout] to show when loading data in [WebView]
     * */
    private val progressView: ConstraintLayout

    /**
     * Loading indicator exposed as a plain [View]
     * */
    internal val progress: View
        get() = progressView

    init {
        // The layout is inflated straight into this view, so all three child fields are assigned
        // before the refresh listener is added.
        val binding = LoadingWebViewBinding.inflate(LayoutInflater.from(context), this, true)

        swipeRefresh = binding.swipe
        webView = binding.childWebView
        progressView = binding.progress

        // The listener gets this whole view, not just the WebView, so a refresh can reach the
        // progress view as well.
        swipeRefresh.setOnRefreshListener(WebViewRefreshListener(this))
    }
}
