/*
 * Starts a fueling session in a fixed order. It reads the last known location, builds an
 * initialize request from that location and the chosen card, station and dispenser, and sends the
 * request through InitializeFueling on the remote repository's dispatcher. On success it looks up
 * the station name and saves a FuelingStatus through SaveStoredSession on the data source's
 * dispatcher. The lookup and the save run only after a successful initialize, so a failed request
 * leaves nothing stored. Both outcomes come back to the caller wrapped in a Resource.
 */
package fueling

import app.places.StationRepository
import app.refuel2.LocationTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.feature.fueling.data.model.FuelingInitializeRequest
import se.st1.st1mobility.feature.fueling.data.model.FuelingInitializeResponse
import se.st1.st1mobility.feature.fueling.data.model.FuelingLocation
import se.st1.st1mobility.feature.payment.data.model.PaymentCard
import fueling.status.FuelingStatus
import app.fueling.usecase.FuelingDataSource
import app.fueling.usecase.FuelingRemote
import app.fueling.usecase.InitializeFueling
import app.fueling.usecase.SaveStoredSession

class FuelingInitializer(
    val stationApi: LocationTracker,
    val paymentApi: StationRepository,
    val fuelingRepository: FuelingRemote,
    val sessionRepository: FuelingDataSource
) {
    suspend fun initializeFueling(
        paymentCard: PaymentCard,
        nearestStationId: String,
        dispenserId: String,
        gradeId: Int,
    ): Resource<FuelingInitializeResponse> {
        // The current location is resolved before the request is built, because the request
        // carries its latitude and longitude; without one the initialize fails.
        val location = withContext(Dispatchers.IO) { stationApi.lastLocation() }
            ?: return Resource.Failure("Failed to Initialize Fueling", null)
        val paymentCardId = paymentCard.paymentCardId
        val transactionRequest = FuelingInitializeRequest(
            location = FuelingLocation(latitude = location.latitude, longitude = location.longitude),
            maxAmount = gradeId,
            siteId = nearestStationId,
            dispenserId = dispenserId,
            cardId = paymentCardId
        )
        return when (val res = withContext(fuelingRepository.dispatcher) {
            InitializeFueling(fuelingRepository, transactionRequest)()
        }) {
            is Resource.Success<FuelingInitializeResponse> -> {
                // If findStationById finds no station, the store name becomes empty and the call
                // still succeeds.
                val station = paymentApi.findStationById(nearestStationId)
                val storeName = station?.name ?: ""
                val response = res.data
                withContext(sessionRepository.dispatcher) {
                    // The stored status links the dispenser and station to the process id,
                    // redirect URL and transaction id from the response, and its last argument
                    // starts at 0.
                    SaveStoredSession(
                        sessionRepository,
                        FuelingStatus(
                            dispenserId,
                            response.fuelingProcessId,
                            response.redirectUrl,
                            nearestStationId,
                            storeName,
                            response.transactionId,
                            0
                        )
                    )()
                }
                Resource.Success(res.data)
            }

            is Resource.Failure<FuelingInitializeResponse> -> {
                // The failure is rebuilt with the same message and code.
                Resource.Failure(res.message, res.code)
            }
        }
    }
}
