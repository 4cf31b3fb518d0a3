package app.compose.items

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.payment.ui.AddPaymentCardRow
import app.paymentcard.AddPaymentCard
import app.ui.layout.callComposable
import eu.quamera.pia.card.CardProcessLauncherInput
import kotlin.jvm.internal.Lambda

/**
 * The item that follows the card list's cards (CardListContent builds kind 5): the row that adds a
 * card, handing [onSelect] an AddPaymentCard with the card SDK's [launcher].
 */
class TrailingItemLambda(
    @JvmField val kind: Int,
    @JvmField val onSelect: (Any?) -> Unit,
    @JvmField val launcher: ActivityResultLauncher<CardProcessLauncherInput>,
) : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        composer.callComposable(0) { AddPaymentCardRow { onSelect(AddPaymentCard(launcher)) } }
    }
}
