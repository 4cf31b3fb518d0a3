/*
 * Seeds an editable card name from the payment view model's state, waits on the view model's event
 * stream for the naming confirmation, and sends the typed name back as an event when save is
 * pressed. The field keeps its text locally, so the view model only learns the name on save.
 */
package app.paymentscreens

import common.AppTopBar
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.payment3.PaymentViewModel
import app.paymentcard.NamePaymentCard
import app.paymentcard.PaymentCardNameAdded
import app.ui.components.PrimaryButton
import app.ui.theme.AppTheme
import se.st1.st1mobility.R

/**
 * Names the current payment card (payment_card_name_route), despite the name the navigation code
 * imports: the field starts with the card's name, save sends NamePaymentCard, and once the view
 * model reports PaymentCardNameAdded, onCardNamed runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentReceiptRoute(
    modifier: Modifier = Modifier,
    viewModel: PaymentViewModel,
    onBackNavigation: () -> Unit,
    onCardNamed: () -> Unit,
) {
    // Reading the collected value here recomposes the route on every state emission, but the state
    // is read only to seed the field.
    val uiState = viewModel.uiStateFlow.collectAsState().value
    // The block runs only on first composition, and the saved value is restored after recreation,
    // so later state changes never overwrite what the user typed. The start value is
    // currentCardName, then the current card's paymentCardName, then an empty field; e.g.
    // currentCardName null and card name "Work" gives "Work".
    val name = rememberSaveable {
        mutableStateOf(uiState.currentCardName ?: uiState.currentCard?.paymentCardName ?: "")
    }
    // Keyed on the view model, so collection starts once, survives recompositions, and is
    // cancelled when the route leaves composition.
    LaunchedEffect(viewModel) {
        // Other event types are dropped, and each PaymentCardNameAdded received calls onCardNamed
        // again.
        viewModel.uiEvents.collect { event -> if (event is PaymentCardNameAdded) onCardNamed() }
    }
    Scaffold(
        modifier = modifier,
        topBar = { AppTopBar(stringResource(R.string.card_name_title), onBackNavigation) },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(AppTheme.dimensions.paddingRegular)
        ) {
            Text(text = stringResource(R.string.card_name_message), style = AppTheme.typography.body16)
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingRegular))
            OutlinedTextField(
                value = name.value,
                onValueChange = { name.value = it },
                modifier = Modifier.fillMaxWidth().testTag("card_name_field"),
                label = { Text(stringResource(R.string.card_name_field_label)) },
                placeholder = { Text(stringResource(R.string.card_name_field_hint)) },
                singleLine = true,
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingRegular))
            // The name is sent exactly as typed; this route does no trimming or empty check.
            PrimaryButton(
                text = stringResource(R.string.card_name_save),
                onClick = { viewModel.onEvent(NamePaymentCard(name.value)) },
                testTag = "card_name_save",
            )
        }
    }
}
