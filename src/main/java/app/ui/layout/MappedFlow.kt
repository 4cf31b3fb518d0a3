package app.ui.layout

import androidx.datastore.preferences.core.Preferences
import app.refuel2.DarkModeSetting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import se.st1.st1mobility.core.data.model.theme.CustomAppTheme

/**
 * The value a [DarkModeSetting] keeps in the preferences. The setting stores its string as a
 * one-element set under its key; kind 2 (the dark mode setting) turns the stored theme into the
 * dark mode flag (true for DARK, false for LIGHT, null to follow the phone), kind 3 emits the
 * string itself. A missing key emits null.
 */
class MappedFlow(
    private val source: Flow<Preferences>,
    private val setting: DarkModeSetting,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { preferences ->
            val stored = (preferences[setting.key] as Set<*>?)?.firstOrNull() as String?
            collector.emit(
                if (kind == 2) {
                    when (stored) {
                        CustomAppTheme.DARK.name -> true
                        CustomAppTheme.LIGHT.name -> false
                        else -> null
                    }
                } else {
                    stored
                },
            )
        }
    }
}
