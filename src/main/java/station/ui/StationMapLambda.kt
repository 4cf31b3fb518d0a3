/*
 * Passes the captured station values and click callback to RefuelSection. The incoming changed
 * argument is ignored; changedFlags or 1 goes through t_2.C0 instead, so changedFlags 6 becomes 7.
 */
package station.ui

import M.n_2
import M.t_2
import refuel.RefuelSection
import se.st1.st1mobility.core.data.model.station.StationLocation

class StationMapLambda(
  val isOpen: Boolean,
  val isSelected: Boolean,
  val location: StationLocation,
  val stationName: String,
  val isFavorite: Boolean,
  val onClick: () -> Unit,
  val changedFlags: Int,
) : Function2<n_2, Int, Unit> {
  override fun invoke(composer: n_2, changed: Int) {
    RefuelSection(
      isOpen = isOpen,
      isSelected = isSelected,
      location = location,
      stationName = stationName,
      isFavorite = isFavorite,
      onClick = onClick,
      composer = composer,
      changed = t_2.C0(changedFlags or 1),
    )
  }
}
