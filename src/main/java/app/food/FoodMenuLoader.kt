/*
 * Fetches the food menu for the configured country and locale through the service's API and turns
 * the network outcome into a Resource, passing the response data through on success.
 */
package app.food

import se.st1.st1mobility.feature.food.data.model.FoodMenuResponse

import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.model.CountryCode
import se.st1.st1mobility.core.model.localization.RegionLocale
import se.st1.st1mobility.core.network.data.NetworkResult

class FoodMenuLoader(
    private val service: FoodService,
    private val countryCode: CountryCode,
    private val locale: RegionLocale,
) {
    suspend fun load(): Resource<FoodMenuResponse> {
        return when (val result = service.api.getMenu(countryCode, locale)) {
            is NetworkResult.Success -> {
                Resource.Success(result.data)
            }
            is NetworkResult.Error -> {
                // Error and exception outcomes give the same message with no cause, so callers
                // cannot tell them apart.
                Resource.Failure("Unable to Get Food Menu", null)
            }
            is NetworkResult.Exception -> {
                Resource.Failure("Unable to Get Food Menu", null)
            }
        }
    }
}
