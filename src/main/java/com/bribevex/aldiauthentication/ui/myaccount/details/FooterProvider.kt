/*
 * close finishes the activity passed in, which ends the details screen.
 */
package com.bribevex.aldiauthentication.ui.myaccount.details

import android.app.Activity

/** The details screen's footer: it closes the screen. */
class FooterProvider(private val activity: Activity) {
    fun close() = activity.finish()
}
