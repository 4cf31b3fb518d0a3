/*
 * Writes a registered user with an accepted terms version into the registration store and sets the
 * published terms version as a system property, both before the activity launches. It then checks
 * which screen the settled app shows. A TestWatcher does this setup, ordered inside HostProviders
 * and outside the compose rule.
 */
package se.st1.st1mobility

import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import app.datastore.RegistrationInfo
import app.datastore.RegistrationStatus
import app.startup2.registrationInfoStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The startup gate's terms check: a registered user who accepted terms version 1 is asked to
 * accept again when remote config publishes version 2; one who accepted version 2 goes on.
 */
@RunWith(RobolectricTestRunner::class)
class NewTermsStartTest {

    val rule = createAndroidComposeRule<MainActivity>()

    /** A registered user who accepted version 1 (version 2 in the test of the same version). */
    private val acceptedTerms = object : TestWatcher() {
        // Runs before the compose rule starts MainActivity, because the watcher wraps that rule in
        // the chain.
        override fun starting(description: Description) = runBlocking {
            System.setProperty("remoteconfig.termsOfServiceVersion", "2")
            // sameTermsVersionOpensTheApp starts with "same", so it stores "2";
            // newTermsVersionAsksToAcceptAgain stores "1".
            val accepted = if (description.methodName.startsWith("same")) "2" else "1"
            ApplicationProvider.getApplicationContext<Context>().registrationInfoStore.updateData {
                RegistrationInfo.copy(it, null, RegistrationStatus.REGISTERED, "anna.berg@example.com", null, null, null, null, accepted, null, 1023 - 2 - 4 - 256)
            }
            // Makes runBlocking yield Unit, which the override of starting must return.
            Unit
        }

        // Cleared after each test so that later tests in the same JVM do not see version 2.
        override fun finished(description: Description) {
            System.clearProperty("remoteconfig.termsOfServiceVersion")
        }
    }

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(HostProviders()).around(acceptedTerms).around(rule)

    @Test
    fun newTermsVersionAsksToAcceptAgain() {
        val screen = Launcher.settle(rule)
        // The terms screen must appear with neither the onboarding nor the home button.
        assertTrue(screen, screen.contains("Terms of use") && !screen.contains("Get started") && !screen.contains("[button] Home"))
    }

    @Test
    fun sameTermsVersionOpensTheApp() {
        val screen = Launcher.settle(rule)
        assertTrue(screen, screen.contains("[button] Home"))
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }
}
