package se.st1.st1mobility

import app.network.converter.ResponseConverterFactory
import backend.Backend
import backend.State
import okhttp3.OkHttpClient
import org.junit.rules.ExternalResource
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import se.st1.st1mobility.core.network.adapter.NetworkResultCallAdapterFactory

/**
 * The backend stand-in for a test class, as its class rule: started on a free port before the class's
 * tests (then [prepare]d), the app pointed at it through the setting backend.url, stopped after them.
 */
class BackendRule(private val prepare: (Backend) -> Unit = {}) : ExternalResource() {
    private lateinit var backend: Backend

    val state: State get() = backend.state

    override fun before() {
        backend = Backend.start(0)
        prepare(backend)
        System.setProperty("backend.url", backend.baseUrl())
    }

    override fun after() = backend.stop()

    /** Stops the stand-in and starts a new one on the same port, with its state (sessions too) seeded afresh. */
    fun restart() {
        val port = backend.port()
        backend.stop()
        backend = Backend.start(port)
        prepare(backend)
    }
}

/** A Retrofit on the stand-in with the app's converters and call adapter, signed in as [email] (its access token on each request). */
fun Backend.signedInRetrofit(email: String): Retrofit {
    val processId = state.requestOtp(State.obj("emailToken", email))["processId"].asString
    val token = state.verifyOtp(State.obj("processId", processId, "code", state.lastOtp(email)))["accessToken"].asString
    val client = OkHttpClient.Builder()
        .addInterceptor { it.proceed(it.request().newBuilder().header("x-access-token", token).build()) }
        .build()
    return Retrofit.Builder().baseUrl(baseUrl()).client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addConverterFactory(ResponseConverterFactory())
        .addCallAdapterFactory(NetworkResultCallAdapterFactory())
        .build()
}
