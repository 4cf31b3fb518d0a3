/*
 * Loads payment cards from the repository and gives each one an expired flag computed from its
 * expiry date. A card also gets a custom name when one is stored locally. Repository failures pass
 * through unchanged. On success, a new Success wraps the mapped list.
 */
package app.receipt

import app.payment.PaymentCardName
import app.payment.card.CardStore
import app.payment.card.PaymentRepository
import app.util.isExpired
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.feature.payment.data.model.PaymentCard

class CardListLoader(
    private val repository: PaymentRepository,
    private val store: CardStore
) {
    suspend fun loadCards(): Resource<List<PaymentCard>> =
        repository.fetchPaymentCards().let { response ->
            when (response) {
                is Resource.Success -> {
                    // An empty stored name list skips grouping, so the cards only get their
                    // expired flag set.
                    store.getPaymentCardNames().let { cardNameList ->
                        if (cardNameList.list.isNotEmpty()) {
                            // Grouping keeps every stored entry for each id, but only the first is
                            // used below, so later duplicates are ignored.
                            val nameByCard = cardNameList.list.groupBy(PaymentCardName::paymentCardId)

                            // Cards with no stored name keep whatever paymentCardName the
                            // repository returned.
                            response.data.map { paymentCard ->
                                nameByCard[paymentCard.paymentCardId]?.let { items ->
                                    val paymentCardName = items.firstOrNull()?.paymentCardName ?: null
                                    paymentCard.copy(
                                        paymentCardName = paymentCardName,
                                        expired = paymentCard.expiryDate.isExpired()
                                    )
                                } ?: paymentCard.copy(
                                    expired = paymentCard.expiryDate.isExpired()
                                )
                            }
                        } else response.data.map { paymentCard ->
                            paymentCard.copy(
                                expired = paymentCard.expiryDate.isExpired()
                            )
                        }
                    }.let { list ->
                        Resource.Success(list)
                    }
                }
                is Resource.Failure -> response
            }
        }
}
