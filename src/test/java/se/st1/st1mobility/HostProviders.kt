package se.st1.st1mobility

import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric

/**
 * What a device does before the app's first screen and Robolectric leaves out: it starts the
 * manifest's content providers. The analytics SDKs start themselves from their providers.
 */
class HostProviders : ExternalResource() {
    override fun before() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "se.st1.st1mobility.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "se.st1.st1mobility.FacebookInitProvider")
    }
}
