package app.domain.offer

import app.localization.currentRegionLocale
import app.places.FetchOffers
import app.repository.OffersRepository
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.model.CountryCode

/**
 * Loads the main offer for the current country and region locale.
 */
class MainOfferLoader(
    private val offerRepository: OffersRepository
) {

    /**
     * Fetches the offers for the current country and region locale.
     *
     * @return Resource.Success(list) if the offers are fetched.
     * Returns Resource.Failure(...) when no country is set or on repository error.
     */
    suspend fun loadMainOffer(): Resource<List<Any?>> {
        val country = CountryCode.getSwedish()
        val locale = currentRegionLocale()
        // Without a country the repository is never called, and the locale read above goes unused.
        if (country == null) {
            return Resource.Failure("Failed to Get Main Offer. No Country.", null)
        }

        val result = FetchOffers(offerRepository, country, locale)()

        // On success the data is copied into a new List with toList.
        return when (result) {
            is Resource.Success -> Resource.Success(result.data.toList())
            is Resource.Failure -> {
                // The repository's failure detail is dropped. Callers only get this fixed message
                // with a null second argument.
                Resource.Failure("Failed to Get Main Offer", null)
            }
        }
    }
}
