package se.st1.st1mobility

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.datastore.RegistrationInfo
import app.datastore.RegistrationInfoFileSerializer
import app.startup2.registrationInfoStore
import backend.State
import kotlin.math.abs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * The login jobs from the app's start (MainActivity) against the backend stand-in, on a fresh
 * install each: the e-mailed link signs in, a new user's details and consents reach the backend,
 * and Google signs in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LoginJobsTest {

    val rule = createAndroidComposeRule<MainActivity>()

    /** A fresh install: nothing stored about the user (the store lives on between tests). */
    private val freshInstall = object : ExternalResource() {
        override fun before() = runBlocking {
            ApplicationProvider.getApplicationContext<Context>().registrationInfoStore
                .updateData { RegistrationInfoFileSerializer.INSTANCE.defaultValue as RegistrationInfo }
            Unit
        }
    }

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(HostProviders()).around(freshInstall).around(rule)

    private fun screen() = Launcher.settle(rule)

    /** The screen once it shows text (answers from the stand-in come on other threads), at most 20 s. */
    private fun until(text: String): String {
        val end = System.currentTimeMillis() + 20_000
        var now = screen()
        while (!now.contains(text) && System.currentTimeMillis() < end) now = screen()
        return now
    }

    private fun tap(text: String): String {
        rule.onAllNodes((hasText(text, substring = true) or hasTestTag(text)) and hasClickAction()).onFirst()
            .performSemanticsAction(SemanticsActions.OnClick)
        return screen()
    }

    private fun type(field: String, text: String): String {
        val node = rule.onAllNodes(hasSetTextAction() and hasText(field, substring = true)).onFirst()
        node.performTextClearance()
        node.performTextInput(text)
        return screen()
    }

    /** The switch in the row of text. */
    private fun toggle(text: String): String {
        val row = rule.onAllNodes(hasText(text), useUnmergedTree = true).onFirst().fetchSemanticsNode().boundsInRoot.center.y
        val toggles = rule.onAllNodes(isToggleable(), useUnmergedTree = true)
        toggles[toggles.fetchSemanticsNodes().withIndex().minBy { abs(it.value.boundsInRoot.center.y - row) }.index]
            .performSemanticsAction(SemanticsActions.OnClick)
        return screen()
    }

    /** Opens the e-mailed sign-in link for the code the app asked for (its process id is stored). */
    private fun openLink(email: String, code: String = backend.state.lastOtp(email)): String {
        val processId = runBlocking { rule.activity.registrationInfoStore.data.first() }.processId
        rule.activityRule.scenario.onActivity {
            Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }
                .invoke(it, Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://email_sent_route?processId=$processId&otp=$code")))
        }
        return screen()
    }

    private fun wait(seconds: Long): String {
        rule.mainClock.advanceTimeBy(seconds * 1000)
        return screen()
    }

    /** The stand-in's record of the user (signed in on the side, as a person would with curl). */
    private fun backendUser(email: String) = backend.state.run {
        val processId = requestOtp(State.obj("emailToken", email)).get("processId").asString
        user(verifyOtp(State.obj("processId", processId, "code", lastOtp(email))).get("accessToken").asString)
    }

    /** Terms, then the e-mail; returns the screen that shows expected. */
    private fun startSignIn(email: String, expected: String): String {
        screen()
        tap("TermsCheckbox")
        tap("Get started")
        type("E-mail", email)
        tap("Continue")
        return until(expected)
    }

    @Test
    fun emailLinkSignsInOnceAndAWrongCodeIsRefused() {
        val sent = startSignIn("anna.berg@example.com", "Verify your e-mail address")
        assertTrue(sent, sent.contains("Verify your e-mail address") && sent.contains("anna.berg@example.com"))
        // Without a mail app, the open-mail button leaves this screen as it is.
        shadowOf(rule.activity.application).checkActivities(true)
        assertTrue(tap("email_verification_view_open_mail_app").contains("Verify your e-mail address"))
        openLink("anna.berg@example.com", "000000")
        val wrong = until("Email Authentication Failed")
        assertTrue(wrong, wrong.contains("Email Authentication Failed"))
        tap("Dismiss")
        openLink("anna.berg@example.com")
        val signedIn = until("Activate marketing consents")
        assertTrue(signedIn, signedIn.contains("Activate marketing consents"))
        // The link is handled once: no second code request with an emptied form.
        assertFalse(signedIn, signedIn.contains("Failed to Send OTP."))
        // With the phone pre-filled and a card saved, Continue opens home, and the consents' result
        // is handled too: its events are sent.
        tap("Continue")
        assertTrue(until("Start fueling").contains("Start fueling"))
        val end = System.currentTimeMillis() + 10_000
        while (backend.state.events.none { State.str(it, "type") == "app.onboard" } && System.currentTimeMillis() < end) screen()
        assertTrue(backend.state.events.toString(), backend.state.events.any { State.str(it, "type") == "app.onboard" })
        assertTrue(ShadowLog.getLogsForTag("FirebaseEventLogger").any { "tutorial_submit_marketing_consent" in it.msg })
    }

    @Test
    fun newUserDetailsAndConsentsReachTheBackend() {
        startSignIn("nora.lind@example.com", "Your details")
        type("First", "Nora")
        type("Last", "Lind")
        type("Phone", "123")
        val refused = tap("Continue")
        assertTrue(refused, refused.contains("Enter a valid phone number."))
        wait(6)
        type("Phone", "0701234567")
        tap("Continue")
        val sent = until("Verify your e-mail address")
        assertTrue(sent, sent.contains("Verify your e-mail address"))
        openLink("nora.lind@example.com")
        until("Activate marketing consents")
        toggle("E-mail")
        toggle("SMS")
        tap("Continue")
        val done = until("Add a payment card")
        assertTrue(done, done.contains("Add a payment card"))
        val user = backendUser("nora.lind@example.com")
        assertEquals("Nora Lind", user.get("firstName").asString + " " + user.get("lastName").asString)
        assertTrue(user.toString(), user.get("emailOptIn").asBoolean && user.get("smsOptIn").asBoolean)
        assertTrue(user.toString(), user.get("mobilePhone").asString.startsWith("+46"))
        // Skipping the card step ends the sign-up on the home screen.
        tap("Skip")
        val home = until("Start fueling")
        assertTrue(home, home.contains("Start fueling") && !home.contains("Activate marketing consents"))
    }

    @Test
    fun googleSignInFromTheStart() {
        System.setProperty("signin.google.email", "google.person@example.com")
        screen()
        tap("TermsCheckbox")
        tap("Get started")
        tap("Continue with Google")
        val google = until("Activate marketing consents")
        assertTrue(google, google.contains("Activate marketing consents"))
        assertEquals("google.person@example.com", backendUser("google.person@example.com").get("emailToken").asString)
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }
}
