package app.repository

import app.network.api.OffersApi
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The offers API and the dispatcher FetchOffers runs on.
 */
class OffersRepository(
    val offersApi: OffersApi,
    val dispatcher: CoroutineDispatcher
)
