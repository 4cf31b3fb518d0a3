/*
 * Robolectric tests for the analytics layer. Two of them build ScreenViewEvent objects and check
 * the screen name resolved from a route, the event's name, its parameter keys and its destination.
 * The third sends an EventRequest through SendEvent to a local test backend and checks that each
 * field arrives under its backend JSON key.
 */
package analytics

import app.api.ApiHolder
import app.network.api.ActivityEventApi
import app.network.converter.ResponseConverterFactory
import app.places.SendEvent
import backend.Backend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.data.model.analytics.EventRequest
import se.st1.st1mobility.core.network.adapter.NetworkResultCallAdapterFactory

/** The rules the event path rests on: route to screen name, and the parameters each event carries. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsEventRulesTest {

    /**
     * Reads the screen_name parameter of the event's bundle; the result is null when the route
     * maps to no screen name.
     */
    private fun screenName(route: String, previous: String? = null) =
        ScreenViewEvent(route, previous).parameters.getString("screen_name")

    @Test
    fun routesMapToScreenNames() {
        assertEquals("home_view", screenName("home_route"))
        assertEquals("map_view", screenName("station_route"))
        assertEquals("profile_view", screenName("profile_route"))
        assertEquals("intro_view", screenName("onboarding_route"))
        // Routes with arguments match by prefix.
        assertEquals("station_view", screenName("station_detail_route/{stationId}"))
        assertEquals("pump_selection_view", screenName("fueling_pumps/{stationId}"))
        assertEquals("fueling_processing_view", screenName("fueling_progress/{fuelingId}"))
        assertEquals("delivery_note_view", screenName("fueling_delivery_note/{fuelingId}"))
        // Both payment lists report one name; the card-added screen depends on the route below it.
        assertEquals("payment_options_view", screenName("payment_list_external_route"))
        assertEquals("onboarding_add_payment_method_success_view", screenName("payment_card_added_route", "onboarding_route"))
        assertEquals("checkmark_view", screenName("payment_card_added_route", "payment_list_route"))
        // A graph route is not a screen, so it yields no screen name.
        assertNull(screenName("home_graph_route"))
    }

    @Test
    fun screenViewParametersAndDestination() {
        val event = ScreenViewEvent("FoodDetailsBottomSheet", null)
        assertEquals("screen_view", event.name)
        assertEquals(setOf("screen_name"), event.parameters.keySet())
        // A name that is not a route, such as the bottom sheet's, goes to both destinations, while
        // a mapped route goes to Firebase only.
        assertEquals(EventDestination.BOTH, event.target)
        assertEquals(EventDestination.FIREBASE, ScreenViewEvent("home_route", null).target)
        assertEquals(ScreenViewEvent("home_route", "x"), ScreenViewEvent("home_route", "x"))
    }

    @Test
    fun activityEventCarriesItsFieldsToTheBackend() {
        // The backend is stopped in finally, so a failing assertion does not leave it running for
        // the next test.
        val backend = Backend.start(0)
        try {
            // With NetworkResultCallAdapterFactory, API methods that return NetworkResult get
            // their failures wrapped as results instead of thrown.
            val retrofit = Retrofit.Builder().baseUrl(backend.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ResponseConverterFactory())
                .addCallAdapterFactory(NetworkResultCallAdapterFactory())
                .build()
            val api = ApiHolder(retrofit.create(ActivityEventApi::class.java), Dispatchers.IO)
            // The customer number and user id are both u-1, and the asserts below check that each
            // one lands in its own backend key.
            val request = EventRequest("u-1", "u-1", "app.onboard", appVersion = "1.0.0")
            // invoke suspends, so runBlocking waits for the request to complete.
            val result = runBlocking { SendEvent(api, request).invoke() }
            assertTrue(result.toString(), result is Resource.Success)
            // single() also fails the test unless exactly one event reached the backend.
            val stored = backend.state.events.single()
            assertEquals("u-1", stored.get("st1customernumber").asString)
            assertEquals("u-1", stored.get("st1userid").asString)
            assertEquals("app.onboard", stored.get("type").asString)
            // source and operatingSystem are not passed in, so they are compared with the
            // request's own values rather than with literals.
            assertEquals(request.source, stored.get("source").asString)
            assertEquals("1.0.0", stored.get("appversion").asString)
            assertEquals(request.operatingSystem, stored.get("operatingsystem").asString)
        } finally {
            backend.stop()
        }
    }
}
