/*
 * Shows a delivery note's status header by passing the status and amount straight to
 * DeliveryNoteStatus.
 */
package fueling.ui

import androidx.compose.runtime.Composable
import app.ui.composables.DeliveryNoteStatus
import se.st1.st1mobility.feature.fueling.data.model.FuelingDeliveryNoteStatus

@Composable
fun FuelingStatusContent(
    status: FuelingDeliveryNoteStatus,
    amount: Double,
) {
    DeliveryNoteStatus(
        status = status,
        amount = amount,
    )
}
