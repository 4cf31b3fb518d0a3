/*
 * Retrofit call that fetches offers for one country and locale, both placed into the URL path.
 */
package app.network.api

import app.auth.RequiresAccessToken
import retrofit2.http.GET
import retrofit2.http.Path

import se.st1.st1mobility.core.model.CountryCode
import se.st1.st1mobility.core.model.localization.RegionLocale
import se.st1.st1mobility.core.model.marketing.OffersResponse
import se.st1.st1mobility.core.network.data.NetworkResult

interface OffersApi {
    /**
     * This mirrors AdsApi.fetchAds: it has the same marker and relative path form and differs only
     * in the offers segment and the response type.
     */
    @RequiresAccessToken
    @GET("b2c-mobile-view/v2/offers/{country}/{locale}")
    suspend fun fetchOffers(
        @Path("country") country: CountryCode,
        @Path("locale") locale: RegionLocale
    ): NetworkResult<OffersResponse>
}
