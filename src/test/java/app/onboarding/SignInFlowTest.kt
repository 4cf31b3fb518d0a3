/*
 * Builds LoginViewModel by hand and drives sign-up and sign-in through it against a Backend
 * started on a free port. Retrofit uses an OkHttp client whose AuthInterceptor reads a
 * SessionRepository, while the registration and credential DataStores live in a fresh directory
 * per test. Tests send user, account and login events to the view model and read its results from
 * shared flows, which collect subscribes to on an IO scope before anything is triggered. The view
 * model's coroutines run on the Robolectric main looper, so waitFor idles that looper until a
 * condition holds. The Compose tests render SignupContent over the same view model and record its
 * navigation callbacks as strings.
 */
package app.onboarding

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.api.ApiHolder
import app.network.api.ActivityEventApi
import app.payment.PaymentCardNameList
import app.payment.PaymentCardNameListDataStoreSerializer
import app.payment.api.PaymentApi
import app.payment.card.CardStore
import app.payment.card.PaymentRepository
import app.receipt.CardListLoader
import app.refuel2.EventSender
import app.refuel2.RegisteredUserLoader
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.delegates.EventForwarder
import app.delegates.LocalEventForwarder
import app.delegates.SnackbarController
import app.ui.compose.LocalSnackbarController
import org.junit.Rule
import app.account.action.Delete
import app.account.action.EmailChanged
import app.account.action.FirstnameChanged
import app.account.action.LastnameChanged
import app.account.action.Logout
import app.account.action.PhoneChanged
import app.account.action.Refresh
import app.account.action.RequestOtp
import app.account.action.StartLogin
import app.account.action.Submit
import app.analytics.AnalyticsRepository
import app.analytics.FacebookEventLogger
import app.analytics.FirebaseEventLogger
import app.auth.AuthInterceptor
import app.config.AppConfig
import app.core.CoreHolder
import app.datastore.RegistrationInfo
import app.datastore.RegistrationInfoFileSerializer
import app.datastore.RegistrationStatus
import app.encoders.ContextServiceHolder
import app.network.api.EmailEnrollApi
import app.network.api.UserApi
import app.network.converter.ResponseConverterFactory
import app.network.session.SessionApi
import app.onboarding.model.AuthOutcome
import app.onboarding.model.UserType
import app.places.AuthSessionRepository
import auth.AccountSignIn
import auth.EmailSignIn
import auth.GoogleSignIn
import auth.OtpSender
import auth.SessionRefresher
import auth.SkipAuthentication
import backend.Backend
import backend.State
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.GsonBuilder
import encoding.HttpEncoder
import java.io.File
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.network.adapter.NetworkResultCallAdapterFactory
import se.st1.st1mobility.core.network.data.datastore.UserCredential
import se.st1.st1mobility.core.network.data.datastore.UserCredentialSerializer
import se.st1.st1mobility.core.network.data.repository.SessionRepository
import se.st1.st1mobility.core.network.data.repository.UserCredentialRepository
import se.st1.st1mobility.core.network.serializer.DateDeserializer

/**
 * Sign-up and sign-in through LoginViewModel against the backend stand-in: e-mail code (new user),
 * Google, and continuing without registration.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInFlowTest {
    private lateinit var backend: Backend
    private lateinit var context: Context
    private lateinit var registrationStore: DataStore<RegistrationInfo>
    private lateinit var credentialStore: DataStore<UserCredential>
    private lateinit var viewModel: LoginViewModel
    private lateinit var retrofit: Retrofit
    private lateinit var repository: AuthSessionRepository
    private lateinit var analytics: CoreHolder
    private lateinit var dir: File
    /**
     * SupervisorJob keeps one failing child, such as a collector or a DataStore job, from
     * cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @Before
    fun setUp() {
        // Sends Robolectric's log output to standard output.
        ShadowLog.stream = System.out
        backend = Backend.start(0)
        context = ApplicationProvider.getApplicationContext()
        // A directory named by nanoTime gives each test its own files, as DataStore allows only
        // one active instance per file.
        dir = File(context.filesDir, "test-${System.nanoTime()}").apply { mkdirs() }
        @Suppress("UNCHECKED_CAST")
        registrationStore = DataStoreFactory.create(
            serializer = RegistrationInfoFileSerializer.INSTANCE as androidx.datastore.core.Serializer<RegistrationInfo>,
            scope = scope,
            produceFile = { File(dir, "registration.json") },
        )
        // The credentials the interceptor and the repositories read and write.
        credentialStore = DataStoreFactory.create(UserCredentialSerializer, scope = scope) { File(dir, "credential.pb") }
        val credentialRepository = UserCredentialRepository(credentialStore)
        // lazy resolves the circular wiring: SessionRepository needs the Retrofit that is built
        // around this client, and the interceptor's lambda only evaluates it on the first request,
        // after retrofit is assigned.
        val sessionRepository by lazy { SessionRepository(retrofit.create(SessionApi::class.java), credentialRepository) }
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor { sessionRepository }).build()
        retrofit = Retrofit.Builder()
            .baseUrl(backend.baseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapter(Date::class.java, DateDeserializer()).create()))
            .addConverterFactory(ResponseConverterFactory())
            .addCallAdapterFactory(NetworkResultCallAdapterFactory())
            .build()

        // The repository both the sign-in paths and the tests read registration state through.
        repository = AuthSessionRepository(registrationStore, credentialRepository, Dispatchers.IO)
        // The e-mail enrolment calls, shared by every sign-in path below.
        val enrolment = ContextServiceHolder(context, retrofit.create(EmailEnrollApi::class.java), Dispatchers.IO)
        // The Facebook SDK is set up before AppEventsLogger.newLogger is called below.
        FacebookSdk.setApplicationId("1")
        FacebookSdk.setClientToken("test")
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(context)
        analytics = CoreHolder(
            AnalyticsRepository(FirebaseEventLogger(FirebaseAnalytics.getInstance(context)), FacebookEventLogger(AppEventsLogger.newLogger(context)))
        )
        // Each sign-in path shares the same enrolment holder and repository, so they all write to
        // the two stores above.
        viewModel = LoginViewModel(
            EmailSignIn(enrolment, repository),
            AccountSignIn(context, enrolment, repository, analytics),
            SkipAuthentication(repository),
            OtpSender(enrolment, HttpEncoder(), repository),
            GoogleSignIn(),
            SessionRefresher(enrolment, repository),
            repository,
            AppConfig(context),
            analytics,
            retrofit.create(UserApi::class.java),
        )
    }

    /** A registered user on the backend and on the device; returns the access token. */
    private fun registeredUser(email: String): String {
        // The backend's own OTP steps: request a process, then verify it with the code it issued
        // for this address.
        val processId = backend.state.requestOtp(State.obj("emailToken", email)).get("processId").asString
        val tokens = backend.state.verifyOtp(State.obj("processId", processId, "code", backend.state.lastOtp(email)))
        runBlocking {
            // Stores the backend's token pair so authenticated calls carry this user's token.
            credentialStore.updateData {
                UserCredential(tokens.get("accessToken").asString, tokens.get("accessTokenExpiresAt").asString,
                    tokens.get("refreshToken").asString, tokens.get("refreshTokenExpiresAt").asString)
            }
            registrationStore.updateData {
                // Marks the device record REGISTERED with this address, keeping the record's other
                // fields.
                RegistrationInfo.copy(it, null, RegistrationStatus.REGISTERED, email, null, null, null, null, null, null, 1023 - 2 - 4)
            }
        }
        return tokens.get("accessToken").asString
    }

    private fun phoneViewModel(): PhoneViewModel {
        // One user API holder shared by the user loader and CoreHolder.
        val userRemote = ApiHolder(retrofit.create(UserApi::class.java), Dispatchers.IO)
        val userLoader = RegisteredUserLoader(userRemote, repository)
        // Card names get their own file in the test directory.
        val cardNames = DataStoreFactory.create(
            @Suppress("UNCHECKED_CAST") (PaymentCardNameListDataStoreSerializer.INSTANCE as androidx.datastore.core.Serializer<PaymentCardNameList>),
            scope = scope,
        ) { File(dir, "card-names.json") }
        return PhoneViewModel(
            HttpEncoder(),
            CardListLoader(PaymentRepository(retrofit.create(PaymentApi::class.java), Dispatchers.IO), CardStore(cardNames, Dispatchers.IO)),
            userLoader,
            app.http2.Repository(),
            CoreHolder(userRemote),
            EventSender(ApiHolder(retrofit.create(ActivityEventApi::class.java), Dispatchers.IO), userLoader, AppConfig(context)),
            AppConfig(context),
            analytics,
        )
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /** Runs the main looper until condition holds (the view model's coroutines run there). */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // Gives up after 30 seconds with a message naming the awaited step.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            // idle runs what is queued on the main looper; the sleep gives the IO threads time to
            // progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun collect(flow: MutableSharedFlow<*>): MutableList<Any?> {
        // Synchronized because the collector adds on an IO thread while the test reads on the main
        // thread.
        val items = java.util.Collections.synchronizedList(mutableListOf<Any?>())
        scope.launch { flow.collect { items.add(it) } }
        // Returns only once the collector is subscribed, so the events triggered after this call
        // reach it.
        waitFor("subscriber") { flow.subscriptionCount.value > 0 }
        return items
    }

    /**
     * The view model exposes its state untyped; a different state type fails here.
     */
    private fun state() = viewModel.uiStateFlow.value as LoginUiState

    /**
     * Reads the registration record as currently stored.
     */
    private fun stored() = runBlocking { registrationStore.data.first() }

    @Test
    fun newUserSignsUpWithEmailCode() {
        val email = "new.user@example.com"
        val userTypes = collect(viewModel.emailEventChannel)
        val results = collect(viewModel.phoneEventChannel)
        // The view model fills in the country code at start; the test waits for it before sending
        // events.
        waitFor("country code") { state().countryCode.isNotEmpty() }

        viewModel.onUserEvent(EmailChanged(email))
        // Refresh checks the entered address; for an unknown one the first emission is NEW_USER.
        viewModel.onUserEvent(Refresh.INSTANCE)
        waitFor("user type") { userTypes.isNotEmpty() }
        assertEquals(UserType.NEW_USER, userTypes[0])

        viewModel.onUserEvent(FirstnameChanged("Nora"))
        viewModel.onUserEvent(LastnameChanged("Lind"))
        viewModel.onUserEvent(PhoneChanged("070-123 45 67"))
        // Delete here runs the name and phone validation, which emits an AuthOutcome on the same
        // flow.
        viewModel.onUserEvent(Delete.INSTANCE)
        waitFor("validation") { userTypes.size > 1 }
        assertEquals(AuthOutcome.SUCCESS, userTypes[1])

        // Requesting the code emits a Success on the phone flow and persists the backend's process
        // id.
        viewModel.onAccountAction(RequestOtp(false))
        waitFor("code sent") { results.isNotEmpty() }
        assertTrue(results[0].toString(), results[0] is Resource.Success<*>)
        val processId = stored().processId
        assertTrue(processId.isNotEmpty())

        // The e-mailed link brings the process id and the code (as email_sent_route does).
        val otp = backend.state.lastOtp(email)
        // Retries until compareAndSet wins, so an update the view model makes between the read and
        // the write is not overwritten; the new state carries the code and the process id.
        while (true) {
            val current = state()
            if (viewModel.uiState.compareAndSet(current, LoginUiState.`copy$default`(current, null, null, false, false, false, false, null, false, false, otp, null, processId, null, 32767 - 512 - 2048))) break
        }
        // Submit verifies the code with the stored process, registering the account.
        viewModel.onAccountAction(Submit.INSTANCE)
        waitFor("signed in") { results.size > 1 }
        val signedIn = results[1] as Resource.Success<*>
        assertEquals(RegistrationStatus.REGISTERED, signedIn.data)
        assertEquals(RegistrationStatus.REGISTERED, stored().accountType)

        val accessToken = runBlocking { credentialStore.data.first() }.accessToken
        val user = backend.state.user(accessToken)
        assertEquals("Nora", user.get("firstName").asString)
        assertEquals("Lind", user.get("lastName").asString)
        // The entered phone reaches the backend as "+46701234567", country code added and spaces
        // and dash removed.
        assertEquals("+46701234567", user.get("mobilePhone").asString)
        // The terms were accepted after the sign-in (POST tnc-acceptance with the new token).
        assertTrue(user.toString(), user.has("tncApprovedDateTime"))
    }

    @Test
    fun emailMustBeAnAddress() {
        // Each address with its expected validity; the address is the assertion message.
        for ((email, valid) in listOf("" to false, "anna.berg@" to false, "anna berg@example.com" to false, "anna.berg@example.com" to true)) {
            viewModel.onUserEvent(EmailChanged(email))
            viewModel.onUserEvent(Refresh.INSTANCE)
            assertEquals(email, valid, state().isEmailValid)
        }
    }

    @Test
    fun namesAndPhoneRules() {
        val outcomes = collect(viewModel.emailEventChannel)
        // phone -> valid: an empty number passes, Swedish numbers are read with the SE region.
        for ((phone, valid) in listOf("123" to false, "" to true, "0701234567" to true, "+46 70 123 45 67" to true)) {
            viewModel.onUserEvent(FirstnameChanged("Nora"))
            viewModel.onUserEvent(LastnameChanged("Lind"))
            viewModel.onUserEvent(PhoneChanged(phone))
            viewModel.onUserEvent(Delete.INSTANCE)
            // Expected: "123" invalid, empty valid, local and international Swedish numbers valid.
            assertEquals(phone, valid, state().isPhoneValid)
        }
        // Names are required and may not be longer than 128 characters together.
        viewModel.onUserEvent(FirstnameChanged(""))
        viewModel.onUserEvent(Delete.INSTANCE)
        // An empty first name fails validation.
        assertTrue(!state().isFirstnameValid)
        viewModel.onUserEvent(FirstnameChanged("N".repeat(100)))
        // 100 + 29 = 129 characters, one more than the 128 allowed.
        viewModel.onUserEvent(LastnameChanged("L".repeat(29)))
        viewModel.onUserEvent(Delete.INSTANCE)
        // Six outcomes: four phone checks, the empty first name and the long names.
        waitFor("outcomes") { outcomes.count { it is AuthOutcome } >= 6 }
        // FAILURE for "123", SUCCESS for the three valid numbers, then FAILURE twice.
        assertEquals(listOf(AuthOutcome.FAILURE, AuthOutcome.SUCCESS, AuthOutcome.SUCCESS, AuthOutcome.SUCCESS, AuthOutcome.FAILURE, AuthOutcome.FAILURE),
            outcomes.filterIsInstance<AuthOutcome>())
    }

    @Test
    fun codeErrors() {
        val results = collect(viewModel.phoneEventChannel)
        // A code for a malformed address is refused by the backend: nothing is sent.
        viewModel.onUserEvent(EmailChanged("anna.berg@"))
        // The malformed address from the previous step is used for the request.
        viewModel.onAccountAction(RequestOtp(false))
        waitFor("refused request") { results.isNotEmpty() }
        // The backend's refusal surfaces as this failure message.
        assertEquals("Failed to Send OTP.", (results[0] as Resource.Failure<*>).message)
        // The link must carry the process this device asked for (checked before any call); a
        // wrong code for it is refused by the backend.
        viewModel.onUserEvent(EmailChanged("anna.berg@example.com"))
        viewModel.onAccountAction(RequestOtp(false))
        waitFor("code sent") { results.size > 1 }
        // The process id the device stored when the code was sent.
        val processId = stored().processId
        // "otp-0" is not the stored process and is refused before any call; the stored process
        // with a wrong code is refused by the backend.
        for ((id, message) in listOf("otp-0" to "Unauthorized Email Authentication", processId to "Email Authentication Failed")) {
            while (true) {
                val current = state()
                if (viewModel.uiState.compareAndSet(current, LoginUiState.`copy$default`(current, null, null, false, false, false, false, null, false, false, "000000", null, id, null, 32767 - 512 - 2048))) break
            }
            // Remembers the count so the wait below sees only the new result.
            val before = results.size
            viewModel.onAccountAction(Submit.INSTANCE)
            waitFor("refused code") { results.size > before }
            assertEquals(message, (results.last() as Resource.Failure<*>).message)
            // A failed submit leaves loading off.
            assertTrue(!state().loading)
        }
        // Neither failure registered the account.
        assertEquals(RegistrationStatus.NONE, stored().accountType)
    }

    @Test
    fun signsInWithGoogle() {
        // The address the Google sign-in ends up registering, as the backend lookup below checks.
        System.setProperty("signin.google.email", "google.person@example.com")
        val results = collect(viewModel.phoneEventChannel)
        viewModel.onLoginEvent(StartLogin(context))
        waitFor("Google sign-in") { results.isNotEmpty() }
        val result = results[0]
        // On failure the assertion message includes the failure's text.
        assertTrue(result.toString() + ((result as? Resource.Failure<*>)?.message ?: ""), result is Resource.Success<*>)
        assertEquals(RegistrationStatus.REGISTERED, (result as Resource.Success<*>).data)
        val accessToken = runBlocking { credentialStore.data.first() }.accessToken
        // The stored token resolves on the backend to the Google address.
        assertEquals("google.person@example.com", backend.state.user(accessToken).get("emailToken").asString)
        // The Google loading flag is cleared after the sign-in.
        assertTrue(!state().googleLoading)
    }

    @Test
    fun savesMarketingConsentAndPhone() {
        val email = "consent.user@example.com"
        val accessToken = registeredUser(email)
        // A separate PhoneViewModel over the same Retrofit and stores, built after the user is
        // registered.
        val phoneViewModel = phoneViewModel()
        val results = collect(phoneViewModel.eventChannel)
        val phoneState = { phoneViewModel.uiStateFlow.value as PhoneUiState }
        // A non-empty country code shows the user details have loaded.
        waitFor("user details") { phoneState().countryCode.isNotEmpty() }

        // Sets both opt-ins to true, then submits them.
        phoneViewModel.onUserAction(UpdateMarketingPermissions(true, true))
        phoneViewModel.onUserAction(SubmitMarketingPermissions.INSTANCE)
        waitFor("permissions saved") { results.isNotEmpty() }
        assertEquals(UpdateMarketingPermissionSuccess.INSTANCE, results[0])
        val user = backend.state.user(accessToken)
        // Both opt-ins are now true on the backend.
        assertTrue(user.toString(), user.get("emailOptIn").asBoolean && user.get("smsOptIn").asBoolean)
        // The onboarding activity event reaches the backend separately from the permissions
        // result.
        waitFor("onboarding event") { backend.state.events.any { it.get("type").asString == "app.onboard" } }

        // A local number, which must be saved in +46 form.
        phoneViewModel.onUserAction(ValidatePhone("0701234567"))
        waitFor("phone saved") { results.size > 1 }
        assertEquals(UpdatePhoneSuccess.INSTANCE, results[1])
        assertEquals("+46701234567", backend.state.user(accessToken).get("mobilePhone").asString)
    }

    @get:Rule
    val compose = createComposeRule()

    private fun signupScreen(events: MutableList<String>) {
        // Real Firebase and Facebook loggers behind the EventForwarder the screen reads from its
        // locals.
        val repository = AnalyticsRepository(FirebaseEventLogger(FirebaseAnalytics.getInstance(context)), FacebookEventLogger(AppEventsLogger.newLogger(context)))
        compose.setContent {
            // Provides the locals SignupContent reads: the event forwarder and the snackbar
            // controller.
            CompositionLocalProvider(
                LocalEventForwarder provides EventForwarder(repository),
                LocalSnackbarController provides SnackbarController(),
            ) {
                val uiState by viewModel.uiStateFlow.collectAsState()
                // Driven by the same view model as the other tests; each navigation callback
                // appends its own label.
                SignupContent(
                    uiState = uiState as LoginUiState,
                    onEmailToSend = { events.add("email sent") },
                    onSuccessfulLogin = { events.add("fill information") },
                    onUserEvent = viewModel::onUserEvent,
                    accountTypeFlow = viewModel.phoneEventFlow,
                    onMarketingPermissionNavigation = { events.add("marketing permission") },
                    userTypeFlow = viewModel.emailEventFlow,
                    onGoogleLoginEvent = viewModel::onLoginEvent,
                    onUnregistered = { events.add("unregistered") },
                )
            }
        }
    }

    @Test
    fun signupScreenSendsNewUserToFillInformation() {
        val events = java.util.Collections.synchronizedList(mutableListOf<String>())
        signupScreen(events)
        compose.onNodeWithTag("SignupEmailField").performTextInput("screen.user@example.com")
        compose.onNodeWithTag("SignupContinueButton").performClick()
        // Each check calls waitForIdle so recomposition and the view model's work both run.
        waitFor("navigation") { compose.waitForIdle(); events.isNotEmpty() }
        // A new address leads only to the fill-information step.
        assertEquals(listOf("fill information"), events)
    }

    @Test
    fun signupScreenContinuesWithoutRegistration() {
        val events = java.util.Collections.synchronizedList(mutableListOf<String>())
        signupScreen(events)
        compose.onNodeWithText("Continue without registration").performClick()
        // Confirms the dialog the first click opens.
        compose.onNodeWithText("OK").performClick()
        waitFor("navigation") { compose.waitForIdle(); events.isNotEmpty() }
        assertEquals(listOf("unregistered"), events)
    }

    @Test
    fun continuesWithoutRegistration() {
        val results = collect(viewModel.phoneEventChannel)
        // Logout from this screen skips authentication: the result and the stored account type are
        // UNREGISTERED.
        viewModel.onUserEvent(Logout.INSTANCE)
        waitFor("skip") { results.isNotEmpty() }
        assertEquals(RegistrationStatus.UNREGISTERED, (results[0] as Resource.Success<*>).data)
        assertEquals(RegistrationStatus.UNREGISTERED, stored().accountType)
    }
}
