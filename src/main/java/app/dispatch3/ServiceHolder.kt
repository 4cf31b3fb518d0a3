/*
 * Shows one receipt's detail screen from a ReceiptsViewModel. The view model's UI state supplies
 * the receipt, and its event flow drives an error snackbar. ReceiptDetailRoute owns the scaffold,
 * the share action and the snackbar, ReceiptContent lays the receipt out in two sections split by
 * a divider, and ReceiptRow draws each label and value pair. Sharing works in one direction: the
 * current view is drawn to a bitmap and sent to the view model as CaptureBitmap, and a failure
 * comes back on eventFlow as ReceiptsScreen.
 */
package app.dispatch3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.drawToBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.payment3.ReceiptsViewModel
import app.paymentcard.CaptureBitmap
import app.paymentcard.ReceiptsScreen
import app.ui.common.formatAmount
import app.ui.theme.AppTheme
import formatting.StationRow
import kotlinx.coroutines.launch
import se.st1.st1mobility.R
import se.st1.st1mobility.feature.payment.data.model.Receipt
import se.st1.st1mobility.feature.payment.data.model.capitalize

/**
 * Screens the navigation code reaches through this holder.
 */
object ServiceHolder {

    /**
     * The receipt chosen in the receipt list (receipt_detail_route): station, products, totals,
     * payment and receipt number. Share draws the receipt screen into a bitmap and hands it to the view
     * model (CaptureBitmap), which shares it; a failed share comes back as ReceiptsScreen and is
     * shown as an error.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ReceiptDetailRoute(modifier: Modifier = Modifier, viewModel: ReceiptsViewModel, onBackNavigation: () -> Unit) {
        // The state is read as a plain value, so each new UI state recomposes the route and
        // redraws the receipt.
        val uiState = viewModel.uiStateFlow.collectAsState().value
        val scope = rememberCoroutineScope()
        val view = LocalView.current
        val snackbarHostState = remember { SnackbarHostState() }
        // The text is resolved here because showSnackbar runs later in a coroutine, where
        // composable resource readers such as stringResource cannot be called.
        val errorText = LocalContext.current.getString(R.string.generic_error_message)
        // Keyed on the view model, so collection starts once and restarts only if a different view
        // model is passed. Every event other than ReceiptsScreen is ignored here.
        LaunchedEffect(viewModel) {
            viewModel.eventFlow.collect { event ->
                if (event is ReceiptsScreen) snackbarHostState.showSnackbar(errorText)
            }
        }
        Scaffold(
            modifier = modifier,
            snackbarHost = { SnackbarHost(snackbarHostState) },
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = onBackNavigation) {
                            Icon(painter = painterResource(R.drawable.ic_wv_back), contentDescription = "")
                        }
                    },
                    actions = {
                        TextButton(
                            onClick = {
                                scope.launch {
                                    // drawToBitmap captures the whole hosting view as it is laid
                                    // out at click time, not just the receipt column.
                                    viewModel.onEvent(CaptureBitmap(view.drawToBitmap()))
                                }
                            },
                            modifier = Modifier.testTag("receipt_share"),
                        ) { Text(stringResource(R.string.receipt_share)) }
                    },
                )
            },
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState())
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppTheme.colors.surface)
                        .testTag("receipt_detail")
                ) {
                    ReceiptContent(uiState.receipt)
                }
            }
        }
    }

    /** Every part reads the receipt null-safely; a null receipt shows empty parts and zero totals. */
    @Composable
    private fun ReceiptContent(receipt: Receipt?) {
        val station = receipt?.station
        Column(
            modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.dimensions.paddingRegular),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            station?.name?.let { Text(text = it, style = AppTheme.typography.h5) }
            val address = station?.address
            // Builds "street, postal code city" from whichever parts exist. The inner join becomes
            // null when both postal parts are missing, so no stray comma appears. For example,
            // street "Main 1", postal code "123 45" and city "Town" give "Main 1, 123 45 Town",
            // and only a city gives "Town". With no parts the line is empty, and the next line
            // skips it.
            val addressLine = listOfNotNull(address?.street, listOfNotNull(address?.postalCode, address?.postalCodeCity).joinToString(" ").ifEmpty { null })
                .joinToString(", ")
            if (addressLine.isNotEmpty()) Text(text = addressLine, style = AppTheme.typography.body14)
            receipt?.date?.let { Text(text = StationRow.formatDate(it), style = AppTheme.typography.body14) }
        }
        HorizontalDivider()
        Column(modifier = Modifier.padding(AppTheme.dimensions.paddingRegular)) {
            // Each product gives a name row with its gross total. When a quantity or unit exists,
            // a smaller row below it shows the quantity and the unit price.
            receipt?.products?.forEach { product ->
                ReceiptRow(product.productName ?: "", product.totalGrossPrice?.let { formatAmount(it) } ?: "")
                // Quantity and unit are joined with a space, and the unit is lowercased, so a unit
                // "L" prints as "l" after the formatted quantity. With neither present the string
                // is empty and the row is left out.
                val quantity = listOfNotNull(product.quantity?.let { formatAmount(it) }, product.unit?.lowercase()).joinToString(" ")
                if (quantity.isNotEmpty()) {
                    ReceiptRow(quantity, product.unitPrice?.let { formatAmount(it) } ?: "", small = true)
                }
            }
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingRegular))
            // The totals fall back to 0.0, so all three rows always show a formatted amount, even
            // with no receipt.
            ReceiptRow(stringResource(R.string.receipt_total), formatAmount(receipt?.totalGrossPrice ?: 0.0), bold = true)
            ReceiptRow(stringResource(R.string.receipt_net), formatAmount(receipt?.totalNetPrice ?: 0.0), small = true)
            ReceiptRow(stringResource(R.string.receipt_tax), formatAmount(receipt?.totalTax ?: 0.0), small = true)
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingRegular))
            // Only the first entry of payments is shown. An empty or null list leaves payment
            // null, which drops the method from the payment line.
            val payment = receipt?.payments?.firstOrNull()
            // The masked card number comes from the receipt rather than the payment and follows
            // the capitalized method name. The amount on the right is empty when the payment has
            // none.
            val paymentLine = listOfNotNull(payment?.paymentMethod?.capitalize(), receipt?.maskedPan).joinToString(" ")
            if (paymentLine.isNotEmpty()) ReceiptRow(paymentLine, payment?.amount?.let { formatAmount(it) } ?: "")
            ReceiptRow(stringResource(R.string.receipt_number), receipt?.receiptNumber ?: "", small = true)
        }
    }

    @Composable
    private fun ReceiptRow(label: String, value: String, bold: Boolean = false, small: Boolean = false) {
        // bold is checked first, so a row that asks to be both bold and small is drawn bold.
        val style = when {
            bold -> AppTheme.typography.body16Bold
            small -> AppTheme.typography.body12
            else -> AppTheme.typography.body14
        }
        // SpaceBetween pushes the label to the left edge of the full-width row and the value to
        // the right edge.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(text = label, style = style)
            Text(text = value, style = style)
        }
    }
}
