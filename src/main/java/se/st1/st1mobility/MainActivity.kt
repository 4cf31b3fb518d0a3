/*
 * The activity that hosts the Compose UI. Its base context is wrapped with LokaliseContextWrapper
 * before the superclass receives it. onCreate keeps the splash screen up while the view model
 * reports loading, creates the push notification channel if it is missing, configures and fetches
 * Firebase Remote Config, and then sets the content. The companion provides a helper that switches
 * the status bar between dark and light styling.
 */
package se.st1.st1mobility

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.startup2.BaseHiltActivity
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.lokalise.sdk.LokaliseContextWrapper
import app.startup.MainViewModel

class MainActivity : BaseHiltActivity() {

    /**
     * Scoped to this activity; the splash screen condition reads its loading flag.
     */
    val viewModel by viewModels<MainViewModel>()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LokaliseContextWrapper.wrap(newBase))
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Both styles use transparent scrims. Only the status bar style is passed, so the
         * navigation bar keeps enableEdgeToEdge's default.
         */
        fun updateSystemBars(activity: MainActivity, isDarkMode: Boolean) {
            val lightStyle = if (isDarkMode) {
                SystemBarStyle.dark(
                    scrim = Color.TRANSPARENT
                )
            } else {
                SystemBarStyle.light(
                    scrim = Color.TRANSPARENT,
                    darkScrim = Color.TRANSPARENT
                )
            }

            activity.enableEdgeToEdge(
                statusBarStyle = lightStyle
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The splash screen stays visible for as long as isLoading holds true.
        installSplashScreen().setKeepOnScreenCondition {
            viewModel.isLoading.value
        }

        // Create push notification channel
        try {
            val channel_id = getString(R.string.notifications_channel_id)
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // The channel is created only when no channel with this ID exists yet.
            if (notificationManager.getNotificationChannel(channel_id) == null) {
                val chan_name = "Channel Name"
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val notificationChannel = NotificationChannel(channel_id, chan_name, importance).apply {
                    description = "Channel Description"
                }
                notificationManager.createNotificationChannel(notificationChannel)
            }
        } catch (e: Exception) {
            // Any failure while setting up the channel is logged, and startup continues.
            Log.e("FCM Channel", e.message, e)
        }

        // Initialize remote config
        val firebaseRemoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // Fetched values are treated as fresh for 7200 seconds (two hours), so a fetch inside
            // that window uses cached values.
            minimumFetchIntervalInSeconds = 7200
        }
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // Supplies a default for termsOfServiceVersion, so reads made before a fetched value is
        // activated still return a value.
        firebaseRemoteConfig.setDefaultsAsync(mutableMapOf<String, Any>("termsOfServiceVersion" to ""))

        fun fetchRemoteConfig() {
            // Failures are ignored, so the previously activated or default values stay in effect.
            firebaseRemoteConfig.fetchAndActivate()
                .addOnFailureListener { _ ->

                }
        }

        fetchRemoteConfig()

        setContent {
            // The activity itself is passed in, which lets the content reach its view model and
            // the system bar helper.
            MainContent(this@MainActivity)
        }
    }
}
