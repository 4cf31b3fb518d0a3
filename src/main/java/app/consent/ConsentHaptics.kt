@file:JvmName("ConsentHaptics")

package app.consent

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * The long-press vibration, for Java callers (HapticFeedbackType is an inline class, so
 * performHapticFeedback has a mangled name there).
 */
fun performLongPress(hapticFeedback: HapticFeedback) {
    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
}
