package app.util

import C1.j_2
import domain.LocaleUpdate
import app.places.StationRepository
import app.places.RefreshStations
import a1.a_2
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import app.http2.Version
import app.http2.Callback
import app.startup2.AppComponent
import app.startup2.DependencyApplication
import location.NoOpCallbacks
import com.google.android.material.behavior.SwipeDismissBehavior
import component.EmptyComponent
import di.ApplicationModule
import java.io.File
import java.io.IOException
import java.io.StringWriter
import java.io.Writer
import java.lang.reflect.Field
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import se.st1.st1mobility.core.data.model.station.Station
import x5.l_2
import x5.n_2
import x5.o_2
import x5.q_2
import app.encoders.C_2

// kind selects which role this instance plays and what target holds
class MultiHandler(var kind: Int, var target: Any?): s4.d_2, v5.b_2, w5.a_2 {
    constructor(flow: HashSet<*>) : this(10, flow)
    constructor(repo: StationRepository) : this(12, repo)
    constructor(dataStore: j_2) : this(13, dataStore)

    constructor(behavior: SwipeDismissBehavior<*>): this(0, null) {
        val min = 0.1f
        val max = 0.6f
        // Both thresholds are clamped into [0, 1], so 0.1 and 0.6 pass through unchanged.
        behavior.f = kotlin.math.min(kotlin.math.max(0.0f, min), 1.0f)
        behavior.g = kotlin.math.min(kotlin.math.max(0.0f, max), 1.0f)
        behavior.d = SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END
    }

    /**
     * Kind 5 holds the app-id preferences. A missing no-backup marker beside non-empty preferences
     * means they came back from a backup restore, so they are wiped once.
     */
    constructor(context: Context): this(5, context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)) {
        val noBackupFile = File(a_2.c(context), NO_BACKUP_FILE_NAME)
        if (noBackupFile.exists())
            return
        try {
            // Only the call that actually creates the marker checks and clears. If the file
            // already exists, createNewFile returns false and nothing is touched.
            if (noBackupFile.createNewFile()) {
                val empty = synchronized(this) {
                    (target as SharedPreferences).all.isEmpty()
                }
                if (!empty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state")
                    synchronized(this) {
                        (target as SharedPreferences).edit().clear().commit()
                    }
                }
            }
        } catch  (e: (IOException)) {
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG))
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
        }
    }

    /**
     * Kind 10 gets a fresh set, which matches what the HashSet constructor stores.
     */
    constructor(kind: Int): this(kind, if (kind == 10) HashSet<Any>() else null)

    override fun b(value: u4.e_2) {
        target as r6.j_2
    }

    companion object {
        private const val NO_BACKUP_FILE_NAME = "com.google.android.gms.appid-no-backup"

        @JvmStatic
        @Throws(JSONException::class)
        fun eventToJson(parameters: Bundle, eventType: String): String {
            val json = JSONObject()
            val params = JSONObject()
            for (key in parameters.keySet()) {
                params.put(key, parameters.get(key))
            }
            json.put("name", eventType)
            json.put("parameters", params)
            return json.toString()
        }

    }


    override fun c(eventReceiver: o_2) {
        target = eventReceiver
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG))
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
    }

    override fun a(parameters: Bundle, name: String) {
        // Events that arrive before c registers a receiver are dropped without any notice.
        val eventReceiver: o_2? = target as o_2?
        if (eventReceiver != null) {
            try {
                // The breadcrumb text is the "$A$:" prefix followed by the event JSON. For
                // example, "open" with an empty bundle yields "$A$:" then an object holding name
                // "open" and empty parameters.
                val eventType = "$" + "A" + "$" + ":" + eventToJson(parameters, name)
                val core: q_2 = eventReceiver.a
                // The timestamp is the time elapsed since core.d, not the wall-clock time.
                val json = l_2(core.g, System.currentTimeMillis() - core.d, eventType)
                core.g.e.t(json)
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    fun serializeToString(obj: Any?): String {
        val stringWriter = StringWriter()
        try {
            writeObject(obj, stringWriter)
        } catch (e: IOException) {
            // whatever was written before the failure is returned
        }
        return stringWriter.toString()
    }

    @Throws(IOException::class)
    fun writeObject(obj: Any?, writer: Writer) {
        val encoder = target as K5.d_2
        val context = K5.e_2(writer, encoder.a, encoder.b, encoder.c, encoder.d)
        context.h(obj)
        context.j()
        context.b.flush()
    }

    fun createComponents(): AppComponent {
        return AppComponent(
            ApplicationModule(target as DependencyApplication),
            Callback(18),
            Version(19),
            Callback(26),
            EmptyComponent(),
            NoOpCallbacks(),
            EmptyComponent(),
            EmptyComponent(),
        )
    }

    suspend fun findStationById(stationId: String): Station? {
        val repo = target as StationRepository
        val stations = withContext(repo.dispatcher, RefreshStations(repo, true, null, null))
        // This returns null when no refreshed station has a matching id.
        return stations.firstOrNull { it.id == stationId }
    }

    fun handleUncaughtException(settings: C_2, thread: Thread, e: Throwable) {
        val controller = target as n_2
        // Holding the controller lock makes concurrent uncaught exceptions run one after another.
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + e + "\" from thread "
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG))
                Log.d("FirebaseCrashlytics", message + thread.getName(), null);

            val timestamp = System.currentTimeMillis()
            val scheduled = controller.e.u(
                x5.k_2(controller, timestamp, e, thread, settings)
            )
            try {
                x5.C_2.a(scheduled);
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    suspend fun updateLocale(locale: Locale) {
        (target as j_2).a(LocaleUpdate(locale, null))
    }

    override fun toString(): String {
        return when(kind) {

            // Only kind 6 shows its Field; every other kind uses the default text.
            6 -> (target as Field).toString()
            else -> super.toString()
        }
    }

}
