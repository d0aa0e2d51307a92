/*
 * Sends a throwable to Timber at error level through a statically callable entry point.
 */
package xj

import timber.log.Timber

object ErrorLogger {
    @JvmStatic
    fun logError(error: Throwable) = Timber.e(error)
}
