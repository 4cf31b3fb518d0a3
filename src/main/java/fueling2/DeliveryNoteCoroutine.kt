/*
 * A coroutine body for the delivery note view model. On success it looks up the station by the
 * note's site id, sends one purchase event, copies the note into uiState and then updates the
 * UserSettings data store.
 */
package fueling2

import kotlinx.coroutines.CoroutineScope
import analytics.FuelingPurchaseEvent
import androidx.datastore.core.DataStore
import app.datastore.UserSettings
import events.LoadFailedEvent
import formatting.StationRow
import fueling.findStationById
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
@Suppress("UNCHECKED_CAST")
class DeliveryNoteCoroutine(private val viewModel: FuelingDeliveryNoteViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val resource = viewModel.deliveryNoteRepository.getDeliveryNote(viewModel.fuelingProcessId)
        // Only Failure emits LoadFailedEvent; any other non-success Resource, such as a loading
        // one, returns without touching state, analytics or settings.
        if (resource !is Resource.Success) {
            if (resource is Resource.Failure) {
                viewModel.eventChannel.emit(LoadFailedEvent)
            }
            return
        }
        // The cast throws ClassCastException if the success data is not a
        // FuelingDeliveryNoteResponse.
        val response = resource.data as FuelingDeliveryNoteResponse
        // Station is null when no station matches the site id. The event and the state then get an
        // empty station name, an empty address and the ST1 brand.
        val station: Station? = viewModel.stationRepository.findStationById(response.getSiteId())
        // A missing currency is sent as an empty string, while product id and name stay null when
        // the note has no fueling product.
        viewModel.analytics.sendEvent(FuelingPurchaseEvent(
            response.getChargeAmount(), response.getCurrency() ?: "",
            response.getFuelingProduct()?.getId(), response.getFuelingProduct()?.getName(),
            response.getVatAmount(), response.getTransactionId(),
            response.getSiteId(), station?.name ?: "",
        ))
        // Fields not named in copy keep their current values, and a null status becomes NONE.
        viewModel.uiState.update {
            it.copy(
                dateAndTime = StationRow.formatDate(response.getCompletedAt()),
                status = response.getStatus() ?: FuelingDeliveryNoteStatus.NONE,
                fuelType = response.getFuelingProduct()?.getName(),
                fuelQuantity = response.getFuelingProduct()?.getQuantity(),
                pricePerLitre = response.getFuelingProduct()?.getUnitPrice(),
                discountPerLitre = response.getFuelingProductDiscount()?.getAmount(),
                discountedPrice = response.getFuelingProduct()?.getDiscountUnitPrice(),
                totalPrice = response.getChargeAmount(),
                stationName = station?.name ?: "",
                stationAddress = station?.fullAddress ?: "",
                stationBrand = station?.brand ?: StationBrand.ST1,
            )
        }
        (viewModel.locationProvider.dataStore as DataStore<UserSettings>).updateData(SettingsTransform(2))
    }
}
