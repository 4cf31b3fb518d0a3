package app.carwash

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.analytics.AnalyticsRepository
import app.analytics.FacebookEventLogger
import app.analytics.FirebaseEventLogger
import app.delegates.EventForwarder
import app.nav.NavGraphLambda
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import java.time.Duration
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import se.st1.st1mobility.BackendRule
import se.st1.st1mobility.HostProviders
import se.st1.st1mobility.Launcher
import se.st1.st1mobility.MainActivity

/**
 * The app's car_wash_graph, hosted in the app's activity at its start route (this build's home
 * shows no car wash tile: its country is Sweden): the washes the view model loads are listed (with
 * the no-phone dialog of an account without a phone), and the discount code screen refuses an empty
 * code, applies one and resets it; a chosen wash opens its purchase screen.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
class CarWashScreensTest {
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(HostProviders()).around(rule)

    private fun after(seconds: Long): String {
        rule.mainClock.advanceTimeBy(seconds * 1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        return Launcher.settle(rule).also { println(it) }
    }

    @Test
    fun washesAreListedAndADiscountCodeIsAppliedAndReset() {
        Launcher.settle(rule)
        val activity = rule.activity
        val forwarder = EventForwarder(AnalyticsRepository(FirebaseEventLogger(FirebaseAnalytics.getInstance(activity)), FacebookEventLogger(AppEventsLogger.newLogger(activity))))
        rule.runOnUiThread {
            activity.setContent {
                val navController = rememberNavController()
                @Suppress("UNCHECKED_CAST")
                NavHost(navController, "car_wash_graph", builder = NavGraphLambda(activity, navController, {}, true, forwarder, 3) as NavGraphBuilder.() -> Unit)
            }
        }
        // The account's phone is read from storage off the main thread before the loaders' pause.
        after(2)
        val washes = after(2)
        assertTrue(washes, washes.contains("Perfect Tornado"))

        rule.onNodeWithTag("CarWashDiscountCode").performClick()
        after(1)
        rule.onNodeWithTag("discount_code_apply").assertIsNotEnabled()
        rule.onNodeWithTag("discount_code_field").performTextInput("WASH50")
        rule.onNodeWithTag("discount_code_apply").performClick()
        val applied = after(3)
        assertTrue(applied, applied.contains("WASH50"))
        rule.onNodeWithTag("discount_code_reset").performClick()
        val reset = after(1)
        assertFalse(reset, reset.contains("WASH50"))

        rule.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        after(1)
        rule.onAllNodes(hasText("whatever")).onFirst().performClick()
        val chosen = after(2)
        assertTrue(chosen, chosen.contains("[text] Car wash") && chosen.contains("whatever"))
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }
}
