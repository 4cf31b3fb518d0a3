/*
 * Shows a marketing item in a modal bottom sheet that serves as a scaffold body. Invoke takes the
 * scaffold's padding values, lifts the sheet above the bottom inset and gives it a minimum height.
 * The caller owns the SheetState, so the caller also controls the sheet's expanded and hidden
 * state. Dismissal goes back through onDismiss, which MarketingComposable also receives.
 */
package app.display

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.delegates.EventForwarder
import app.ui.theme.CustomTypography
import app.ui.theme.Dimensions
import app.ui.theme.LocalAppColors
import se.st1.st1mobility.core.model.marketing.MarketingItem

/**
 * Scaffold content that shows a marketing item in a modal bottom sheet above the bottom padding.
 */
@OptIn(ExperimentalMaterial3Api::class)
class PaddedContentLambda(
    private val onDismiss: () -> Unit,
    private val minSheetHeight: Dp,
    private val sheetState: SheetState,
    private val dimensions: Dimensions,
    private val text: String,
    private val marketingItem: MarketingItem,
    private val typography: CustomTypography,
    private val eventForwarder: EventForwarder
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Remembering the wrapper with onDismiss as the key keeps the same lambda instance across
        // recompositions until onDismiss itself changes.
        val onDismissRequest = remember(onDismiss) { { onDismiss() } }
        // Only the scaffold's bottom padding is applied; its top and side values are ignored.
        // Setting dragHandle to null removes the default handle above the content.
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = Modifier
                .padding(bottom = paddingValues.calculateBottomPadding())
                .heightIn(min = minSheetHeight),
            sheetState = sheetState,
            containerColor = LocalAppColors.current.surface,
            dragHandle = null
        ) {
            // The content receives the raw onDismiss, not the remembered wrapper.
            MarketingComposable(dimensions, text, onDismiss, marketingItem, typography, eventForwarder)
        }
    }
}
