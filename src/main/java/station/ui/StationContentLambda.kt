/*
 * Draws HeaderRow.StationHeaderRow for variant 0 and MessageScreens.StationDetails for any other
 * variant, using the captured station. It ignores the incoming changed value and instead passes
 * changedFlags, with bit 0 set, through t_2.C0.
 */
package station.ui

import M.n_2
import M.t_2
import header.HeaderRow
import app.home.MessageScreens
import se.st1.st1mobility.core.data.model.station.Station

class StationContentLambda(
  val station: Station,
  val changedFlags: Int,
  val variant: Int,
) : Function2<n_2, Int, Unit> {
  override fun invoke(composer: n_2, changed: Int) {
    when (variant) {
      0 -> HeaderRow.StationHeaderRow(station, composer, t_2.C0(changedFlags or 1))
      else -> MessageScreens.StationDetails(station, composer, t_2.C0(changedFlags or 1))
    }
  }
}
