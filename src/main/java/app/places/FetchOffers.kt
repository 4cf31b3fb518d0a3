/*
 * Fetches offers for a country code and region locale through the repository's offersApi and wraps
 * the list in a Resource.
 */
package app.places

import app.repository.OffersRepository
import se.st1.st1mobility.core.model.marketing.Offer

import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.model.CountryCode
import se.st1.st1mobility.core.model.localization.RegionLocale
import se.st1.st1mobility.core.network.data.NetworkResult

class FetchOffers(private val api: OffersRepository, private val countryCode: CountryCode, private val regionLocale: RegionLocale) {
    suspend operator fun invoke(): Resource<List<Offer>> {
        return when (val response = api.offersApi.fetchOffers(countryCode, regionLocale)) {
            is NetworkResult.Success -> {
                // A success that lacks a body or an offers list yields an empty list; errors and
                // exceptions give one shared failure message.
                Resource.Success(response.data?.offers ?: emptyList<Offer>())
            }
            is NetworkResult.Error -> Resource.Failure("Failed to Get Offers", null)
            is NetworkResult.Exception -> Resource.Failure("Failed to Get Offers", null)
        }
    }
}
