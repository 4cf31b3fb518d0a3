/*
 * Builds a Retrofit by hand from ApiKeyInterceptor, Gson, ResponseConverterFactory and
 * NetworkResultCallAdapterFactory, against a JDK HttpServer on a free loopback port. The handler
 * records each request's method, URI and x-api-key header in seen and answers by path: an ads list
 * for the Swedish ads path, a 403 with a message for the user path, and an empty 200 for anything
 * else. The single test walks all three result kinds: Success, Error carrying the status and
 * message, and Exception once the server is gone.
 */
package app.network

import app.network.api.AdsApi
import app.network.api.UserApi
import app.network.converter.ResponseConverterFactory
import app.network.interceptor.ApiKeyInterceptor
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import se.st1.st1mobility.core.model.CountryCode
import se.st1.st1mobility.core.model.localization.RegionLocale
import se.st1.st1mobility.core.network.adapter.NetworkResultCallAdapterFactory
import se.st1.st1mobility.core.network.data.NetworkResult

/**
 * The Retrofit setup of the app (Gson, the enum path converter, the NetworkResult adapter)
 * against a local server: paths, headers and each kind of result.
 */
class NetworkLayerTest {
    private lateinit var server: HttpServer
    private val seen = mutableListOf<String>()

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/") { exchange ->
            seen += exchange.requestMethod + " " + exchange.requestURI + " key=" + exchange.requestHeaders.getFirst("x-api-key")
            // The first matching suffix decides the answer.
            val (code, body) = when {
                exchange.requestURI.path.endsWith("/ads/SE/sv-SE") -> 200 to """{"ads":[{"adId":"a1","title":"T"}]}"""
                exchange.requestURI.path.endsWith("/user") -> 403 to """{"message":"no token"}"""
                else -> 200 to ""
            }
            val bytes = body.toByteArray()
            // Length -1 tells HttpServer there is no body; otherwise the exact byte count is
            // declared.
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
            exchange.close()
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    /**
     * A new Retrofit per call; all calls share the same server and seen list.
     */
    private fun retrofit(): Retrofit = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:${server.address.port}/api/")
        .client(OkHttpClient.Builder().addInterceptor(ApiKeyInterceptor()).build())
        .addConverterFactory(GsonConverterFactory.create())
        .addConverterFactory(ResponseConverterFactory())
        .addCallAdapterFactory(NetworkResultCallAdapterFactory())
        .build()

    @Test
    fun callsGiveNetworkResults() = runBlocking {
        val ads = retrofit().create(AdsApi::class.java).fetchAds(CountryCode.SWEDEN, RegionLocale.SV_SE)
        assertTrue(ads is NetworkResult.Success)
        assertEquals("a1", (ads as NetworkResult.Success).data!!.ads[0].adId)
        // The enum arguments appear in the path as "SE" and "sv-SE", and the interceptor adds the
        // key "local".
        assertEquals("GET /api/b2c-mobile-view/v2/ads/SE/sv-SE key=local", seen[0])

        val user = retrofit().create(UserApi::class.java).fetchUserDetail()
        assertEquals(403, (user as NetworkResult.Error).code)
        // The message is read from the error body's JSON.
        assertEquals("no token", user.message)

        val accepted = retrofit().create(UserApi::class.java).acceptTerms()
        // An empty 200 body still yields Success.
        assertTrue(accepted is NetworkResult.Success)

        server.stop(0)
        // With the server stopped the connection fails, which gives Exception rather than Error.
        val down = retrofit().create(UserApi::class.java).acceptTerms()
        assertTrue(down is NetworkResult.Exception)
    }
}
