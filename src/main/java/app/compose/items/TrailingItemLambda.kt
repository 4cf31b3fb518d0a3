package app.compose.items

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.paymentcard.AddPaymentCard
import app.ui.layout.callComposable
import app.ui.theme.LocalCustomTypography
import eu.quamera.pia.card.CardProcessLauncherInput
import kotlin.jvm.internal.Lambda
import se.st1.st1mobility.R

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
        composer.callComposable(0) {
            Row(
                Modifier.fillMaxWidth().clickable { onSelect(AddPaymentCard(launcher)) }.testTag("AddPaymentCardTag")
                    .padding(vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(painterResource(R.drawable.ic_add_card), contentDescription = null)
                Text(stringResource(R.string.add_payment_card), Modifier.padding(horizontal = 16.dp), style = LocalCustomTypography.current.body16)
            }
        }
    }
}
