package app.http2

/** A version number in two parts, major and minor (RemoteConfigSource keeps 23.0). */
class Version(val major: Int, val minor: Int)
