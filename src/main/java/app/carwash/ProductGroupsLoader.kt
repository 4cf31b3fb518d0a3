package app.carwash

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class ProductGroupsLoader(
    private val viewModel: CarWashViewModel
) {
    suspend fun load() {
        // There is a fixed one-second pause before the groups appear.
        delay(1000)

        viewModel.uiState.update {
            // washgroupsloading is cleared in the same copy that sets washgroups, so observers
            // never see loading finished with the old list.
            it.copy(
                washgroupsloading = false,
                washgroups = listOf(
                    CarWashItem(
                        "Perfect Tornado",
                        listOf(
                            CarWashProduct(
                                "29,00",
                                "29",
                                null,
                                1
                            ),
                        )
                    ),
                    CarWashItem(
                        "Perfect Tornado",
                        listOf(
                            CarWashProduct(
                                "29,00",
                                null,
                                1,
                                4
                            ),
                            CarWashProduct(
                                "69,00",
                                "18,00",
                                3
                            ),
                            CarWashProduct(
                                "69,00",
                                "46,00",
                                5
                            )
                        )
                    ),
                    CarWashItem(
                        "whatever",
                        listOf(
                            CarWashProduct(
                                "55,00",
                                "11",
                                null,
                                1
                            ),
                        )
                    )
                )
            )
        }
    }
}
