// Stands in for Compose material (M2) SnackbarData and SnackbarHost's FadeInFadeOutState, which
// Maven Central does not serve; only the members the app calls.
package androidx.compose.material

import androidx.compose.runtime.RecomposeScope

/** A snackbar's data, as the M2 SnackbarHost hands it to its items. */
interface SnackbarData {
    val message: String
    val actionLabel: String?
    fun performAction()
    fun dismiss()
}

/** One animated item of the host: the snackbar it shows (key). */
class FadeInFadeOutAnimationItem<T>(val key: T)

/** The host's animation state: the snackbar now shown, the items still animating, and the scope to invalidate. */
class FadeInFadeOutState<T> {
    var current: Any? = Any()
    val items = mutableListOf<FadeInFadeOutAnimationItem<T>>()
    var scope: RecomposeScope? = null
}
