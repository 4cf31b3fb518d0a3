package app.places

import app.http2.Version

class RemoteConfigSource(private val remoteConfig: RemoteConfig) {

    companion object {
        private val TAG = RemoteConfigSource::class.simpleName
        private val version = Version(23, 0)
    }
}
