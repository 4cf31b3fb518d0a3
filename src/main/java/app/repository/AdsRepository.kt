package app.repository

import app.network.api.AdsApi
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The ads API and the dispatcher FetchAds runs on.
 */
class AdsRepository(
    val adsApi: AdsApi,
    val dispatcher: CoroutineDispatcher
)
