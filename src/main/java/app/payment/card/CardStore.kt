package app.payment.card

import androidx.datastore.core.DataStore
import app.payment.PaymentCardName
import app.payment.PaymentCardNameList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The names the user gave to payment cards, kept in their own DataStore.
 */
class CardStore(
    val dataStore: DataStore<PaymentCardNameList>,
    val dispatcher: CoroutineDispatcher
) {
    suspend fun getPaymentCardNames(): PaymentCardNameList = withContext(dispatcher) { LaunchWithScope(this@CardStore)() }

    suspend fun savePaymentCardNames(names: List<PaymentCardName>) =
        withContext(dispatcher) { LaunchWithItems(this@CardStore, names)() }
}
