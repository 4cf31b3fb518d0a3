/*
 * Each method switches to dispatcher and there builds a one-shot job from this repository and its
 * arguments, invokes it and returns what it gives; the repository holds no state of its own beyond
 * api and dispatcher.
 */
package app.payment.card

import app.payment.api.PaymentApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.feature.payment.data.model.MerchantCategory
import se.st1.st1mobility.feature.payment.data.model.MerchantIdResponse
import se.st1.st1mobility.feature.payment.data.model.PaymentCard

/**
 * The payment API and the dispatcher the payment jobs run its calls on.
 */
class PaymentRepository(
    val api: PaymentApi,
    val dispatcher: CoroutineDispatcher
) {
    suspend fun fetchMerchantId(category: MerchantCategory, merchantReference: String?): Resource<MerchantIdResponse> =
        withContext(dispatcher) { FetchMerchantIdJob(this@PaymentRepository, category, merchantReference)() }

    /**
     * The job's result is cast to the card list type; the suppression covers that unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchPaymentCards(): Resource<List<PaymentCard>> =
        withContext(dispatcher) { FetchPaymentCardsJob(this@PaymentRepository)() } as Resource<List<PaymentCard>>

    /**
     * The return type is whatever StartAddPaymentCardFunction.invoke returns, since none is
     * declared here.
     */
    suspend fun startAddPaymentCard() =
        withContext(dispatcher) { with(StartAddPaymentCardFunction(this@PaymentRepository)) { invoke() } }

    suspend fun finishAddPaymentCard(transactionId: String): Resource<Unit> =
        withContext(dispatcher) { FinishAddPaymentCardJob(transactionId, this@PaymentRepository)() }

    suspend fun removePaymentCard(cardId: String): Resource<Unit> =
        withContext(dispatcher) { RemovePaymentCardJob(cardId, this@PaymentRepository)() }
}
