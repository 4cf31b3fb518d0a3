/*
 * Adds items to a lazy list from the loaded payment cards: one row per card drawn by
 * ListItemLambda, then one trailing item, then an optional footer from CardListSingletons. The
 * card rows and the trailing item share the select callback. The footer depends on a State value
 * that is read when this content runs.
 */
package app.payment.ui

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.items.TrailingItemLambda
import app.compose.lambdas.ListItemLambda
import app.payment3.PaymentUiState
import eu.quamera.pia.card.CardProcessLauncherInput
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.feature.payment.data.model.PaymentCard

/**
 * Fills a `LazyColumn` with the loaded payment cards, a trailing item and,
 * when [showFooter] is set and the list is [enabled], a footer item.
 */
internal class CardListContent(
    private val cardState: PaymentUiState,
    private val enabled: Boolean,
    private val onSelect: (Any?) -> Unit,
    private val onDelete: (Any?) -> Unit,
    private val headerContent: ActivityResultLauncher<CardProcessLauncherInput>,
    private val showFooter: State<Boolean>
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        @Suppress("UNCHECKED_CAST")
        val success = cardState.paymentCards as Resource.Success<List<PaymentCard>>
        val cards = success.data
        val contentType = NullResultFunction
        val size = cards.size
        // items(list)'s contentType: each index asks contentType about its card.
        val itemContent = { index: Int -> contentType(cards[index]) }
        val itemRowContent = ListItemLambda(cards, cardState, onSelect, onDelete)
        // A null key leaves item identity to the list's default, which is by position. Every
        // content type is null because NullResultFunction ignores its input.
        lazyColumn.items(size, null, itemContent, composableLambdaInstance(-632812321, true, itemRowContent) as @Composable LazyItemScope.(Int) -> Unit)

        val trailingContent = TrailingItemLambda(5, onSelect, headerContent)
        lazyColumn.item(content = composableLambdaInstance(608675839, true, trailingContent) as @Composable LazyItemScope.() -> Unit)

        // Example: three cards with showFooter true and enabled false give four items, the three
        // rows plus the trailing one.
        if (showFooter.value && enabled) {
            lazyColumn.item(content = CardListSingletons.footerItem)
        }
    }
}
