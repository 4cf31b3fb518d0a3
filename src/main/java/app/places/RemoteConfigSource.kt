/*
 * Holds a Firebase Remote Config instance, with a companion that keeps a log tag and a fixed
 * Version(23, 0).
 */
package app.places

import app.http2.Version
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigSource(private val remoteConfig: FirebaseRemoteConfig) {

    companion object {
        private val TAG = RemoteConfigSource::class.simpleName
        private val version = Version(23, 0)
    }
}
