/*
 * Reads the ciam_prefix_enabled boolean resource through the application context on every call;
 * nothing is cached.
 */
package ciam

import android.content.Context
import com.melretro.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Whether the account screen greets the user with the name prefix (a build setting). */
class CiamPrefixRepository @Inject constructor(@ApplicationContext private val context: Context) {

    fun isPrefixEnabled(): Boolean = context.resources.getBoolean(R.bool.ciam_prefix_enabled)
}
