/*
 * Both rules are applied once each: BackendRule as a class rule configured by a lambda that turns
 * maintenance on in its state, and HostProviders through the chain, outside the compose rule. The
 * test reads the settled screen text and asserts on it.
 */
package se.st1.st1mobility

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The startup gate: while the backend reports maintenance, the app starts on the maintenance screen. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceStartTest {

    /**
     * Not annotated as a rule itself, so it runs only through the chain below.
     */
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(HostProviders()).around(rule)

    @Test
    fun maintenanceShowsTheMaintenanceScreen() {
        val screen = Launcher.settle(rule)
        assertTrue(screen, screen.contains("Under maintenance") && !screen.contains("Get started"))
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule { it.state.setMaintenance(true) }
    }
}
