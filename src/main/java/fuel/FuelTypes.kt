package fuel

import se.st1.st1mobility.R

/** A fuel a station can sell: the id stations list it under and its display name. */
class FuelType(val id: String, val nameRes: Int)

/** The fuels the app knows, in display order; a station's fuel id outside this list is not shown. */
val allFuelTypes: List<FuelType> = listOf(
    FuelType("95", R.string.fuel_95),
    FuelType("95 E10", R.string.fuel_95_e10),
    FuelType("98", R.string.fuel_98),
    FuelType("98 E5", R.string.fuel_98_e5),
    FuelType("Diesel", R.string.fuel_diesel),
    FuelType("HVO100", R.string.fuel_hvo100),
    FuelType("E85", R.string.fuel_e85),
)
