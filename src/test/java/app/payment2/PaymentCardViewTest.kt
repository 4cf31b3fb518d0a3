package app.payment2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The payment card view draws a typed card with its number in two groups of four. */
@RunWith(RobolectricTestRunner::class)
class PaymentCardViewTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun cardShowsNumberGroups() {
        rule.setContent {
            PaymentCardView("Visa", "12345678", 1).invoke(PaddingValues(0.dp), currentComposer, 0)
        }
        rule.onNodeWithText("1234").assertExists()
        rule.onNodeWithText("5678").assertExists()
    }
}
