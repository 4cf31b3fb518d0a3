package se.st1.st1mobility.core.data.room

import d2.w_2
import app.stations.StationsComponent

/**
 * Abstract; a concrete subclass must supply stationDao().
 */
abstract class StationsDatabase : w_2() {
    abstract fun stationDao(): StationsComponent
}
