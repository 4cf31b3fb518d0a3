/*
 * Fetches ads for a country code and region locale through the repository's adsApi and wraps the
 * list in a Resource.
 */
package app.places

import app.repository.AdsRepository
import se.st1.st1mobility.core.model.marketing.Ad

import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.model.CountryCode
import se.st1.st1mobility.core.model.localization.RegionLocale
import se.st1.st1mobility.core.network.data.NetworkResult

class FetchAds(private val repository: AdsRepository, private val countryCode: CountryCode, private val regionLocale: RegionLocale) {
    suspend operator fun invoke(): Resource<List<Ad>> {
        return when (val response = repository.adsApi.fetchAds(countryCode, regionLocale)) {
            is NetworkResult.Success -> {
                // A success that lacks a body or an ads list yields an empty list, not a failure;
                // error and exception share one failure message.
                Resource.Success(response.data?.ads ?: emptyList<Ad>())
            }
            is NetworkResult.Error -> Resource.Failure("Failed to Get Ads", null)
            is NetworkResult.Exception -> Resource.Failure("Failed to Get Ads", null)
        }
    }
}
