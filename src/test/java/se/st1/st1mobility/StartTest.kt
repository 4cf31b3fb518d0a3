package se.st1.st1mobility

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app starts against the backend stand-in: MainActivity checks the backend's status and, on a
 * fresh install, shows the onboarding.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(HostProviders()).around(rule)

    @Test
    fun freshInstallShowsTheOnboarding() {
        val screen = Launcher.settle(rule)
        println(screen)
        assertTrue(screen, screen.contains("[button] Get started"))
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }
}
