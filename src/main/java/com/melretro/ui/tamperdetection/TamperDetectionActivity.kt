/*
 * Hosts the tamper-detection screen by creating this activity's view model and passing it to a
 * Compose screen.
 */
package com.melretro.ui.tamperdetection

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels

import tamperbase.TamperDetectionBaseActivity

class TamperDetectionActivity : TamperDetectionBaseActivity<TamperDetectionViewModel>() {

    /**
     * Created lazily, on first access inside setContent, and scoped to this activity.
     */
    private val viewModel by viewModels<TamperDetectionViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            TamperDetectionScreen(viewModel)
        }
    }
}
