package app.dispatch3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.delegates.MessageType
import app.payment3.ReceiptsViewModel
import app.paymentcard.CaptureBitmap
import app.ui.compose.LocalSnackbarController
import app.ui.components.PrimaryButton
import app.ui.layout.callComposable
import app.ui.theme.LocalDimensions
import app.ui4.AppContentLambda
import common.AppTopBar
import kotlinx.coroutines.launch
import se.st1.st1mobility.R

/**
 * Screens NavEntryContent calls in their lowered form (modifier, view model, navigation, then the
 * composer, the changed flags and the default mask; bit 0 leaves the modifier at its default).
 */
object ServiceHolder {

    /**
     * The chosen receipt (receipt_detail_route): the receipt card (AppContentLambda kind 16) and a
     * share button that captures the card as a bitmap for ReceiptsViewModel (CaptureBitmap). A
     * share that fails comes back as a ReceiptsScreen event and shows as an error.
     */
    @JvmStatic
    fun ReceiptDetailRoute(
        modifier: Modifier?,
        viewModel: ReceiptsViewModel,
        onBackNavigation: () -> Unit,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val screenModifier = if (default and 1 == 0 && modifier != null) modifier else Modifier
        composer.callComposable(changed) {
            val uiState by viewModel.uiStateFlow.collectAsState()
            val context = LocalContext.current
            val snackbarController = LocalSnackbarController.current
            val errorMessage = stringResource(R.string.generic_error_message)
            LaunchedEffect(Unit) {
                viewModel.eventFlow.collect { snackbarController.showMessage(errorMessage, MessageType.ERROR) }
            }
            val scope = rememberCoroutineScope()
            val cardLayer = rememberGraphicsLayer()
            Column(screenModifier.fillMaxSize()) {
                AppTopBar(title = stringResource(R.string.receipts_title), onBackClick = onBackNavigation)
                Column(Modifier.weight(1.0f).verticalScroll(rememberScrollState()).padding(LocalDimensions.current.paddingRegular)) {
                    Column(
                        Modifier.fillMaxWidth().testTag("ReceiptCard").drawWithContent {
                            cardLayer.record { this@drawWithContent.drawContent() }
                            drawLayer(cardLayer)
                        }
                    ) {
                        AppContentLambda(16, uiState).renderContent(currentComposer, 0)
                    }
                }
                PrimaryButton(
                    text = stringResource(R.string.receipt_share),
                    onClick = {
                        scope.launch {
                            val bitmap = runCatching { cardLayer.toImageBitmap().asAndroidBitmap() }.getOrNull()
                            viewModel.onEvent(CaptureBitmap(bitmap))
                        }
                    },
                    modifier = Modifier.padding(LocalDimensions.current.paddingRegular),
                    testTag = "ReceiptShare"
                )
            }
        }
    }
}
