package app.foodmenu

import retrofit2.http.GET
import retrofit2.http.Path

import se.st1.st1mobility.core.model.CountryCode
import se.st1.st1mobility.core.model.localization.RegionLocale
import se.st1.st1mobility.core.network.data.NetworkResult
import se.st1.st1mobility.feature.food.data.model.FoodMenuResponse

/**
 * Like the offers and ads calls, country and locale fill the path segments in that order. The menu
 * is public, so there is no RequiresAccessToken marker.
 */
interface FoodMenuApi {
    @GET("b2c-mobile-view/v1/food/menu/{country}/{locale}")
    suspend fun getMenu(
        @Path("country") countryCode: CountryCode,
        @Path("locale") locale: RegionLocale
    ): NetworkResult<FoodMenuResponse>
}
