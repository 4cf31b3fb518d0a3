/*
 * Pairs a RefuelStatus with a list of stations, which is empty by default.
 */
package se.st1.st1mobility.core.data.model.fueling

import se.st1.st1mobility.core.data.model.station.Station

data class RefuelState(val status: RefuelStatus, val stations: List<Station> = emptyList())
