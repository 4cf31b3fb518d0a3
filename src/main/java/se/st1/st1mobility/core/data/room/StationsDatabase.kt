/*
 * Room database type with one abstract accessor that supplies the station data access object.
 */
package se.st1.st1mobility.core.data.room

import androidx.room.RoomDatabase
import app.stations.StationsComponent

abstract class StationsDatabase : RoomDatabase() {
    abstract fun stationDao(): StationsComponent
}
