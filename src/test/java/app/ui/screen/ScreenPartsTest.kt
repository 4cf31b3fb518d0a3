package app.ui.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.ui.layout.AllergenList
import app.ui.theme.CustomTypography
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The screen parts written in lowered form draw what they hold: the confirm dialog its title, body
 * and two buttons (each calling its action), the form text field its value and label (typing
 * reaches the callback), the button labels their texts, and the check mark and dashed line draw.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenPartsTest {
    @get:Rule
    val rule = createComposeRule()

    @Suppress("UNCHECKED_CAST")
    private fun lowered(block: @Composable () -> Unit) = block as (Composer, Int) -> Unit

    @Test
    fun confirmDialogShowsItsPartsAndCallsItsActions() {
        var primary = 0
        var secondary = 0
        val dialog = ConfirmDialogContent(
            "Remove card?", lowered { Text("The card is removed from your account.") }, null, true, false, null,
            { primary++ }, null, true, { secondary++ }, null, 1,
        )
        rule.setContent { dialog(currentComposer, 0) }
        rule.onNodeWithText("Remove card?").assertExists()
        rule.onNodeWithText("The card is removed from your account.").assertExists()
        rule.onNodeWithTag("DialogPrimaryButtonTag").performClick()
        rule.onNodeWithTag("DialogSecondaryButtonTag").performClick()
        rule.waitForIdle()
        assertEquals(1, primary)
        assertEquals(1, secondary)
    }

    @Test
    fun formFieldShowsValueAndLabelAndPassesTyping() {
        var typed: TextFieldValue? = null
        val none: (Composer, Int) -> Unit = { _, _ -> }
        rule.setContent {
            val focus = remember { FocusRequester() }
            Column {
                CardContent(
                    KeyboardOptions.Default, ImeAction.Done, Modifier, focus, CustomTypography(),
                    TextFieldValue("Anna"), { value: TextFieldValue -> typed = value }, KeyboardActions.Default,
                    "Name", none, none, none,
                )(this, currentComposer, 0)
            }
        }
        rule.onNodeWithText("Name").assertExists()
        rule.onNodeWithText("Anna").performTextInput("B")
        rule.waitForIdle()
        assertEquals("BAnna", typed?.text)
    }

    @Test
    fun labelsCheckMarkAndDashedLineDraw() {
        rule.setContent {
            Column {
                Row { ButtonLabelContent(null, 24f, false, "Pay")(this, currentComposer, 0) }
                Row { OutlinedButtonLabel(null, true, 0xFF000000L, "Back", null)(this, currentComposer, 0) }
                CheckIndicator(false, true)(currentComposer, 0)
                CheckIndicator(false, false)(currentComposer, 0)
                CheckIndicator(true, true)(currentComposer, 0)
                AllergenList.dashedLine(
                    Modifier.size(100.dp, 2.dp), 1f, 0xFF000000L, 0f, floatArrayOf(4f, 4f), currentComposer, 0, 0,
                )
            }
        }
        rule.onNodeWithText("Pay").assertExists()
        rule.onNodeWithText("Back").assertExists()
    }
}
