/*
 * Modifier extensions. One clears focus on taps only when enabled and otherwise returns the
 * modifier unchanged. The other sets a semantics test tag.
 */
package modifiers

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag

/** A tap on this part of the screen takes the focus (and the keyboard) away from a text field. */
fun Modifier.topHorizontalProtection(focusManager: FocusManager, enabled: Boolean): Modifier =
    if (enabled) pointerInput(focusManager) { detectTapGestures { focusManager.clearFocus() } } else this

/**
 * The tag is set through semantics, so Compose test finders such as onNodeWithTag can locate the
 * node.
 */
fun Modifier.viewTag(tag: String): Modifier = semantics { testTag = tag }
