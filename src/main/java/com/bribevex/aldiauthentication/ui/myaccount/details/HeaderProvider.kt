/*
 * title reads the activity's title on every access, so it reflects later title changes.
 */
package com.bribevex.aldiauthentication.ui.myaccount.details

import android.app.Activity

/** The details screen's header: its title. */
class HeaderProvider(private val activity: Activity) {
    val title: CharSequence get() = activity.title
}
