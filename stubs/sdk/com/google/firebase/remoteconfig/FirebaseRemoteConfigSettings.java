// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (firebase-config is not served
// by Maven Central). Only the members the app calls; the stand-in config keeps the values.
package com.google.firebase.remoteconfig;

/**
 * Holds a fetch timeout and a minimum fetch interval, copied unchanged from a Builder whose values
 * start at 60 and 43200 seconds.
 */
public final class FirebaseRemoteConfigSettings {
    private final long fetchTimeoutInSeconds;
    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        this.fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public long getFetchTimeoutInSeconds() {
        return fetchTimeoutInSeconds;
    }

    public long getMinimumFetchIntervalInSeconds() {
        return minimumFetchIntervalInSeconds;
    }

    public static final class Builder {
        private long fetchTimeoutInSeconds = 60L;
        private long minimumFetchIntervalInSeconds = 43200L;

        public long getFetchTimeoutInSeconds() {
            return fetchTimeoutInSeconds;
        }

        public Builder setFetchTimeoutInSeconds(long duration) {
            this.fetchTimeoutInSeconds = duration;
            return this;
        }

        public long getMinimumFetchIntervalInSeconds() {
            return minimumFetchIntervalInSeconds;
        }

        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            this.minimumFetchIntervalInSeconds = duration;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
