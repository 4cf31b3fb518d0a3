package app.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import app.startup2.registrationInfoStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLog
import se.st1.st1mobility.BackendRule
import se.st1.st1mobility.HostProviders
import se.st1.st1mobility.Launcher
import se.st1.st1mobility.MainActivity

/**
 * The app from its start, signed in as the seed user through the e-mailed link, with location
 * allowed. One app session a class (the app's data stores live as long as the process).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
abstract class SignedInStart {

    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(HostProviders()).around(rule)

    /** Taps as the launcher does: a clickable match through its action, else the node itself. */
    fun tap(text: String): String {
        val match = hasText(text, substring = true) or hasTestTag(text) or hasContentDescription(text)
        val clickable = rule.onAllNodes(match and hasClickAction())
        if (clickable.fetchSemanticsNodes().isNotEmpty()) {
            clickable.onFirst().performSemanticsAction(SemanticsActions.OnClick)
        } else {
            rule.onAllNodes(match, useUnmergedTree = true).onFirst().performClick()
        }
        return Launcher.settle(rule)
    }

    /** The screen once it shows text (answers from the stand-in come on other threads), at most 20 s. */
    fun until(text: String): String {
        val end = System.currentTimeMillis() + 20_000
        var screen = Launcher.settle(rule)
        while (!screen.contains(text) && System.currentTimeMillis() < end) screen = Launcher.settle(rule)
        return screen
    }

    /** Signs in and returns the home screen. */
    fun home(): String {
        Launcher.settle(rule)
        tap("TermsCheckbox")
        tap("Get started")
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput(EMAIL)
        tap("Continue")
        val processId = runBlocking { rule.activity.registrationInfoStore.data.first().processId }
        val link = Uri.parse("exampleapp://email_sent_route?processId=$processId&otp=${backend.state.lastOtp(EMAIL)}")
        rule.activityRule.scenario.onActivity {
            Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }
                .invoke(it, Intent(Intent.ACTION_VIEW, link))
        }
        // Back from the consent screen to the home (its message, a snackbar, put away first).
        var screen = Launcher.settle(rule)
        repeat(3) {
            if (screen.contains("[button] Profile")) return@repeat
            if (screen.contains("[button] Dismiss")) tap("Dismiss")
            rule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            screen = Launcher.settle(rule)
        }
        shadowOf(rule.activity.application).grantPermissions(
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
        )
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        return Launcher.settle(rule)
    }

    companion object {
        const val EMAIL = "anna.berg@example.com"

        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }
}

/** The home dashboard: nearest station with the refuel shortcut, the tiles, the main offer and the ads. */
class HomeFromStartTest : SignedInStart() {
    @Test
    fun homeShowsNearestStationTilesOfferAndAds() {
        val home = home()
        for (shown in listOf("Kungsholmen 1.7 km", "Offers", "Start fueling", "Food menu", "Coffee at half price", "Pay at the pump Read more")) {
            assertTrue(home, home.contains(shown))
        }
        assertFalse(home, home.contains("Log in"))
        assertTrue(tap("RefuelButton").lines().contains("[button] Kungsholmen"))
        assertTrue(ShadowLog.getLogsForTag("FirebaseEventLogger").any { "screen_name=fueling_station_confirmation_view" in it.msg })
    }
}

/** The offers: the stand-in's offer in its sheet; closed, the screen offers to fetch again. */
class OffersFromStartTest : SignedInStart() {
    @Test
    fun offersShowTheOfferAndRetryOnceClosed() {
        home()
        val offers = tap("OffersButton")
        assertTrue(offers, offers.contains("Show the code at the till. One cup of brewed coffee a day."))
        assertTrue(tap("Close").contains("[button] Retry"))
    }
}

/** The notifications inbox, reached through the profile: lists the messages and opens one. */
class InboxFromStartTest : SignedInStart() {
    @Test
    fun inboxListsAndOpensMessages() {
        home()
        tap("Profile")
        val inbox = tap("Notifications")
        assertTrue(inbox, inbox.contains("Mark all as read") && inbox.contains("Try the new wraps"))
        assertTrue(tap("Welcome to the app").contains("[button] Mark as read"))
        // Delete, then its confirmation (the first Delete now): back on the list, without the message.
        tap("Delete")
        val left = tap("Delete")
        assertTrue(left, left.contains("Try the new wraps") && !left.contains("Welcome to the app"))
    }
}

/** A home ad opens its sheet; once closed, it stays closed when home is shown again. */
class HomeAdSheetFromStartTest : SignedInStart() {
    @Test
    fun aClosedAdSheetStaysClosed() {
        home()
        assertTrue(tap("Pay at the pump").contains("Choose a pump, fuel and get the receipt in the app."))
        tap("Close")
        tap("Profile")
        val again = tap("Home")
        assertTrue(again, again.contains("Start fueling") && !again.contains("Choose a pump, fuel and get the receipt in the app."))
    }
}

/** The food menu follows the app's language (English here), as offers and ads do. */
class FoodMenuFromStartTest : SignedInStart() {
    @Test
    fun theMenuIsInTheAppsLanguage() {
        home()
        val menu = tap("Food menu")
        assertTrue(menu, menu.contains("Sweets") && !menu.contains("Fika"))
    }
}

/** A session that the backend no longer knows (the stand-in restarted) signs out to the login screen. */
class DeadSessionFromStartTest : SignedInStart() {
    @Test
    fun aRefusedSessionSignsOut() {
        home()
        backend.restart()
        tap("Profile")
        tap("Name")
        val screen = until("Sign in or create an account")
        assertTrue(screen, screen.contains("Sign in or create an account") && !screen.contains("Log out"))
    }
}
