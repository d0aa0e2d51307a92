/*
 * Lets screen code refer to the web screen state as ScreenState.
 */
package screen

typealias ScreenState = web.WebScreenState
