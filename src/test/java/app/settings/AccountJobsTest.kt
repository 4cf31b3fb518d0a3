/*
 * Exercises the account view models against a locally started Backend, through a real Retrofit
 * stack and file-backed DataStores. setUp signs a user in through the backend's OTP flow and keeps
 * the access token. An OkHttp interceptor adds that token to every request, and registration()
 * writes it into a REGISTERED record. Each test then drives a view model, polls its state with
 * waitFor while idling the main looper, and checks the UI state, the backend's copy of the user or
 * the stored files. Two tests clear Lokalise's static locale by reflection, since that value lives
 * for the whole process.
 */
package app.settings

import account.SessionViewModel
import account.actions.GetAccountDetails
import account.actions.ToggleSmsMarketingConfirmationDialog
import account.actions.ValidatePhone
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsRepository
import app.analytics.FacebookEventLogger
import app.analytics.FirebaseEventLogger
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import app.api.ApiHolder
import app.config.AppConfig
import app.core.CoreHolder
import app.datastore.DeletedAccountsFileSerializer
import app.datastore.RegistrationInfo
import app.datastore.RegistrationInfoFileSerializer
import app.datastore.RegistrationProvider
import app.datastore.RegistrationStatus
import app.datastore.UserSettingsFileSerializer
import app.home.MarketingCloudRepository
import app.network.api.UserApi
import app.network.converter.ResponseConverterFactory
import app.places.AuthSessionRepository
import app.refuel2.DarkModeSetting
import app.refuel2.RegisteredUserLoader
import app.refuel2.RegistrationStore
import app.refuel2.SettingsStore
import app.ui.settings.LocaleSelectAction
import backend.Backend
import com.google.gson.JsonObject
import com.lokalise.sdk.Lokalise
import com.lokalise.sdk.LokaliseContextWrapper
import db.ConfigRepository
import db.SessionCleaner
import db.UserLocaleSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.NotificationRepository
import repository.UserRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import se.st1.st1mobility.R
import se.st1.st1mobility.core.data.model.theme.CustomAppTheme
import se.st1.st1mobility.core.network.adapter.NetworkResultCallAdapterFactory
import se.st1.st1mobility.core.network.data.datastore.UserCredentialSerializer
import app.network.session.SessionApi
import se.st1.st1mobility.core.network.data.repository.SessionRepository
import se.st1.st1mobility.core.network.data.repository.UserCredentialRepository
import java.io.File
import java.nio.file.Files
import java.util.Locale

/**
 * The account jobs' view models against the backend stand-in: details, phone, consent, deletion,
 * sign-out, settings; and the rules they rest on (phone validation, stored theme and language, a
 * cleared session).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountJobsTest {

    private lateinit var backend: Backend
    // The settings file is made empty before its store first reads it: a read of an absent file while
    // the first write creates it fails.
    private lateinit var dir: File
    /**
     * The access token from the OTP sign-in; it authenticates API calls and is also the key
     * backendUser() finds the user by.
     */
    private lateinit var token: String
    private lateinit var api: ApiHolder
    /**
     * Read through ApplicationProvider on each access, so it is always the Robolectric application
     * of the running test.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * The account the OTP flow signs in; the profile test expects the fetched email to equal it.
     */
    private val email = "anna.berg@example.com"

    @Before
    fun setUp() {
        backend = Backend.start(0)
        dir = Files.createTempDirectory("account").toFile()
        // The OTP flow runs on the backend state directly, not over HTTP. Requesting a code for
        // the email yields a processId, and verifying that id with the last code sent yields the
        // access token.
        val processId = backend.state.requestOtp(JsonObject().apply { addProperty("emailToken", email) })["processId"].asString
        token = backend.state.verifyOtp(JsonObject().apply {
            addProperty("processId", processId)
            addProperty("code", backend.state.lastOtp(email))
        })["accessToken"].asString
        // The interceptor reads the token field each time a request is made and sends it in the
        // x-access-token header.
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("x-access-token", token).build()) }
            .build()
        // Retrofit asks converter factories in the order they were added, so Gson is tried before
        // ResponseConverterFactory.
        val retrofit = Retrofit.Builder().baseUrl(backend.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(ResponseConverterFactory())
            .addCallAdapterFactory(NetworkResultCallAdapterFactory())
            .build()
        api = ApiHolder(retrofit.create(UserApi::class.java), Dispatchers.IO)
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Each call opens a new DataStore over a named file in the test directory, on its own IO
     * scope. The SupervisorJob keeps one failed child from cancelling the scope. DataStore allows
     * only one active instance per file, so each name is opened once per test.
     */
    private fun <T> store(name: String, serializer: androidx.datastore.core.Serializer<T>) =
        DataStoreFactory.create(serializer, scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) { File(dir, name) }

    /**
     * Runs up to 400 rounds, about 4 seconds of sleeping in 10 ms steps, then fails with the name
     * of what was awaited. Idling the main looper first lets work the view models posted to the
     * main thread run before each check.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Reads the backend's current copy of the signed-in user by token. The deletion test takes a
     * failure here as the sign that the user is gone.
     */
    private fun backendUser() = backend.state.user(token)

    /** The analytics of consent changes are not exercised here. */
    private fun unusedAnalytics(): AnalyticsRepository {
        // Unsafe.allocateInstance creates the object without running a constructor, so its fields
        // keep their default values. The tests that use it make no consent change.
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        return unsafe.allocateInstance(AnalyticsRepository::class.java) as AnalyticsRepository
    }

    /**
     * Writes a REGISTERED record for the signed-in email, the backend's user id and the token. It
     * then builds the session repository over that store and a separate credential store.
     */
    private fun registration(): AuthSessionRepository {
        @Suppress("UNCHECKED_CAST")
        val registrations = store("registration.json", RegistrationInfoFileSerializer.INSTANCE as androidx.datastore.core.Serializer<RegistrationInfo>)
        // runBlocking makes the record exist before the repository is built, so a view model reads
        // a registered user from its first load.
        runBlocking {
            registrations.updateData {
                RegistrationInfo(RegistrationProvider.OTP, RegistrationStatus.REGISTERED, email, "", "", "", "", backendUser()["st1UserId"].asString, "", token)
            }
        }
        return AuthSessionRepository(registrations, UserCredentialRepository(store("credential.pb", UserCredentialSerializer)), Dispatchers.IO)
    }

    @Test
    fun accountDetailsAreFetchedAndThePhoneIsSaved() {
        val viewModel = ProfileViewModel(UserRepository(api), CoreHolder(api), AppConfig(context), unusedAnalytics())
        viewModel.onAction(GetAccountDetails.INSTANCE)
        // The details load asynchronously; the fetched email equalling the signed-in one marks
        // that the account reached the state.
        waitFor("the details") { viewModel.uiState.value.email == email }
        val state = viewModel.uiState.value
        assertEquals(backendUser()["firstName"].asString, state.firstName)
        assertEquals(backendUser()["st1UserId"].asString, state.customerNumber)
        assertFalse(state.accountDetailsLoading)

        // A national number without its leading zero: the saved value gains the +46 prefix, both
        // in the state and on the backend.
        viewModel.onAction(ValidatePhone("701234567"))
        waitFor("the saved phone") { viewModel.uiState.value.phone == "+46701234567" }
        assertTrue(viewModel.uiState.value.isValidPhone)
        // The backend's copy shows the number was sent, not only validated locally.
        assertEquals("+46701234567", backendUser()["mobilePhone"].asString)
    }

    @Test
    fun deletingTheAccountRemovesItAndRecordsIt() {
        val userId = backendUser()["st1UserId"].asString
        @Suppress("UNCHECKED_CAST")
        val deleted = store("deleted.json", DeletedAccountsFileSerializer.INSTANCE as androidx.datastore.core.Serializer<app.datastore.DeletedAccounts>)
        // The deleted-accounts store backs both the registration store and the settings store. The
        // user loader reads the registration record, so the deletion targets the signed-in user.
        val sync = UserLocaleSync(RegistrationStore(deleted, SettingsStore(deleted, 0)), RegisteredUserLoader(api, registration()), api)
        val viewModel = AccountDeleteViewModel(sync)
        viewModel.deleteAccount()
        // Removal, the local record and the end of loading are polled separately, so the test does
        // not depend on the order they finish in.
        waitFor("the removal") { runCatching { backendUser() }.isFailure }
        // The record must hold the user id captured before deletion; a null accountIds counts as
        // not yet recorded.
        waitFor("the record") { runBlocking { deleted.data.first().accountIds?.contains(userId) == true } }
        waitFor("the end of loading") { !(viewModel.uiState.value as AccountDeleteUiState).loading }
    }

    @Test
    fun signingOutClearsTheStoredUser() {
        val authSessionRepository = registration()
        val sessionApi = Retrofit.Builder().baseUrl(backend.baseUrl()).addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(NetworkResultCallAdapterFactory()).build().create(SessionApi::class.java)
        val settings = PreferenceDataStoreFactory.create { File(dir, "settings.preferences_pb").apply { createNewFile() } }
        val sessionRepository = SessionRepository(sessionApi, UserCredentialRepository(store("session.pb", UserCredentialSerializer)))
        val viewModel = SessionViewModel(authSessionRepository, SessionCleaner(sessionRepository, DarkModeSetting(settings, 3)), sessionRepository)
        var signedOut = false
        // The collector waits for the first signedOut emission. Idling the looper starts it before
        // signOut is called, so an emission during sign-out already has a subscriber.
        CoroutineScope(Dispatchers.Main).launch { viewModel.signedOut.first(); signedOut = true }
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.signOut()
        waitFor("the sign-out") { signedOut }
        // The record is read back through the repository's store, which shows the sign-out changed
        // the account type there.
        val stored = runBlocking { authSessionRepository.dataStore.data.first() }
        assertEquals(RegistrationStatus.UNREGISTERED, stored.accountType)
    }

    @Test
    fun themeAndLanguageAreChosenAndStored() {
        val settings = PreferenceDataStoreFactory.create { File(dir, "settings.preferences_pb").apply { createNewFile() } }
        @Suppress("UNCHECKED_CAST")
        val userSettings = store("user_settings.json", UserSettingsFileSerializer.INSTANCE as androidx.datastore.core.Serializer<app.datastore.UserSettings>)
        val viewModel = SettingsViewModel(
            AppConfig(context), ConfigRepository(userSettings), CoreHolder(), NotificationRepository(MarketingCloudRepository()),
            DarkModeSetting(settings, 3), DarkModeSetting(settings, 3), MarketingCloudRepository(), CoreHolder(), registration()
        )
        // The state is recast on each call, so every wait reads the current state.
        val state = { viewModel.uiStateFlow.value as SettingsUiState }
        // The initial load counts as done when locales are present and the theme, not yet stored
        // in the empty file, reads as PHONESETTING.
        waitFor("the supported locales") { state().supportedLocales.isNotEmpty() && state().currentCustomAppTheme == CustomAppTheme.PHONESETTING }
        assertEquals(RegistrationStatus.REGISTERED, state().userAccountType)

        // The selected theme and the current theme are separate fields. Only after confirming is
        // the current one checked, and the dialog must then be closed.
        viewModel.onEvent(SettingsEvent.OnShowThemeDialog)
        waitFor("the theme dialog") { state().showThemeDialog }
        viewModel.onEvent(SettingsEvent.OnSelectTheme(CustomAppTheme.LIGHT))
        waitFor("the selection") { state().selectedCustomAppTheme == CustomAppTheme.LIGHT }
        viewModel.onEvent(SettingsEvent.OnConfirmTheme)
        waitFor("the stored theme") { state().currentCustomAppTheme == CustomAppTheme.LIGHT && !state().showThemeDialog }
        // The confirmed theme is stored in the preferences file as a one-element string set under
        // "dark_mode".
        assertEquals(setOf("LIGHT"), runBlocking { settings.data.first()[stringSetPreferencesKey("dark_mode")] })

        // The supported locales are held untyped, hence the casts; picking by language alone does
        // not depend on the country.
        val finnish = state().supportedLocales.first { (it as Locale).language == "fi" } as Locale
        // One locale choice must reach three places: the Lokalise locale, the user settings file
        // as "fi-FI", and the application's resource configuration.
        viewModel.onEvent(SettingsEvent.OnSelectLocale(context, finnish))
        waitFor("the chosen language") { state().selectedLocale == finnish }
        assertEquals(finnish, Lokalise.locale)
        assertEquals("fi-FI", runBlocking { userSettings.data.first().locale })
        assertEquals("fi", context.resources.configuration.locales[0].language)
    }

    /** Rule (details): a number that is no phone number of the country is refused and nothing is sent. */
    @Test
    fun anInvalidPhoneIsRefusedAndNotSent() {
        val viewModel = ProfileViewModel(UserRepository(api), CoreHolder(api), AppConfig(context), unusedAnalytics())
        // "12" is too short and "07012abc" has letters. Each is checked after a single looper idle
        // rather than a waitFor.
        for (invalid in listOf("12", "07012abc")) {
            viewModel.onAction(ValidatePhone(invalid))
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(invalid, viewModel.uiState.value.isValidPhone)
        }
        // The state keeps no phone, and the backend still holds the number it started with, so
        // neither input was sent.
        assertEquals(null, viewModel.uiState.value.phone)
        assertEquals("+46701234567", backendUser()["mobilePhone"].asString)
    }

    @Test
    fun theSmsConsentIsSavedWithTheBackend() {
        // A consent change is logged to analytics.
        FacebookSdk.setApplicationId("1")
        // The Facebook SDK needs an application id and client token before it initializes, and the
        // loggers built below need an initialized SDK.
        FacebookSdk.setClientToken("test")
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(context)
        val analytics = AnalyticsRepository(FirebaseEventLogger(FirebaseAnalytics.getInstance(context)), FacebookEventLogger(AppEventsLogger.newLogger(context)))
        val viewModel = ProfileViewModel(UserRepository(api), CoreHolder(api), AppConfig(context), analytics)
        viewModel.onAction(GetAccountDetails.INSTANCE)
        // A non-null phone marks that the account details have loaded before the consent is
        // toggled.
        waitFor("the details") { viewModel.uiState.value.phone != null }
        viewModel.onAction(ToggleSmsMarketingConfirmationDialog(true))
        waitFor("the consent") { viewModel.uiState.value.smsMarketing }
        // The flag is read from the backend, so the consent was saved remotely and not only in the
        // state.
        assertTrue(backendUser()["smsOptIn"].asBoolean)
    }

    /** Rule (settings): the chosen theme and language are stored, so the next start finds them. */
    @Test
    fun theChosenThemeAndLanguageAreFoundOnTheNextStart() {
        val settings = PreferenceDataStoreFactory.create { File(dir, "settings.preferences_pb").apply { createNewFile() } }
        @Suppress("UNCHECKED_CAST")
        val userSettings = store("user_settings.json", UserSettingsFileSerializer.INSTANCE as androidx.datastore.core.Serializer<app.datastore.UserSettings>)
        // Both starts share one registration, as a restart would find the same stored user.
        val user = registration()
        // As SwitchingProvider builds it.
        fun start() = SettingsViewModel(
            AppConfig(context), ConfigRepository(userSettings), CoreHolder(), NotificationRepository(MarketingCloudRepository()),
            DarkModeSetting(settings, 0), DarkModeSetting(settings, 3), MarketingCloudRepository(), CoreHolder(), user
        )
        val first = start()
        waitFor("the settings") { (first.uiStateFlow.value as SettingsUiState).let { it.supportedLocales.isNotEmpty() && it.currentCustomAppTheme == CustomAppTheme.PHONESETTING } }
        val swedish = (first.uiStateFlow.value as SettingsUiState).supportedLocales.first { (it as Locale).language == "sv" } as Locale
        first.onEvent(SettingsEvent.OnSelectTheme(CustomAppTheme.DARK))
        first.onEvent(SettingsEvent.OnConfirmTheme)
        first.onEvent(SettingsEvent.OnSelectLocale(context, swedish))
        // Theme and locale are written asynchronously; waiting for both stores keeps the second
        // start from racing the first one's writes.
        waitFor("the stored choices") { runBlocking { settings.data.first().asMap().isNotEmpty() && userSettings.data.first().locale != null } }

        // The next start: a new view model on the stores, the SDK's locale read back from its preferences.
        Lokalise::class.java.getDeclaredField("locale").apply { isAccessible = true }.set(null, null)
        val next = start()
        val state = { next.uiStateFlow.value as SettingsUiState }
        waitFor("the stored theme and language") { state().currentCustomAppTheme == CustomAppTheme.DARK && state().selectedLocale == swedish }
        // The wrapped context resolves to Swedish, so the restored locale reached the SDK as well
        // as the view model's state.
        assertEquals("sv", LokaliseContextWrapper.wrap(context).resources.configuration.locales[0].language)
    }

    /** Rule (language): choosing Svenska in the language sheet turns the app's own strings Swedish. */
    @Test
    fun choosingSvenskaResolvesTheAppsStringsInSwedish() {
        val settings = PreferenceDataStoreFactory.create { File(dir, "settings.preferences_pb").apply { createNewFile() } }
        @Suppress("UNCHECKED_CAST")
        val userSettings = store("user_settings.json", UserSettingsFileSerializer.INSTANCE as androidx.datastore.core.Serializer<app.datastore.UserSettings>)
        // As SwitchingProvider builds it.
        val viewModel = SettingsViewModel(
            AppConfig(context), ConfigRepository(userSettings), CoreHolder(), NotificationRepository(MarketingCloudRepository()),
            DarkModeSetting(settings, 0), DarkModeSetting(settings, 3), MarketingCloudRepository(), CoreHolder(), registration()
        )
        waitFor("the settings") { (viewModel.uiStateFlow.value as SettingsUiState).supportedLocales.isNotEmpty() }
        val swedish = (viewModel.uiStateFlow.value as SettingsUiState).supportedLocales.first { (it as Locale).language == "sv" } as Locale
        // Checked before the change, so the later Swedish string shows a switch rather than a
        // default.
        assertEquals("Profile", context.getString(R.string.nav_profile))

        // The sheet's confirm button hands the picked locale to the screen, which sends it to the view model.
        LocaleSelectAction(1, swedish) { viewModel.onEvent(SettingsEvent.OnSelectLocale(context, it!!)) }.invoke()
        // The strings are read right after the action with no wait, so the switch must update the
        // application's resources synchronously, and the SDK-wrapped context as well.
        assertEquals("Profil", context.getString(R.string.nav_profile))
        assertEquals("Inställningar", LokaliseContextWrapper.wrap(context).getString(R.string.title_settings))
        // Lokalise's locale is process-wide, so it is reset to keep Swedish out of later tests.
        Lokalise::class.java.getDeclaredField("locale").apply { isAccessible = true }.set(null, null)
    }

    /** Rule (log out): no stored user, no credentials and no stored settings are left. */
    @Test
    fun signingOutLeavesNoCredentialsNorSettings() {
        val authSessionRepository = registration()
        val sessionApi = Retrofit.Builder().baseUrl(backend.baseUrl()).addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(NetworkResultCallAdapterFactory()).build().create(SessionApi::class.java)
        val session = UserCredentialRepository(store("session.pb", UserCredentialSerializer))
        val settings = PreferenceDataStoreFactory.create { File(dir, "settings.preferences_pb").apply { createNewFile() } }
        // The session credentials and a dark mode choice are seeded before sign-out, so the
        // clearing below has something to remove.
        runBlocking {
            session.saveUserCredentials(token, "2099-01-01T00:00:00Z", "refresh", "2099-01-01T00:00:00Z")
            settings.edit { it[stringSetPreferencesKey("dark_mode")] = setOf("DARK") }
        }
        // As SwitchingProvider builds it.
        val sessionRepository = SessionRepository(sessionApi, session)
        SessionViewModel(authSessionRepository, SessionCleaner(sessionRepository, DarkModeSetting(settings, 1)), sessionRepository).signOut()
        // Sign-out runs asynchronously, and empty preferences mark that clearing has happened.
        // After that, both credential stores must hold an empty access token.
        waitFor("the cleared settings") { runBlocking { settings.data.first().asMap().isEmpty() } }
        assertEquals("", runBlocking { session.getUserCredentials().accessToken })
        assertEquals("", runBlocking { authSessionRepository.credentialRepository.getUserCredentials().accessToken })
        val stored = runBlocking { authSessionRepository.dataStore.data.first() }
        // The registration record keeps no email and no token.
        assertEquals(listOf("", ""), listOf(stored.email, stored.token))
    }
}
