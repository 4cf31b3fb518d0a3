/*
 * Caches a whole station list as one JSON string in the stations DAO: saveStations encodes and
 * inserts it, and loadStations reads it back and decodes it.
 */
package app.stations2

import android.util.Log
import app.stations.StationsComponent
import app.stations.StationsEntity
import com.google.gson.Gson
import se.st1.st1mobility.core.data.model.station.Station

class StationsRepository(private val stationsRoomDao: StationsComponent) {

    companion object {
        @JvmField
        val TAG = StationsRepository::class.simpleName
    }

    suspend fun saveStations(stations: List<Station>) {
        // An empty list is never written, so whatever was stored earlier stays loadable.
        if (stations.isEmpty()) {
            return
        }
        val encoded = Gson().toJson(stations)
        stationsRoomDao.insert(StationsEntity(1, encoded))
    }

    suspend fun loadStations(): List<Station> {
        // A missing row, null or empty JSON, or a parse error all give an empty list, and parse
        // errors are logged.
        val entity = stationsRoomDao.getStations() ?: return emptyList()
        val json = entity.stations ?: ""
        if (json.isEmpty()) {
            return emptyList()
        }
        return try {
            Gson().fromJson(json, StationListType().type)
        } catch (ex: Exception) {
            Log.e(TAG, ex.localizedMessage, ex)
            emptyList()
        }
    }
}
