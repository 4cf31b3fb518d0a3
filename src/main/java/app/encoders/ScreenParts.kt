/*
 * Holds the stateless building blocks of the profile, account name, ad, payment card and receipt
 * screens, plus helpers that start other apps through intents. Each composable draws from the UI
 * state it is given and reports clicks through callbacks or action objects such as SelectReceipt
 * or RemovePaymentCard, so the state stays with the view models. The receipt parts work together:
 * tabs reads the loaded month metadata, observeReceiptPage turns pager moves into
 * SelectReceiptMonth actions, and ReceiptContent draws one pager page per month from
 * uiState.receipts. Theme values are read from the LocalDimensions, LocalCustomTypography and
 * LocalAppColors locals.
 */
package app.encoders

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import analytics.Click
import app.delegates.EventForwarder
import app.payment.card.LoadFailed
import app.payment.card.PaymentCardsLoaded
import app.payment3.PaymentUiState
import app.payment3.ReceiptUiState
import app.paymentcard.ConfirmRemovePaymentCard
import app.paymentcard.PaymentCardAction
import app.paymentcard.ReceiptAction
import app.paymentcard.ReloadReceipts
import app.paymentcard.RemovePaymentCard
import app.paymentcard.SelectReceipt
import app.paymentcard.SelectReceiptMonth
import app.settings.SignOutUiState
import app.ui.components.PrimaryButton
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalCustomTypography
import app.ui.theme.LocalDimensions
import coil.compose.AsyncImage
import common.AppTopBar
import common.formatDecimal
import formatting.StationRow
import java.time.Year
import se.st1.st1mobility.R
import se.st1.st1mobility.core.data.model.station.StationLocation
import se.st1.st1mobility.core.model.marketing.Ad
import se.st1.st1mobility.feature.payment.data.model.PaymentMethod
import se.st1.st1mobility.feature.payment.data.model.Receipt
import se.st1.st1mobility.feature.payment.data.model.ReceiptMetaData
import se.st1.st1mobility.feature.payment.data.model.displayName
import se.st1.st1mobility.core.data.model.Resource

/*
 * The parts ScreensKt's screens name unqualified: top bars, contents and the intents they start.
 */

/** The months that have receipts, one tab each (the metadata; none unless it loaded). */
val ReceiptUiState.tabs: List<ReceiptMetaData>
    get() {
        // The value is copied to a local so the smart cast to Resource.Success holds for the read
        // below. Any other state of the resource gives no tabs, which ReceiptContent draws as a
        // spinner or the empty text.
        val metadata = this.metadata
        @Suppress("UNCHECKED_CAST")
        return if (metadata is Resource.Success<*>) metadata.data as List<ReceiptMetaData> else emptyList()
    }

@Composable
fun ProfileTopBar(onBackNavigation: () -> Unit) {
    AppTopBar(title = stringResource(R.string.profile_logout), onBackClick = onBackNavigation)
}

/** Asks before signing out; the button is off while signing out runs. */
@Composable
fun ProfileContent(modifier: Modifier, uiState: SignOutUiState, onSignOut: () -> Unit) {
    Column(
        modifier.fillMaxSize().padding(LocalDimensions.current.paddingRegular),
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.paddingRegular)
    ) {
        Text(stringResource(R.string.profile_logout), style = LocalCustomTypography.current.h5)
        // While signing out runs, the spinner appears above the button and the button shows its
        // own loading state at the same time.
        if (uiState.loading) CircularProgressIndicator()
        PrimaryButton(
            text = stringResource(R.string.account_log_out),
            onClick = onSignOut,
            isLoading = uiState.loading,
            testTag = "sign_out_confirm"
        )
    }
}

/** Opens [url], or [fallbackUrl] when there is none, in the browser, and logs the link's click. */
fun openLink(context: Context, fallbackUrl: String, url: String?, analytics: EventForwarder) {
    // An empty url is treated like a missing one, so it also falls back to fallbackUrl.
    val target = if (url.isNullOrEmpty()) fallbackUrl else url
    // The click is forwarded before the activity starts, so it is logged even if starting the
    // activity throws.
    analytics.forward(Click("link_text"))
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)))
}

@Composable
fun FillInformationTopBar(onFillInformationBackClick: () -> Unit) {
    AppTopBar(title = stringResource(R.string.account_name), onBackClick = onFillInformationBackClick)
}

/** An ad: its image, title and description; an ad with a link opens it on a click. */
@Composable
fun AdContent(ad: Ad, onClick: () -> Unit, context: Context, pagerState: PagerState, page: Int, hasNoLink: Boolean) {
    var modifier = Modifier.fillMaxWidth()
    // Without a link the card gets no clickable modifier at all, so it shows no ripple and onClick
    // is never called.
    if (!hasNoLink) modifier = modifier.clickable { onClick() }
    // The tag carries the page index, so AdCard_2 marks the card on page 2 and each pager page can
    // be found on its own.
    Column(modifier.testTag("AdCard_$page")) {
        if (ad.imageUrl != null) {
            AsyncImage(model = ad.imageUrl, contentDescription = ad.title, modifier = Modifier.fillMaxWidth().height(LocalDimensions.current.carouselImageHeight))
        }
        Column(Modifier.padding(LocalDimensions.current.paddingRegular)) {
            ad.title?.let { Text(it, style = LocalCustomTypography.current.body16Bold) }
            ad.description?.let { Text(it, color = LocalAppColors.current.textSecondary, style = LocalCustomTypography.current.body14) }
        }
    }
}

/** The chosen card as a card face: its logo, name, number in groups of four and expiry date. */
@Composable
fun PaymentCardContent(uiState: PaymentUiState) {
    // With no current card nothing is drawn, not even an empty card face.
    val card = uiState.currentCard ?: return
    Column(Modifier.fillMaxSize().padding(LocalDimensions.current.paddingRegular), verticalArrangement = Arrangement.SpaceBetween) {
        // Any payment method other than PaymentMethod.VISA gets the ic_card_mastercard drawable.
        val logo = if (card.paymentMethod == PaymentMethod.VISA) R.drawable.ic_card_visa else R.drawable.ic_card_mastercard
        // Color.Unspecified leaves the logo's own colors untouched instead of tinting it.
        Icon(painterResource(logo), contentDescription = card.paymentMethod.value, tint = androidx.compose.ui.graphics.Color.Unspecified)
        // The name falls back from the user's card name to the card's display name to an empty
        // text. The top bar uses the same order.
        Text(uiState.currentCardName ?: card.displayName() ?: "", style = LocalCustomTypography.current.body16Bold)
        Text(card.maskedPan.formatCardNumber(), style = LocalCustomTypography.current.body16)
        Text(stringResource(R.string.payment_card_expires) + " " + card.expiryDate, style = LocalCustomTypography.current.body14)
    }
}

@Composable
fun PaymentTopBar(uiState: PaymentUiState, onBackNavigation: () -> Unit) {
    // Same fallback as the card face, but it ends in the generic card label instead of an empty
    // title.
    val title = uiState.currentCardName ?: uiState.currentCard?.displayName() ?: stringResource(R.string.payment_card_view_label)
    AppTopBar(title = title, onBackClick = onBackNavigation)
}

/**
 * The chosen card: its face, the row that names it (onCardNameNavigation) and the button that
 * removes it after a confirmation.
 */
@Composable
fun PaymentContent(uiState: PaymentUiState, onPaymentEvent: (PaymentCardAction) -> Unit, modifier: Modifier, onCardNameNavigation: () -> Unit) {
    val card = uiState.currentCard
    Column(
        modifier.fillMaxSize().padding(LocalDimensions.current.paddingRegular),
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.paddingRegular)
    ) {
        Spacer(Modifier.height(LocalDimensions.current.paddingXXLarge))
        PaymentCard(uiState)
        Row(
            Modifier.fillMaxWidth().clickable { onCardNameNavigation() }.testTag("PaymentCardNameRow")
                .padding(vertical = LocalDimensions.current.paddingMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(stringResource(R.string.account_name), Modifier.weight(1.0f), style = LocalCustomTypography.current.body16)
            // Here the fallback is the card's stored paymentCardName, not displayName as on the
            // card face and the top bar.
            Text(uiState.currentCardName ?: card?.paymentCardName ?: "", style = LocalCustomTypography.current.body16)
        }
        // This button only asks for confirmation. The removal itself is sent from the dialog
        // below, with the card's id.
        PrimaryButton(
            text = stringResource(R.string.remove_card),
            onClick = { onPaymentEvent(ConfirmRemovePaymentCard.INSTANCE) },
            outlined = true,
            isLoading = uiState.loading,
            testTag = "RemovePaymentCardTag"
        )
    }
    // The dialog needs the card's id for RemovePaymentCard, so it is left out while there is no
    // current card. Its visibility comes from removeCardDialogVisible, and cancel sends the same
    // ConfirmRemovePaymentCard action that the button sends.
    if (card != null) {
        RemoveConfirmationDialog(
            visible = uiState.removeCardDialogVisible,
            name = uiState.currentCardName ?: card.displayName() ?: "",
            onCancel = { onPaymentEvent(ConfirmRemovePaymentCard.INSTANCE) },
            onConfirm = { onPaymentEvent(RemovePaymentCard(card.paymentCardId)) }
        )
    }
}

fun dialPhoneNumber(context: Context, phoneNumber: String) {
    // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
    // user, so no call permission is needed.
    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
}

fun sendEmail(context: Context, emailAddress: String) {
    // ACTION_SENDTO with a mailto URI limits the choice of apps to those that handle email.
    context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$emailAddress")))
}

/** Opens the maps app's route to [location]; without a location nothing happens. */
fun openNavigation(context: Context, location: StationLocation?) {
    if (location == null) return
    // Latitude and longitude are joined with a comma after the navigation query prefix, so 59.3
    // and 18.0 give google.navigation:q=59.3,18.0.
    val uri = Uri.parse("google.navigation:q=" + location.latitude + "," + location.longitude)
    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
}

/** Each page the pager settles on selects that month's tab (its receipts load). */
suspend fun observeReceiptPage(pagerState: PagerState, onReceiptEvent: (ReceiptAction) -> Unit) {
    // snapshotFlow emits the current page first and then each change, skipping repeats, so the
    // starting page's month is selected right away. The call suspends until its coroutine is
    // cancelled.
    snapshotFlow { pagerState.currentPage }.collect { onReceiptEvent(SelectReceiptMonth(it)) }
}

@Composable
fun ReceiptTopBar(onBackNavigation: () -> Unit) {
    AppTopBar(title = stringResource(R.string.receipts_title), onBackClick = onBackNavigation)
}

/**
 * The month tabs over a pager with one page per month: the month's receipts (date, station and
 * total); a click selects the receipt and opens its detail. A month that failed to load offers a
 * reload; no months at all shows the empty text.
 */
@Composable
fun ReceiptContent(
    modifier: Modifier,
    uiState: ReceiptUiState,
    pagerState: PagerState,
    onReceiptEvent: (ReceiptAction) -> Unit,
    onReceiptDetailNavigation: () -> Unit
) {
    val months = uiState.tabs
    val currentYear = Year.now().value
    Column(modifier.fillMaxSize()) {
        // With no months there is nothing to page through, so a spinner shows while loading and
        // the empty text shows otherwise. return@Column then skips the tabs and the pager.
        if (months.isEmpty()) {
            if (uiState.loading) CircularProgressIndicator(Modifier.padding(LocalDimensions.current.paddingRegular))
            else Text(stringResource(R.string.receipts_empty), Modifier.padding(LocalDimensions.current.paddingRegular))
            return@Column
        }
        // The year shows only for months of another year than the current one.
        val labels = months.map { if (it.year == currentYear) it.month else it.month + " " + it.year }
        // The index is clamped to the tab range so it cannot point past the last tab: with three
        // months, an index of 5 becomes 2. The early return above keeps the range from being
        // empty, which coerceIn would reject.
        ReceiptTabRow(uiState.selectedTabIndex.coerceIn(0, months.size - 1), labels, pagerState)
        // Pages index into uiState.receipts by page number, so that list has to line up with the
        // months. A loaded page lists its receipts, a failed one offers a reload, and any other
        // state shows a spinner.
        HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
            when (val entry = uiState.receipts[page]) {
                is PaymentCardsLoaded -> LazyColumn(Modifier.fillMaxSize().testTag("ReceiptList"), contentPadding = PaddingValues(LocalDimensions.current.paddingRegular)) {
                    @Suppress("UNCHECKED_CAST")
                    items(entry.receipts as List<Receipt>) { receipt ->
                        ReceiptRow(receipt) {
                            // The selection is sent before navigating, so the view model already
                            // holds the chosen receipt when the detail route opens.
                            onReceiptEvent(SelectReceipt(receipt))
                            onReceiptDetailNavigation()
                        }
                    }
                }
                is LoadFailed -> TextButton(onClick = { onReceiptEvent(ReloadReceipts.INSTANCE) }) {
                    Text(stringResource(R.string.generic_error_message))
                }
                else -> CircularProgressIndicator(Modifier.padding(LocalDimensions.current.paddingRegular))
            }
        }
    }
}

@Composable
private fun ReceiptRow(receipt: Receipt, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable { onClick() }.testTag("ReceiptRow").padding(vertical = LocalDimensions.current.paddingMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1.0f)) {
            // A receipt without a station shows an empty name, one without a date has no date
            // line, and one without a total shows 0.0 formatted with kr.
            Text(receipt.station?.name ?: "", style = LocalCustomTypography.current.body16Bold)
            receipt.date?.let { Text(StationRow.formatDate(it), color = LocalAppColors.current.textSecondary, style = LocalCustomTypography.current.body14) }
        }
        Text(formatDecimal(receipt.totalGrossPrice ?: 0.0) + " kr", style = LocalCustomTypography.current.body16)
    }
}
