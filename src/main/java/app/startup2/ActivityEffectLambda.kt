package app.startup2

import android.content.Intent
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.util.Consumer
import se.st1.st1mobility.MainActivity

/**
 * Two lambdas of the activity's content in one class, picked by kind. Kind 0 is the effect that
 * hands the view model the link the activity was opened with, and each link of a later intent while
 * the content is shown; kind 1 is the acceptance of new terms.
 */
class ActivityEffectLambda(
    val activity: MainActivity,
    val kind: Int
) : (DisposableEffectScope) -> DisposableEffectResult, () -> Unit {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        activity.viewModel.onDeepLink(activity.intent?.data)
        val listener = Consumer<Intent> { intent -> activity.viewModel.onDeepLink(intent.data) }
        activity.addOnNewIntentListener(listener)
        return object : DisposableEffectResult {
            override fun dispose() {
                activity.removeOnNewIntentListener(listener)
            }
        }
    }

    override fun invoke() {
        activity.viewModel.acceptTerms()
    }
}
