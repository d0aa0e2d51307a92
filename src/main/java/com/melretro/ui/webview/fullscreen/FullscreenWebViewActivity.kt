/*
 * Shows a web view full screen, rendering this activity's view model through a Compose container.
 */
package com.melretro.ui.webview.fullscreen

import android.os.Bundle

import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable

import com.melretro.R

import fullscreenwebview.BaseWebViewActivity
import fullscreenwebview.FullscreenWebViewViewModel

import webviewcompose.WebViewContainer

class FullscreenWebViewActivity : BaseWebViewActivity<FullscreenWebViewViewModel>() {

    private val viewModel by viewModels<FullscreenWebViewViewModel>()

    override val layoutId: Int = R.layout.activity_fullscreen_webview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled and tied to this activity's lifecycle. Its body is empty, so
        // back presses are consumed and do not close the activity.
        onBackPressedDispatcher.addCallback(this) {
        }
        setContent { Content() }
    }

    @Composable
    private fun Content() {
        WebViewContainer(viewModel) { }
    }
}
