/*
 * Loads a station's dispensers through GetDispensers on the repository's dispatcher, keeps only
 * the grades that pass a country-specific product-code rule, and drops dispensers left with no
 * grades. A failure is returned as the same Resource object.
 */
package fueling

import kotlinx.coroutines.withContext
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.data.model.fueling.DispenserResponse
import se.st1.st1mobility.core.model.CountryCode
import app.fueling.usecase.FuelingRemote
import app.fueling.usecase.GetDispensers

class DispenserUseCase(
    val repository: FuelingRemote,

    ) {

    suspend fun getDispensers(stationId: String): Resource<List<DispenserResponse>> {
        return when (val start = withContext(repository.dispatcher) {
            GetDispensers(
                repository,
                stationId
            )()
        }) {

            is Resource.Success<List<DispenserResponse>> -> {
                val data = start.data
                // The branch depends only on CountryCode.getSwedish(), not on the station; any
                // value other than SWEDEN or FINLAND yields an empty list even when the request
                // succeeded.
                val filtered = when (CountryCode.getSwedish()) {
                    CountryCode.SWEDEN -> data.map { d ->
                        DispenserResponse(
                            id = d.id,
                            status = d.status,
                            grades = d.grades.filter { it.productCode.toInt() < 19 }
                        )
                    }.filter { it.grades.isNotEmpty() }
                    // Example: product codes 5, 6, 17 and 18 all survive the Swedish rule (below
                    // 19), but only 5 and 17 survive here, because 6 is excluded and 18 is not
                    // below 18.
                    CountryCode.FINLAND -> data.map { d ->
                        DispenserResponse(
                            id = d.id,
                            status = d.status,
                            grades = d.grades.filter { g ->
                                val pc = g.productCode.toInt()
                                pc != 6 && pc < 18
                            }
                        )
                    }.filter { it.grades.isNotEmpty() }
                    else -> emptyList()
                }
                Resource.Success(filtered)
            }

            is Resource.Failure -> {
                start
            }
        }
    }
}
