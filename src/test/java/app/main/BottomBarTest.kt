/*
 * Walks the app from its first screen through the onboarding without registration and taps the
 * bottom bar, reading the screen text that Launcher.settle returns after each tap.
 */
package app.main

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.st1.st1mobility.BackendRule
import se.st1.st1mobility.HostProviders
import se.st1.st1mobility.Launcher
import se.st1.st1mobility.MainActivity
import se.st1.st1mobility.ScreenReader

/**
 * From the start, past the onboarding without registration, the bottom bar leads to the
 * stations list and the profile.
 */
@RunWith(RobolectricTestRunner::class)
class BottomBarTest {

    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * HostProviders is the outer rule, so it is set up before the compose rule starts the activity
     * and torn down after it.
     */
    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(HostProviders()).around(rule)

    private fun tap(text: String): String {
        // Matches the whole text exactly and clicks the first match.
        rule.onAllNodes(hasText(text)).onFirst().performClick()
        return Launcher.settle(rule)
    }

    @Test
    fun barOpensStationsAndProfile() {
        Launcher.settle(rule)
        // The terms check box is found by its semantics id, the first id ScreenReader.unlabeled
        // holds after the first settle.
        val terms = ScreenReader.unlabeled.first()
        rule.onNode(SemanticsMatcher("terms check box") { it.id == terms }).performClick()
        tap("Get started")
        tap("Continue without registration")
        val home = tap("OK")
        assertTrue(home, home.contains("[button] Stations") && home.contains("[button] Profile"))
        val stations = tap("Stations")
        assertTrue(stations, stations.contains("[field] Search"))
        val profile = tap("Profile")
        assertTrue(profile, profile.contains("[button] Payment cards"))
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }
}
