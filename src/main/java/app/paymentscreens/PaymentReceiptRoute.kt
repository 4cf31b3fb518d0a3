package app.paymentscreens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.payment.ui.ReceiptCoroutine
import app.payment3.PaymentViewModel
import app.paymentcard.NamePaymentCard
import app.ui.compose.LocalSnackbarController
import app.ui.components.PrimaryButton
import app.ui.layout.callComposable
import app.ui.theme.LocalDimensions
import common.AppTopBar
import se.st1.st1mobility.R
import se.st1.st1mobility.feature.payment.data.model.displayName

/**
 * The card-name screen (payment_card_name_route), in the lowered call form NavEntryContent uses:
 * modifier, view model, back, what follows a saved name, then the composer, the changed flags and
 * the default mask (bit 0 leaves the modifier at its default). The field starts from the current
 * card's name; saving sends NamePaymentCard, and once the view model reports the name added
 * (ReceiptCoroutine, ErrorMessageHandler mode 2) onCardNameSaved runs and the message shows.
 */
fun PaymentReceiptRoute(
    modifier: Modifier?,
    viewModel: PaymentViewModel,
    onBackNavigation: () -> Unit,
    onCardNameSaved: () -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    val screenModifier = if (default and 1 == 0 && modifier != null) modifier else Modifier
    composer.callComposable(changed) {
        val uiState by viewModel.uiStateFlow.collectAsState()
        val context = LocalContext.current
        val snackbarController = LocalSnackbarController.current
        LaunchedEffect(Unit) {
            ReceiptCoroutine(context, onCardNameSaved, viewModel.uiEvents, snackbarController).invoke(this)
        }
        val name = remember { mutableStateOf(uiState.currentCard?.paymentCardName ?: "") }
        Column(screenModifier.fillMaxSize()) {
            AppTopBar(title = uiState.currentCard?.displayName() ?: stringResource(R.string.payment_card_view_label), onBackClick = onBackNavigation)
            Column(
                Modifier.fillMaxWidth().padding(LocalDimensions.current.paddingRegular),
                verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.paddingRegular)
            ) {
                OutlinedTextField(
                    value = name.value,
                    onValueChange = { name.value = it },
                    modifier = Modifier.fillMaxWidth().testTag("PaymentCardNameField"),
                    label = { Text(stringResource(R.string.account_name)) },
                    singleLine = true
                )
                PrimaryButton(
                    text = stringResource(R.string.sheet_save),
                    onClick = { viewModel.onEvent(NamePaymentCard(name.value)) },
                    enabled = uiState.currentCard != null,
                    testTag = "PaymentCardNameSave"
                )
            }
        }
    }
}
