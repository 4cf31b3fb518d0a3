/*
 * Supplies the generic List<Station> type that Gson needs to decode stored stations.
 */
package app.stations2

import com.google.gson.reflect.TypeToken
import se.st1.st1mobility.core.data.model.station.Station

class StationListType : TypeToken<List<Station>>()
