/*
 * Builds the app's dependency graph directly and checks it against the listed view model classes.
 * A root AppComponent takes the application context, and an activity-level component built on it
 * takes a SavedStateHandle. The set of view model keys and that component's provider map must each
 * match the list exactly. Each provider must build an instance of exactly its key class.
 */
package app.startup2

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.facebook.FacebookSdk
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Every view model key the factory knows has a provider, and each provider builds its class. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewModelProvidersTest {

    @Test
    fun everyKeyedViewModelIsBuilt() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The analytics holders log through the Facebook SDK, which the application starts.
        FacebookSdk.setApplicationId("1")
        FacebookSdk.setClientToken("test")
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(context)
        val root = AppComponent(ApplicationContextModule(context))
        // The fueling screens read their route arguments from the handle.
        val handle = SavedStateHandle(
            mapOf("stationId" to "se-1001", "fuelingProcessId" to "p-1", "fuelingState" to "payment-registered")
        )
        val component = ActivityComponentImpl(root, null, handle)
        val keys = KeyedMapProvider(root, null).viewModelKeys
        val providers = component.hiltViewModelMap
        // Equal sizes, together with every listed name being found, mean no class is missing and
        // none is extra.
        assertEquals(VIEW_MODELS.size, keys.size)
        assertEquals(VIEW_MODELS.size, providers.size)
        for (name in VIEW_MODELS) {
            // Class.forName throws, failing the test, if a listed name no longer exists.
            val key = Class.forName(name)
            assertEquals(name, true, keys[key])
            val viewModel = (providers[key] as javax.inject.Provider<*>).get()!!
            // Classes are compared with ==, so a subclass of the key would fail.
            assertTrue(name, viewModel.javaClass == key)
        }
    }

    private companion object {
        /** The view models the screens ask hiltViewModel for. */
        val VIEW_MODELS = listOf(
            "account.SessionViewModel", "app.offers.OfferViewModel", "app.onboarding.LoginViewModel",
            "app.payment3.PaymentViewModel", "app.payment3.ReceiptsViewModel", "app.settings.AccountDeleteViewModel",
            "app.settings.InboxViewModel", "app.settings.SettingsViewModel", "app.startup.MainViewModel",
            "app.station.ui2.StationDetailViewModel", "app.station.ui2.StationMapViewModel", "app.home.HomeViewModel",
            "app.carwash.CarWashViewModel", "catalog.CatalogViewModel", "fueling2.FuelingViewModel",
            "fueling2.FuelingPumpViewModel", "fueling2.FuelingDeliveryNoteViewModel", "app.settings.ProfileViewModel",
            "app.onboarding.PhoneViewModel",
        )
    }
}
