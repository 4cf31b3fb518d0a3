/*
 * Gets a fueling merchant id for the station, then either runs ReadStoredSession and reports
 * failure, or runs LaunchWithName for the card, saves the fuel amount and hands a tokenized card
 * payment to the PIA SDK. The SDK activity starts through the given launcher, so Success means the
 * payment screen was launched, not that payment finished.
 */
package fueling

import android.util.Pair
import androidx.activity.result.ActivityResultLauncher
import eu.quamera.pia.PiaSDK
import eu.quamera.pia.card.CardProcessLauncherInput
import eu.quamera.pia.card.CardScheme
import eu.quamera.pia.wallets.CardDisplay
import eu.quamera.pia.wallets.PaymentProcess
import eu.quamera.pia.wallets.TokenizedCardPrompt
import app.fueling.usecase.FuelingDataSource
import app.fueling.usecase.ReadStoredSession
import app.receipt.MerchantIdFetcher
import app.receipt.ReceiptDataHolder
import app.refuel2.DarkModeSetting
import app.payment.card.LaunchWithName
import kotlinx.coroutines.withContext
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.feature.payment.data.model.MerchantCategory
import se.st1.st1mobility.feature.payment.data.model.PaymentCard
import se.st1.st1mobility.feature.payment.data.model.PaymentMethod

/**
 * Starts a PIA tokenized card payment for a fueling session.
 *
 * Returns [Resource.Failure] when no merchant id is available for fueling,
 * otherwise launches the PIA card process and returns [Resource.Success].
 */
class RefuelPaymentStarter(
    val fuelingRepository: FuelingDataSource,
    val paymentService: MerchantIdFetcher,
    val paymentGateway: ReceiptDataHolder,
    val progressTracker: DarkModeSetting
) {
    suspend fun startRefueling(
        context: ActivityResultLauncher<CardProcessLauncherInput>,
        processId: String,
        orderRef: String,
        paymentCard: PaymentCard,
        stationId: String,
        fuelLevelDecimal: Int
    ): Resource<Unit> {

        val merchantId = paymentService.fetchMerchantId(MerchantCategory.FUELING, stationId)

        // Without a merchant id nothing is saved and no payment starts; ReadStoredSession still
        // runs on the fueling repository's dispatcher before Failure is returned.
        if (merchantId != null) {
            withContext(paymentGateway.repository.dispatcher) {
                LaunchWithName(paymentGateway.repository, paymentCard.paymentCardId)()
            }
        } else {
            withContext(fuelingRepository.dispatcher) { ReadStoredSession(fuelingRepository)() }
            return Resource.Failure("Unable to Start Refueling", null)
        }

        // Saved only once a merchant id is found, as the decimal text of the same value that sets
        // the amount.
        progressTracker.saveValue(fuelLevelDecimal.toString())

        val paymentRequestForPass = PaymentRequest(processId, orderRef)

        // The merchant id is paired with the PROD environment, and the amount is fuelLevelDecimal
        // times 100 in Int arithmetic with currency SEK, so 500 becomes 50000.
        val tokenizedCard = PaymentProcess.cardTokenPayment(
            Pair.create(merchantId, PiaSDK.Environment.PROD),
            paymentCard.paymentCardName,
            paymentCard.expiryDate,
            when (paymentCard.paymentMethod) {
                // The when has no else branch, so VISA and MASTERCARD must be every PaymentMethod
                // value for it to compile; each maps to its CardScheme for display.
                PaymentMethod.VISA -> CardScheme.visa
                PaymentMethod.MASTERCARD -> CardScheme.masterCard
            }.let { scheme ->
                CardDisplay.card(scheme)
            },
            TokenizedCardPrompt.forAmount(
                Pair.create(fuelLevelDecimal * 100, "SEK"),
                false
            ),
            paymentRequestForPass
        )

        PiaSDK.startCardProcessActivity(context, tokenizedCard, false)

        return Resource.Success(Unit)
    }
}
