/*
 * Builds the app's dependency graph through AppComponent and calls one endpoint of each API family
 * through the Retrofit it provides, against a Backend started on a free port for each test. The
 * base URL reaches the component through the "backend.url" system property, so the property is set
 * before the component is built. Sessions are created directly on the backend's state and written
 * into the component's credential DataStore, where the auth interceptor picks them up. The last
 * three tests cover the interceptor: refreshing an expired token, clearing the session on a 401,
 * and sending without a token when the refresh fails.
 */
package app.network

import androidx.test.core.app.ApplicationProvider
import app.foodmenu.FoodMenuApi
import app.fueling.api.FuelingApi
import app.network.api.BackendStatusApi
import app.network.api.EmailEnrollApi
import app.network.api.OffersApi
import app.network.api.StationApi
import app.network.api.UserApi
import app.payment.api.PaymentApi
import app.payment.api.TokenSource
import app.startup2.AppComponent
import backend.Backend
import backend.State
import com.google.android.gms.maps.model.LatLng
import com.sun.net.httpserver.HttpServer
import dagger.hilt.android.internal.modules.ApplicationContextModule
import java.net.InetSocketAddress
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.st1.st1mobility.core.data.model.backendStatus.AppStatus
import se.st1.st1mobility.core.data.model.login.AuthenticationSessionOptions
import se.st1.st1mobility.core.data.model.login.EmailAuthenticationRequest
import se.st1.st1mobility.core.data.model.login.EmailOTPRequest
import se.st1.st1mobility.core.data.model.station.StationDistanceType
import se.st1.st1mobility.core.data.model.station.StationNearbyRequest
import se.st1.st1mobility.core.model.CountryCode
import se.st1.st1mobility.core.model.localization.RegionLocale
import se.st1.st1mobility.core.network.data.NetworkResult
import se.st1.st1mobility.core.network.data.datastore.UserCredential
import se.st1.st1mobility.feature.fueling.data.model.FuelingExtendedErrorCode
import se.st1.st1mobility.feature.fueling.data.model.FuelingInitializeRequest
import se.st1.st1mobility.feature.fueling.data.model.FuelingLocation

/**
 * The app's Retrofit, OkHttp client and session as the DI (AppComponent) builds them, against the
 * backend stand-in: one call of each API family, and the access-token rules of AuthInterceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppRetrofitTest {
    private lateinit var backend: Backend
    private lateinit var component: AppComponent
    /**
     * The address the sign-ins in this class use, on the backend and in the stored credential.
     */
    private val email = "anna.berg@example.com"

    @Before
    fun start() {
        // Port 0 lets the system pick a free port.
        backend = Backend.start(0)
        System.setProperty("backend.url", backend.baseUrl())
        // Created after the property above is set, so this component's Retrofit points at this
        // test's backend.
        component = AppComponent(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
    }

    @After
    fun stop() = backend.stop()

    /**
     * Each call makes a fresh API proxy from the component's Retrofit; reified T supplies the
     * interface class.
     */
    private inline fun <reified T> api(): T = component.retrofit.get().create(T::class.java)

    /**
     * Any result other than Success fails the test with a ClassCastException, and null data with a
     * NullPointerException.
     */
    private fun <T> data(result: NetworkResult<T>): T = (result as NetworkResult.Success).data!!

    /**
     * first() reads the credential as currently stored.
     */
    private fun stored(): UserCredential = runBlocking { component.userCredentialDataStore.get().data.first() }

    private fun store(credential: UserCredential) = runBlocking {
        component.userCredentialDataStore.get().updateData { credential }
    }

    /** Signs the seed user in on the backend and stores the session as the app does. */
    private fun signIn(): UserCredential {
        // requestOtp yields a processId, and lastOtp returns the code the backend issued for this
        // address; verifyOtp with both returns the token pair.
        val processId = backend.state.requestOtp(State.obj("emailToken", email))["processId"].asString
        val t = backend.state.verifyOtp(State.obj("processId", processId, "code", backend.state.lastOtp(email)))
        // Stored so that the interceptor attaches this access token to the following calls.
        return UserCredential(t["accessToken"].asString, t["accessTokenExpiresAt"].asString,
            t["refreshToken"].asString, t["refreshTokenExpiresAt"].asString).also { store(it) }
    }

    @Test
    fun stations() = runBlocking {
        // A point with a 10000 maximum distance; the first station returned must be "se-1002".
        val request = StationNearbyRequest(LatLng(59.36, 18.0), StationDistanceType.REAL, maximumDistance = 10000)
        assertEquals("se-1002", data(api<StationApi>().fetchNearbyStations(request)).stations[0].id)
    }

    @Test
    fun user() = runBlocking {
        signIn()
        assertEquals(email, data(api<UserApi>().fetchUserDetail()).email)
    }

    @Test
    fun auth() = runBlocking {
        val enroll = api<EmailEnrollApi>()
        // No session is stored here: the enrolment calls go out without a token.
        val processId = data(enroll.requestEmailOtp(EmailOTPRequest(email, null, null, null))).processId
        val request = EmailAuthenticationRequest(processId, backend.state.lastOtp(email), AuthenticationSessionOptions(null, "test"))
        // The returned access token is resolved on the backend to its user, whose emailToken must
        // be the address used.
        assertEquals(email, backend.state.user(data(enroll.verifyEmailEnrollment(request)).accessToken)["emailToken"].asString)
    }

    @Test
    fun fuelingAndItsExtendedErrorCode() = runBlocking {
        signIn()
        val fueling = api<FuelingApi>()
        assertTrue(data(fueling.getDispensers("se-1001")).isNotEmpty())
        // An unknown card: the error body's extendedErrorCode, not the HTTP status, is the code.
        val failed = fueling.initializeFueling(FuelingInitializeRequest(FuelingLocation(59.33, 18.05), 500, "se-1001", "2", "no-such-card"))
        // The error code is compared with the enum's value, not with an HTTP status.
        assertEquals(FuelingExtendedErrorCode.PAYMENT_METHOD_INFO_NOT_FOUND.value, (failed as NetworkResult.Error).code)
    }

    @Test
    fun payment() = runBlocking {
        signIn()
        // single() also fails unless exactly one card comes back.
        assertEquals("card-1", data(api<PaymentApi>().getPaymentCards()).single().paymentCardId)
    }

    @Test
    fun receipts() = runBlocking {
        signIn()
        // Adds up the receipts counts of all metadata entries; the total is 2.
        assertEquals(2, data(api<TokenSource>().getReceiptMetaData()).sumOf { it.receipts })
    }

    @Test
    fun offers() = runBlocking {
        signIn()
        assertTrue(data(api<OffersApi>().fetchOffers(CountryCode.SWEDEN, RegionLocale.SV_SE)).offers.isNotEmpty())
    }

    @Test
    fun food() = runBlocking {
        assertTrue(data(api<FoodMenuApi>().getMenu(CountryCode.SWEDEN, RegionLocale.SV_SE)).products.isNotEmpty())
    }

    @Test
    fun status() = runBlocking {
        // With maintenance switched on, the status response must map to AppStatus.Maintenance.
        backend.state.setMaintenance(true)
        assertTrue(data(api<BackendStatusApi>().fetchBackendStatus("SE", "android", "9.9.9")).getAppStatus() is AppStatus.Maintenance)
    }

    @Test
    fun anExpiredTokenIsRefreshedOnceAndTheRequestSentWithTheNewOne() = runBlocking {
        // Tokens that are already dead on the backend; the refreshed ones live an hour.
        backend.state.accessTtl = Duration.ZERO
        // Signed in while the backend's access TTL is zero, so the stored access token is already
        // expired.
        val old = signIn()
        // Raised before the call so the token the refresh hands out stays valid.
        backend.state.accessTtl = Duration.ofHours(1)
        // The call only succeeds if the interceptor refreshed the session and sent the request
        // with the new token.
        assertEquals(email, data(api<UserApi>().fetchUserDetail()).email)
        val refreshed = stored()
        // The stored credential is the refreshed one, not the sign-in one.
        assertNotEquals(old.accessToken, refreshed.accessToken)
        assertTrue(api<UserApi>().fetchUserDetail() is NetworkResult.Success)
        // The second call reuses the stored token without another refresh, since the credential is
        // unchanged.
        assertEquals(refreshed, stored())
    }

    @Test
    fun anUnauthorizedAnswerInvalidatesTheSession() = runBlocking {
        // Expiry an hour away so the interceptor sends the access token as it is instead of
        // refreshing it.
        val hour = Instant.now().plusSeconds(3600).toString()
        store(UserCredential("at-unknown", hour, "rt-unknown", hour))
        // The backend knows neither token, so it answers 401.
        assertEquals(401, (api<UserApi>().fetchUserDetail() as NetworkResult.Error).code)
        // The stored credential is back to the default UserCredential(), so the session is gone.
        assertEquals(UserCredential(), stored())
    }

    @Test
    fun aFailedRefreshSendsTheRequestWithoutTheToken() = runBlocking {
        // A server that refuses every refresh and records the token each other request carries.
        val tokens = mutableListOf<String?>()
        // A plain JDK HttpServer on a free loopback port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val refresh = exchange.requestURI.path.endsWith("/refresh")
            // Records the access header of each non-refresh request; getFirst gives null when the
            // header is absent.
            if (!refresh) tokens += exchange.requestHeaders.getFirst("x-access-token")
            // Content length -1 sends no body.
            exchange.sendResponseHeaders(if (refresh) 401 else 200, -1)
            exchange.close()
        }
        server.start()
        try {
            System.setProperty("backend.url", "http://127.0.0.1:${server.address.port}/api/")
            // Rebuilt so its Retrofit points at this server rather than the backend.
            component = AppComponent(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
            // The access token expired a minute ago while the refresh token is still valid, so the
            // interceptor tries a refresh first.
            store(UserCredential("at-old", Instant.now().minusSeconds(60).toString(), "rt-old", Instant.now().plusSeconds(3600).toString()))
            assertTrue(api<UserApi>().acceptTerms() is NetworkResult.Success)
            assertEquals(1, tokens.size)
            // Exactly one request reached the server, and it carried no access token.
            assertNull(tokens[0])
            assertEquals(UserCredential(), stored())
        } finally {
            // In finally so the server stops even when an assertion fails.
            server.stop(0)
        }
    }
}
