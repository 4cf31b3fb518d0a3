/*
 * The payment card list screen in pieces: a top bar, a body that first checks uiState.loading and
 * then the Resource in paymentCards, and the rows for a card and for adding one. User actions
 * leave only as PaymentCardAction objects through onPaymentEvent, navigation through the
 * callbacks; the composables keep no state of their own but read showDialog. The add row wraps the
 * card SDK launcher into AddPaymentCard, and the SDK's result comes back through that launcher,
 * not through this body.
 */
package app.payment.ui

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.payment3.PaymentUiState
import app.paymentcard.AddPaymentCard
import app.paymentcard.ChoosePaymentCard
import app.paymentcard.LoadPaymentCards
import app.paymentcard.PaymentCardAction
import app.ui.theme.LocalCustomTypography
import eu.quamera.pia.card.CardProcessLauncherInput
import se.st1.st1mobility.R
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.feature.payment.data.model.PaymentCard
import se.st1.st1mobility.feature.payment.data.model.PaymentMethod
import se.st1.st1mobility.feature.payment.data.model.displayName

/**
 * The payment card list's top bar; its only action goes back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentCardTopBar(onBackNavigation: () -> Unit, onPaymentEvent: (PaymentCardAction) -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.payment_card_view_label)) },
        navigationIcon = {
            IconButton(onClick = onBackNavigation) {
                Icon(painterResource(R.drawable.ic_close_image), contentDescription = null)
            }
        }
    )
}

/**
 * The payment card list (the Compose form of the lowered PaymentScreenContent and CardListContent):
 * a loading text, the cards, the row that adds a card through the card SDK's launcher and, when
 * enabled (choosing a card to pay with) and showDialog is set, the expired-card note; a retry
 * when the cards could not be loaded. A card click chooses the card and hands it to
 * onPaymentCardDetailNavigation (the card's detail, or back to the payer when choosing).
 */
@Composable
fun PaymentCardBody(
    modifier: Modifier,
    uiState: PaymentUiState,
    onPaymentEvent: (PaymentCardAction) -> Unit,
    enabled: Boolean,
    onPaymentCardDetailNavigation: (PaymentCard) -> Unit,
    launcher: ActivityResultLauncher<CardProcessLauncherInput>,
    showDialog: MutableState<Boolean>,
) {
    // The caller's modifier comes first, so its size and padding lie outside the 16 dp padding
    // here.
    Column(modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        if (uiState.loading) {
            Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                Text(stringResource(R.string.settings_banner_text), style = LocalCustomTypography.current.h5)
            }
            // Leaves the Column's content, so while loading neither the cards, the add row nor the
            // retry is drawn.
            return@Column
        }
        // Only Success and Failure draw anything; any other value leaves the padded column empty.
        when (val cards = uiState.paymentCards) {
            is Resource.Success<*> -> LazyColumn(Modifier.testTag("PaymentCardListTag")) {
                // The cast is unchecked; the suppression covers it.
                @Suppress("UNCHECKED_CAST")
                items(cards.data as List<PaymentCard>) { card ->
                    PaymentCardRow(card) {
                        // Each click sends the choice first and then navigates with the same card.
                        onPaymentEvent(ChoosePaymentCard(card))
                        onPaymentCardDetailNavigation(card)
                    }
                }
                // The add row always follows the cards, so with zero cards it is the only row; the
                // launcher travels in the action.
                item { AddPaymentCardRow { onPaymentEvent(AddPaymentCard(launcher)) } }
                // Both must hold: showDialog true with enabled false shows no note.
                if (showDialog.value && enabled) {
                    // Same text and style as CardListSingletons.footerItem.
                    item { Text(stringResource(R.string.payment_card_expired), style = LocalCustomTypography.current.body16) }
                }
            }
            is Resource.Failure<*> -> TextButton(onClick = { onPaymentEvent(LoadPaymentCards.INSTANCE) }) {
                // A tap resends LoadPaymentCards; the button stays until uiState changes.
                Text(stringResource(R.string.card_list_second_button))
            }
            else -> {}
        }
    }
}

/** One card: logo, name (or the card's method), masked number and expiry date. */
/** The row under the cards that starts adding a card. */
@Composable
internal fun AddPaymentCardRow(onClick: () -> Unit) {
    // clickable comes before padding, so the tap area includes the 16 dp above and below.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).testTag("AddPaymentCardTag").padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painterResource(R.drawable.ic_add_card), contentDescription = null)
        Text(stringResource(R.string.add_payment_card), Modifier.padding(horizontal = 16.dp), style = LocalCustomTypography.current.body16)
    }
}

@Composable
internal fun PaymentCardRow(card: PaymentCard, onClick: () -> Unit) {
    // The tag carries the card id, so tests find each row; a card with id 42 gets
    // PaymentCardRow_42.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).testTag("PaymentCardRow_" + card.paymentCardId)) {
        Row(Modifier.fillMaxWidth().padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            // Any method other than VISA gets the Mastercard logo.
            val logo = if (card.paymentMethod == PaymentMethod.VISA) R.drawable.ic_card_visa else R.drawable.ic_card_mastercard
            Icon(painterResource(logo), contentDescription = null)
            Column(Modifier.padding(horizontal = 16.dp).weight(1f)) {
                // A null display name shows as empty text rather than failing.
                Text(card.displayName() ?: "", style = LocalCustomTypography.current.body16)
                Text(card.maskedPan + "  " + card.expiryDate, style = LocalCustomTypography.current.body16)
                // expired is compared with true, so a null value counts as not expired.
                if (card.expired == true) {
                    Text(stringResource(R.string.payment_card_expired), style = LocalCustomTypography.current.body16)
                }
            }
        }
        // The divider sits inside the clickable Column, so it is part of the card's tap area.
        HorizontalDivider()
    }
}
