/*
 * Click handler that passes the stored station's id to onSelect.
 */
package app.compose.lambdas

import kotlin.jvm.internal.Lambda
import se.st1.st1mobility.core.data.model.station.Station

class StationClickLambda(
    @JvmField val onSelect: (String) -> Unit,
    @JvmField val station: Station,
    @JvmField val variant: Int,
) : Lambda<Unit>(0), () -> Unit {
    /**
     * Every variant sends station.id, read from the station at the time of each click.
     */
    override fun invoke(): Unit = onSelect(
        when (variant) {
            1 -> station.id
            else -> station.id
        }
    )
}
