package app.util

import androidx.datastore.core.DataStore
import app.datastore.UserSettings
import app.places.StationRepository
import app.startup2.AppComponent
import app.startup2.DependencyApplication
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import domain.LocaleUpdate
import java.util.Locale
import kotlinx.coroutines.sync.withLock
import se.st1.st1mobility.core.data.model.station.Station

// kind selects which role this instance plays and what target holds: 11 supplies the application's
// component, 12 finds stations in a station repository, 13 keeps the locale in the settings store.
class MultiHandler(var kind: Int, var target: Any?) : ComponentSupplier {
    constructor(repo: StationRepository) : this(12, repo)
    constructor(dataStore: DataStore<*>) : this(13, dataStore)

    override fun get(): Any = createComponents()

    fun createComponents(): AppComponent {
        return AppComponent(
            ApplicationContextModule(target as DependencyApplication),
        )
    }

    suspend fun findStationById(stationId: String): Station? {
        val repo = target as StationRepository
        // As a forced refresh reads them: the stored stations, loaded first when none are held.
        if (repo.stations.isEmpty()) {
            repo.ensureStations()
        }
        val stations = repo.mutex.withLock { repo.stations }
        // This returns null when no refreshed station has a matching id.
        return stations.firstOrNull { it.id == stationId }
    }

    suspend fun updateLocale(locale: Locale) {
        @Suppress("UNCHECKED_CAST")
        (target as DataStore<UserSettings>).updateData(LocaleUpdate(locale, null))
    }
}
