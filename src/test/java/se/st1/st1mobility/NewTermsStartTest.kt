package se.st1.st1mobility

import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import app.datastore.RegistrationInfo
import app.datastore.RegistrationStatus
import app.startup2.registrationInfoStore
import backend.Backend
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The startup gate's terms check: a registered user who accepted terms version 1 is asked to
 * accept again when remote config publishes version 2.
 */
@RunWith(RobolectricTestRunner::class)
class NewTermsStartTest {

    val rule = createAndroidComposeRule<MainActivity>()

    private val acceptedVersion1 = object : ExternalResource() {
        override fun before() = runBlocking {
            System.setProperty("remoteconfig.termsOfServiceVersion", "2")
            ApplicationProvider.getApplicationContext<Context>().registrationInfoStore.updateData {
                RegistrationInfo.copy(it, null, RegistrationStatus.REGISTERED, "anna.berg@example.com", null, null, null, null, "1", null, 1023 - 2 - 4 - 256)
            }
            Unit
        }

        override fun after() {
            System.clearProperty("remoteconfig.termsOfServiceVersion")
        }
    }

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(HostProviders()).around(acceptedVersion1).around(rule)

    @Test
    fun newTermsVersionAsksToAcceptAgain() {
        val screen = Launcher.settle(rule)
        println(screen)
        assertTrue(screen, screen.contains("Terms of use") && !screen.contains("Get started") && !screen.contains("[button] Home"))
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend.start(0)
            System.setProperty("backend.url", backend.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
