/*
 * Declares the single callback that implementers run when a retry is asked for.
 */
package errors

/** A screen whose error view offers a retry. */
interface ErrorRetryHandler {
    fun onRetry()
}
