/*
 * Retrofit call that fetches ads for one country and locale, both placed into the URL path.
 */
package app.network.api

import app.auth.RequiresAccessToken
import retrofit2.http.GET
import retrofit2.http.Path

import se.st1.st1mobility.core.model.CountryCode
import se.st1.st1mobility.core.model.localization.RegionLocale
import se.st1.st1mobility.core.model.marketing.AdsResponse
import se.st1.st1mobility.core.network.data.NetworkResult

interface AdsApi {
    /**
     * No leading slash, so the path resolves relative to the base URL's own path.
     */
    @RequiresAccessToken
    @GET("b2c-mobile-view/v2/ads/{country}/{locale}")
    suspend fun fetchAds(
        @Path("country") countryCode: CountryCode,
        @Path("locale") locale: RegionLocale
    ): NetworkResult<AdsResponse>
}
