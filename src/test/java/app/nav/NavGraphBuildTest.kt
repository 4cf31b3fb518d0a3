/*
 * Builds the app's whole navigation graph inside a Compose test host and checks that each nested
 * graph is present and starts where expected. The builder comes from NavGraphLambda, which is
 * given a throwaway ViewModelStoreOwner, the remembered NavController and an EventForwarder backed
 * by real Firebase and Facebook loggers. The graph is captured in a local during composition and
 * only read after waitForIdle, so the composition has run before any lookup.
 */
package app.nav

import android.app.Application
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.rememberNavController
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsRepository
import app.analytics.FacebookEventLogger
import app.analytics.FirebaseEventLogger
import app.delegates.EventForwarder
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The graph builder adds every graph of the app, each with its start route among its routes. */
@RunWith(RobolectricTestRunner::class)
class NavGraphBuildTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun everyGraphIsBuilt() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The Facebook SDK gets its application id and client token before sdkInitialize, and it
        // is initialised before AppEventsLogger.newLogger is called below.
        FacebookSdk.setApplicationId("1")
        FacebookSdk.setClientToken("test")
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(context)
        val forwarder = EventForwarder(
            AnalyticsRepository(FirebaseEventLogger(FirebaseAnalytics.getInstance(context)), FacebookEventLogger(AppEventsLogger.newLogger(context)))
        )
        var graph: NavGraph? = null
        rule.setContent {
            val navController = rememberNavController()
            // remember keeps one anonymous owner, with its own empty ViewModelStore, across
            // recompositions.
            val owner = remember { object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() } }
            @Suppress("UNCHECKED_CAST")
            val builder = NavGraphLambda(owner, navController, {}, false, forwarder, 3) as NavGraphBuilder.() -> Unit
            // remember builds the graph once; "home_graph_route" is the root's start destination
            // and the root itself gets no route.
            graph = remember { navController.createGraph("home_graph_route", null, builder) }
        }
        rule.waitForIdle()
        // Fails with an exception if the content never composed.
        val root = graph!!
        // Maps each nested graph route to its expected start route; the fueling graph carries its
        // {stationId} argument in both.
        val starts = mapOf(
            "onboarding_graph" to "onboarding_route", "home_graph_route" to "home_route", "login_graph_route" to "signup_route",
            "payment_graph" to "payment_list_route", "station_graph" to "station_route", "profile_graph" to "profile_route",
            "fueling_graph/{stationId}" to "fueling_pumps/{stationId}", "food_graph" to "food_route", "car_wash_graph" to "car_wash_route",
            "offers_graph" to "offers_route",
        )
        for ((route, start) in starts) {
            // A missing route or a plain destination makes the cast throw instead of failing an
            // assertion.
            val nested = root.findNode(route) as NavGraph
            assertEquals(route, start, nested.startDestinationRoute)
            assertNotNull(route, nested.findNode(start))
        }
    }
}
