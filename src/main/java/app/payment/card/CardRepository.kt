package app.payment.card

import androidx.datastore.core.DataStore
import app.payment.DefaultPaymentCard
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The default payment card, kept in its own DataStore.
 */
class CardRepository(
    val dataStore: DataStore<DefaultPaymentCard>,
    val dispatcher: CoroutineDispatcher
) {
    /**
     * Null when nothing was ever read from the store; an unset default has an empty id.
     */
    suspend fun getDefaultPaymentCard(): DefaultPaymentCard? = withContext(dispatcher) { LaunchInRepository(this@CardRepository)() }

    suspend fun saveDefaultPaymentCard(paymentCardId: String) =
        withContext(dispatcher) { LaunchWithName(this@CardRepository, paymentCardId)() }
}
