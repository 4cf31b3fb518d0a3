// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which Maven Central
// does not serve. Only the members the app calls. Values come from the defaults; fetchAndActivate()
// takes fetched values from the system properties named "remoteconfig.<key>" (the setting that
// stands for the console), and activated values win over defaults.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

class FirebaseRemoteConfig private constructor() {

    private val defaults = HashMap<String, String>()
    private val activated = HashMap<String, String>()
    private var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        synchronized(this) { this.settings = settings }
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        synchronized(this) {
            this.defaults.clear()
            defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        }
        return Tasks.forResult(null)
    }

    /** Reads the fetched values and activates them; true when the active values changed. */
    fun fetchAndActivate(): Task<Boolean> {
        val fetched = HashMap<String, String>()
        for (name in System.getProperties().stringPropertyNames()) {
            if (name.startsWith(PROPERTY_PREFIX)) {
                fetched[name.removePrefix(PROPERTY_PREFIX)] = System.getProperty(name)
            }
        }
        val changed = synchronized(this) {
            val differs = fetched != activated
            activated.clear()
            activated.putAll(fetched)
            differs
        }
        return Tasks.forResult(changed)
    }

    fun getString(key: String): String = synchronized(this) {
        activated[key] ?: defaults[key] ?: DEFAULT_VALUE_FOR_STRING
    }

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        private const val PROPERTY_PREFIX = "remoteconfig."
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

/** The default app's remote config (the `com.google.firebase.remoteconfig` Kotlin extension). */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

/** Builds settings with the given block (the `remoteConfigSettings` Kotlin helper). */
fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings {
    val builder = FirebaseRemoteConfigSettings.Builder()
    builder.init()
    return builder.build()
}
