/*
 * Body of a padded screen column that picks what to show from the payment UI state. The loading
 * flag is checked first and shows MessageScreens.SettingsBanner. Otherwise a successful card
 * resource shows a LazyColumn filled by CardListContent, a failure shows a retry view whose action
 * asks for the cards again, and any other resource draws nothing. Each branch is wrapped in its
 * own replaceable group so the composer can tell the branches apart when the state switches.
 */
package app.payment.ui

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.home.MessageScreens
import app.payment3.PaymentUiState
import app.paymentcard.LoadPaymentCards
import app.ui.common.ShowRetry
import app.ui.remember.RememberHelpers
import app.ui.layout.callComposable
import app.ui.theme.AppTheme
import eu.quamera.pia.card.CardProcessLauncherInput
import se.st1.st1mobility.core.data.model.Resource

/**
 * Screen content: a padded column that shows a loading view, the card list
 * or a retry view depending on [cardState].
 */
internal class PaymentScreenContent(
    private val modifier: Modifier,
    private val cardState: PaymentUiState,
    private val onBack: (Any?) -> Unit,
    private val enabled: Boolean,
    private val onDelete: (Any?) -> Unit,
    private val listState: ActivityResultLauncher<CardProcessLauncherInput>,
    private val visibleState: State<Boolean>
) : (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        // Skip when the padding values did not change
        var dirty = changed
        // When the caller's flags carry nothing about paddingValues (bits 0xe clear), the composer
        // is asked: the bit value is 4 if the padding changed and 2 if it did not.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // Example: changed 16 with unchanged padding gives dirty 18, and 18 and 0x5b is 18, so a
        // skipping composer reuses the last output. Changed 0 gives dirty 2, which never skips.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val dimensions = modifier
            .fillMaxSize()
            .padding(paddingValues)
        // The theme's regular padding is applied after the scaffold padding, so it sits inside it.
        val padded = dimensions.padding(AppTheme.dimensions(composer).paddingRegular)

        // Column layout node
        composer.callComposable(0) {
            Column(padded, Arrangement.Top, Alignment.CenterHorizontally) {
        val composer = currentComposer

        if (cardState.loading) {
            composer.startReplaceableGroup(250399529)
            composer.callComposable(0) { MessageScreens.SettingsBanner() }
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(250399591)
            when (cardState.paymentCards) {
                is Resource.Success -> {
                    composer.startReplaceableGroup(250399690)
                    // Argument mapping: onBack becomes the list's select callback, listState
                    // becomes the launcher for the trailing item, and visibleState becomes the
                    // footer flag.
                    composer.callComposable(6) {
                        LazyColumn(
                            Modifier.testTag("PaymentCardListTag"),
                            content = CardListContent(cardState, enabled, onBack, onDelete, listState, visibleState)
                        )
                    }
                    composer.endReplaceableGroup()
                }
                is Resource.Failure -> {
                    composer.startReplaceableGroup(250401182)
                    composer.startReplaceableGroup(250401240)
                    // The retry action (reload the cards through onBack, the payment event handler)
                    // is rebuilt only when onBack changes or nothing is remembered yet.
                    val onBackChanged = composer.changed(onBack)
                    val remembered = composer.rememberedValue()
                    @Suppress("UNCHECKED_CAST")
                    val onRetry = (
                        if (onBackChanged || remembered === Composer.Empty) {
                            RememberHelpers.rememberAction({ onBack(LoadPaymentCards.INSTANCE) }, 15, composer)
                        } else {
                            remembered
                        }
                        ) as () -> Unit
                    composer.endReplaceableGroup()
                    composer.callComposable(0) { ShowRetry(onRetry, false) }
                    composer.endReplaceableGroup()
                }
                else -> {
                    // Other resource states add an empty group, so the group structure keeps the
                    // same shape as in the other branches.
                    composer.startReplaceableGroup(250401425)
                    composer.endReplaceableGroup()
                }
            }
            composer.endReplaceableGroup()
        }
            }
        }
    }
}
