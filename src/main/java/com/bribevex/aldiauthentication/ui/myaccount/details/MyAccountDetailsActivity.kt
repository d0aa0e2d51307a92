/*
 * Compose activity that runs ActivitySetup.configure on itself and then sets
 * MyAccountDetailsContent as its UI.
 */
package com.bribevex.aldiauthentication.ui.myaccount.details

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import activitysetup.ActivitySetup

class MyAccountDetailsActivity : ComponentActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Lazy, so the provider is built only on its first access and not when the activity is
     * constructed.
     */
    private val headerProvider by lazy {
        HeaderProvider(this)
    }

    private val footerProvider by lazy {
        FooterProvider(this)
    }

    @SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivitySetup.configure(this)

        setContent {
            MyAccountDetailsContent(this)
        }
    }
}
