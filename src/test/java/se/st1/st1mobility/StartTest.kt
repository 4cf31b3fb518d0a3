package se.st1.st1mobility

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app starts: MainActivity comes up and shows its first screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(HostProviders()).around(rule)

    @Test
    fun mainActivityShowsItsFirstScreen() {
        rule.waitForIdle()
        val screen = Launcher.settle(rule)
        println(screen)
        assertNotEquals("(nothing on screen)", screen)
    }
}
