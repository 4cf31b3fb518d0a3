package fueling2

import analytics.FuelingPurchaseEvent
import events.LoadFailedEvent
import formatting.StationRow
import kotlinx.coroutines.flow.update
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.data.model.station.Station
import se.st1.st1mobility.core.model.station.StationBrand
import se.st1.st1mobility.feature.fueling.data.model.FuelingDeliveryNoteResponse
import se.st1.st1mobility.feature.fueling.data.model.FuelingDeliveryNoteStatus
import settings.SettingsTransform

/**
 * Loads the delivery note of the fueling process, reports the purchase and
 * fills the delivery note state with it and the station's details.
 */
class DeliveryNoteCoroutine(private val viewModel: FuelingDeliveryNoteViewModel) {

    suspend fun run() {

        val resource = viewModel.paymentRepository.getDeliveryNote(viewModel.fuelingProcessId)
        // Only a Failure emits LoadFailedEvent; any other non-success result leaves the state
        // unchanged.
        if (resource !is Resource.Success) {
            if (resource is Resource.Failure) {
                viewModel.eventChannel.emit(LoadFailedEvent)
            }
            return
        }
        // Throws if data is null or of another type.
        val response = resource.data as FuelingDeliveryNoteResponse
        // May be null; then an empty name and address and the ST1 brand are used.
        val station: Station? = viewModel.stationRepository.findStationById(response.siteId)
        // Sent before the state update; a missing currency or station name goes out as an empty
        // string.
        viewModel.analytics.sendEvent(FuelingPurchaseEvent(
            response.chargeAmount, response.currency ?: "",
            response.fuelingProduct?.id, response.fuelingProduct?.name,
            response.vatAmount, response.transactionId,
            response.siteId, station?.name ?: "",
        ))
        viewModel.mutableUiState.update {
            it.copy(
                completedAt = StationRow.formatDate(response.completedAt),
                status = response.status ?: FuelingDeliveryNoteStatus.NONE,
                fuelType = response.fuelingProduct?.name,
                fuelQuantity = response.fuelingProduct?.quantity,
                pricePerLitre = response.fuelingProduct?.unitPrice,
                discountPerLitre = response.fuelingProductDiscount?.amount,
                discountedPrice = response.fuelingProduct?.discountUnitPrice,
                totalPrice = response.chargeAmount,
                stationName = station?.name ?: "",
                stationAddress = station?.fullAddress ?: "",
                stationBrand = station?.brand ?: StationBrand.ST1,
            )
        }
        // Runs last, after the purchase event and the state update.
        viewModel.locationProvider.dataStore.updateData(SettingsTransform(2))
    }
}
