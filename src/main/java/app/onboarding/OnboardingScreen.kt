package app.onboarding

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.home.MessageScreens
import app.ui.layout.callComposable

/**
 * Content of onboarding_route: the onboarding screen, whose start button runs onSignupNavigation
 * (the route action that opens sign-up). kind tells the merged screen lambdas apart; the graph
 * builds only kind 3, this one.
 */
class OnboardingScreen(
    val onSignupNavigation: () -> Unit,
    val kind: Int,
) : (NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        composer.callComposable(changed) {
            MessageScreens.OnboardScreen(onSignupNavigation = onSignupNavigation)
        }
    }
}
