/*
 * Builds the app's payment layer on an in-process Backend: Retrofit with the app's converter and
 * call adapters, and two DataStores for card names and the default card. All of it is signed in as
 * the backend's seeded user. The constructor performs the sign-in first, because the token it
 * yields is added to every HTTP request. Tests build one fixture each, take repositories or a
 * PaymentViewModel from it, drive the main looper through waitFor and call stop when they finish.
 */
package app.payment3

import android.content.Context
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.analytics.AnalyticsRepository
import app.analytics.FacebookEventLogger
import app.analytics.FirebaseEventLogger
import app.core.CoreHolder
import app.network.converter.ResponseConverterFactory
import app.payment.DefaultPaymentCard
import app.payment.DefaultPaymentCardDataStoreSerializer
import app.payment.PaymentCardNameList
import app.payment.PaymentCardNameListDataStoreSerializer
import app.payment.api.PaymentApi
import app.payment.api.TokenSource
import app.payment.card.CardRepository
import app.payment.card.CardStore
import app.payment.card.PaymentRepository
import app.payment.card.ReceiptRepository
import app.payment.source.TokenDataSource
import app.receipt.CardAdder
import app.receipt.CardGroupUpdater
import app.receipt.CardListLoader
import app.receipt.MerchantIdFetcher
import app.receipt.ReceiptHolder
import backend.Backend
import backend.State
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.GsonBuilder
import java.io.File
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import se.st1.st1mobility.core.network.adapter.NetworkResultCallAdapterFactory
import se.st1.st1mobility.core.network.serializer.DateDeserializer
import org.robolectric.Shadows.shadowOf

/**
 * The payment layer as the app builds it (Retrofit with the app's adapters, the card DataStores),
 * signed in as the backend stand-in's seeded user.
 */
@Suppress("UNCHECKED_CAST")
class PaymentBackendFixture(val context: Context, dir: File) {
    /**
     * Each fixture owns its backend, and stop() shuts that backend down.
     */
    val backend: Backend = Backend.start(0)
    val token: String
    val retrofit: Retrofit
    val paymentRepository: PaymentRepository
    val cardStore: CardStore
    val cardRepository: CardRepository
    val receiptRepository: ReceiptRepository

    init {
        val email = "anna.berg@example.com"
        // Sign-in calls backend.state directly rather than going over HTTP: requestOtp returns a
        // processId, lastOtp reads the code issued for that email, and verifyOtp exchanges the two
        // for the accessToken.
        val processId = State.str(backend.state.requestOtp(State.obj("emailToken", email)), "processId")
        token = State.str(backend.state.verifyOtp(State.obj("processId", processId, "code", backend.state.lastOtp(email))), "accessToken")
        // The interceptor copies every request with the x-access-token header set to the signed-in
        // token, so the repositories never handle the token themselves.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("x-access-token", token).build()) }
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(backend.baseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapter(Date::class.java, DateDeserializer()).create()))
            .addConverterFactory(ResponseConverterFactory())
            .addCallAdapterFactory(NetworkResultCallAdapterFactory())
            .build()
        paymentRepository = PaymentRepository(retrofit.create(PaymentApi::class.java), Dispatchers.IO)
        // Each DataStore has its own file under dir, which is a fresh temp directory per test, so
        // card names and the default card never carry over from another test. There is no
        // corruption handler and no migrations. Each store's scope has a SupervisorJob, so one
        // failed child job does not cancel the others.
        cardStore = CardStore(
            DataStoreFactory.create(PaymentCardNameListDataStoreSerializer.INSTANCE as Serializer<PaymentCardNameList>, null, emptyList(), CoroutineScope(Dispatchers.IO + SupervisorJob())) { File(dir, "payment_card_names.pb") },
            Dispatchers.IO
        )
        cardRepository = CardRepository(
            DataStoreFactory.create(DefaultPaymentCardDataStoreSerializer.INSTANCE as Serializer<DefaultPaymentCard>, null, emptyList(), CoroutineScope(Dispatchers.IO + SupervisorJob())) { File(dir, "default_payment_card.pb") },
            Dispatchers.IO
        )
        // Receipts are fetched through a separate TokenSource API, with the same authenticated
        // client and base URL.
        receiptRepository = ReceiptRepository(TokenDataSource(retrofit.create(TokenSource::class.java)), Dispatchers.IO)
    }

    @Suppress("DEPRECATION")
    fun analytics(): CoreHolder {
        // The Facebook SDK has its application id and client token set before sdkInitialize reads
        // them. Automatic event logging is turned off so that only the app's own logger calls go
        // through it.
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        FacebookSdk.setAutoLogAppEventsEnabled(false)
        FacebookSdk.sdkInitialize(context)
        return analyticsHolder()
    }

    /**
     * Wraps an AnalyticsRepository whose Firebase and Facebook loggers are both bound to the test
     * context.
     */
    private fun analyticsHolder() = CoreHolder(
        AnalyticsRepository(
            FirebaseEventLogger(FirebaseAnalytics.getInstance(context)),
            FacebookEventLogger(AppEventsLogger.newLogger(context))
        )
    )

    /** The payment view model on this backend, as SwitchingProvider builds it. */
    fun paymentViewModel() = PaymentViewModel(
        CardListLoader(paymentRepository, cardStore), ReceiptHolder(paymentRepository), CardGroupUpdater(cardStore),
        ReceiptHolder(paymentRepository), CardAdder(MerchantIdFetcher(paymentRepository), paymentRepository), analytics()
    )

    fun stop() = backend.stop()

    companion object {
        /** Runs the main looper (view model coroutines) until the condition holds. */
        fun waitFor(what: String, condition: () -> Boolean) {
            // The deadline is 15 seconds. The condition is checked before each round, so a
            // condition that already holds returns at once. One that becomes true on the third
            // check returns after about 40 ms of sleeping.
            val end = System.currentTimeMillis() + 15_000
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
                // Runs the tasks posted to Robolectric's paused main looper, which is where
                // view-model coroutines on the main dispatcher resume.
                shadowOf(Looper.getMainLooper()).idle()
                // The short sleep leaves time for IO-dispatcher threads and the backend to finish
                // before the condition is checked again.
                Thread.sleep(20)
            }
        }
    }
}
