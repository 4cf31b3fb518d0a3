package app.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Gives access to the values of [remoteConfig]. */
class RemoteConfigRepository(
  private val remoteConfig: FirebaseRemoteConfig
)
