package app.payment.ui

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.payment3.PaymentUiState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.feature.payment.data.model.PaymentCard
import se.st1.st1mobility.feature.payment.data.model.PaymentCardProvider
import se.st1.st1mobility.feature.payment.data.model.PaymentMethod

/** The lowered card text row shows the current card's name, and a tap reaches its click. */
@RunWith(RobolectricTestRunner::class)
class CardRowContentsTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun cardTextShowsNameAndClicks() {
        val card = PaymentCard("card-1", "My card", "12/30", PaymentCardProvider.NETAXEPT, "**** 1111", PaymentMethod.VISA, false)
        val state = PaymentUiState(card, "My card", false, Resource.Success<List<PaymentCard>>(listOf(card)), false, null, false)
        var clicks = 0
        rule.setContent {
            CardTextContent(state, { clicks++ }, 0).invoke(currentComposer, 0)
        }
        rule.onNodeWithText("My card").performClick()
        rule.waitForIdle()
        assertEquals(1, clicks)
    }
}
