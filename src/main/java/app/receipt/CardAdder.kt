/*
 * Starts card tokenization to add a payment card and suspends the caller until a result comes
 * back. A merchant id for the ADD_CARD category is fetched first. Without one, no card screen
 * opens and a Failure is returned. With one, the launcher starts the SDK card process in the
 * production environment. It passes the scheme set and a handler that holds both the continuation
 * and this adder. That handler must resume the continuation once, or the caller stays suspended.
 */
package app.receipt

import android.util.Pair
import androidx.activity.result.ActivityResultLauncher
import app.payment.card.PaymentRepository
import eu.quamera.pia.PiaSDK
import eu.quamera.pia.card.CardProcessLauncherInput
import eu.quamera.pia.card.CardScheme
import eu.quamera.pia.wallets.PaymentProcess
import kotlin.coroutines.suspendCoroutine
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.feature.payment.data.model.MerchantCategory

class CardAdder(
    private val merchantIdFetcher: MerchantIdFetcher,
    val repository: PaymentRepository
) {

    /**
     * If the continuation is resumed with null, the elvis also returns the same no-merchant
     * Failure.
     */
    suspend fun addCard(activity: ActivityResultLauncher<CardProcessLauncherInput>): Resource<*> =
        merchantIdFetcher.fetchMerchantId(MerchantCategory.ADD_CARD, "")?.let { merchantId ->
            // Suspends until the tokenization handler reports the result
            suspendCoroutine<Resource<*>?> { continuation ->
                PiaSDK.startCardProcessActivity(
                    activity,
                    PaymentProcess.cardTokenization(
                        Pair.create(merchantId, PiaSDK.Environment.PROD),
                        supportedSchemes,
                        CardTokenizationHandler(continuation, this@CardAdder)
                    ),
                    true
                )
            }
        } ?: Resource.Failure<Any?>("Start Add Payment Failed. No Merchant ID.", null)

    companion object {
        // The schemes the card entry refuses (every one but Visa and MasterCard).
        internal val supportedSchemes = setOf(
            CardScheme.amex,
            CardScheme.coBrandedDankort,
            CardScheme.dankort,
            CardScheme.jcb,
            CardScheme.dinersClubInternational,
            CardScheme.forbrugsforeningen,
            CardScheme.maestro,
            CardScheme.sBusiness
        )
    }
}
