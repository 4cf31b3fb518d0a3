package app.main

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import se.st1.st1mobility.BackendRule
import se.st1.st1mobility.HostProviders
import se.st1.st1mobility.Launcher
import se.st1.st1mobility.MainActivity
import se.st1.st1mobility.ScreenReader

/**
 * From the start command: each screen the navigation shows sends its screen view to the Firebase
 * logger (Firebase set up from the app's resources), named as ScreenViewEvent maps the route; the
 * terms box and the profile's rows send their click events.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenViewPathTest {

    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(HostProviders()).around(rule)

    private fun tap(text: String) {
        rule.onAllNodes(hasText(text)).onFirst().performClick()
        Launcher.settle(rule)
    }

    /** The screen names the Firebase logger was given, in order. */
    private fun loggedScreens() = ShadowLog.getLogsForTag("FirebaseEventLogger")
        .mapNotNull { Regex("screen_name=(\\w+)").find(it.msg)?.groupValues?.get(1) }

    @Test
    fun navigationLogsScreenViews() {
        Launcher.settle(rule)
        assertEquals("1:000000000000:android:0000000000000000", FirebaseApp.getInstance().options.applicationId)
        val terms = ScreenReader.unlabeled.first()
        rule.onNode(SemanticsMatcher("terms check box") { it.id == terms }).performClick()
        tap("Get started")
        tap("Continue without registration")
        tap("OK")
        tap("Stations")
        tap("Profile")
        assertEquals(listOf("intro_view", "choose_login_type_view", "home_view", "map_view", "profile_view"), loggedScreens().distinct())
        tap("Settings")
        val params = ShadowLog.getLogsForTag("FirebaseEventLogger").map { it.msg }.filter { it.startsWith("Parameters") }
        assertTrue(params.any { "tutorial_step=0" in it })
        assertTrue(params.any { "button_id=profile_settings" in it })
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }
}
