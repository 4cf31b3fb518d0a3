package app.home

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.Lifecycle
import backend.State
import eu.quamera.pia.card.ActivityLauncherContract
import eu.quamera.pia.card.CardProcess
import eu.quamera.pia.card.CardProcessLauncherInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import se.st1.st1mobility.Launcher

/** The pump screen of the home's refuel shortcut, signed in with the seed user's card. */
abstract class PumpScreenStart : SignedInStart() {

    /** The pump screen of the nearest station, with pump 2 chosen. */
    fun pumpScreen(): String {
        home()
        tap("RefuelButton")
        rule.onAllNodes(hasText("Kungsholmen") and hasClickAction() and hasAnyAncestor(hasTestTag("RefuelSheet"))).onFirst()
            .performSemanticsAction(SemanticsActions.OnClick)
        until("Pump 2")
        return tap("Pump 2")
    }

    /** Start fueling, then the card SDK's screen that the app opens for the payment. */
    fun startFueling(): ShadowActivity.IntentForResult {
        tap("Start fueling")
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(rule.activity).nextStartedActivityForResult?.let { return it }
            Launcher.settle(rule)
        }
        throw AssertionError("no card screen: " + Launcher.settle(rule))
    }
}

/** The pump screen's card row opens the card list; the card picked there pays the fueling. */
class FuelingCardChoiceTest : PumpScreenStart() {
    @Test
    fun theCardPickedOnTheCardListPaysTheFueling() {
        backend.state.run {
            val processId = requestOtp(State.obj("emailToken", EMAIL))["processId"].asString
            val user = user(verifyOtp(State.obj("processId", processId, "code", lastOtp(EMAIL)))["accessToken"].asString)
            user.getAsJsonArray("cards").add(State.obj("cardId", "card-2", "paymentCardName", "Work card", "expiryDate", "12/30",
                "provider", "netaxept", "maskedPAN", "555555******4444", "paymentMethod", "MasterCard"))
        }
        // With two cards and none used yet, none is chosen.
        assertTrue(pumpScreen().contains("Card: none"))
        tap("FuelingPaymentCard")
        val list = until("Work card")
        assertTrue(list, list.contains("492500******0004"))
        tap("Work card")
        assertTrue(until("Card: Work card").contains("Card: Work card"))
        @Suppress("DEPRECATION")
        val input = startFueling().intent.getParcelableExtra<CardProcessLauncherInput>(ActivityLauncherContract.EXTRA_INPUT)!!
        assertEquals("Work card", (input.cardProcess as CardProcess.TokenizedCardPayment).displayTokenCard)
    }
}

/** Leaving the card SDK's screen cancels the registered fueling: the same pump starts again. */
class FuelingCardScreenLeftTest : PumpScreenStart() {
    @Test
    fun leavingTheCardScreenFreesThePump() {
        pumpScreen()
        val cardScreen = startFueling()
        shadowOf(rule.activity).receiveResult(cardScreen.intent, Activity.RESULT_CANCELED, null)
        // Back from the SDK's screen, the pumps are polled again.
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        assertTrue(until("Pump 2 (idle)").contains("Pump 2 (idle)"))
        startFueling()
        assertTrue(!Launcher.settle(rule).contains("Fueling could not start"))
    }
}
