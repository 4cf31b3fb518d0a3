/*
 * One class implements many unrelated callback interfaces, and the integer fixed at construction
 * decides what the multi-branch methods do. transfer picks a curve, setEnabled picks which module
 * to switch on or off, and createComponent picks which object to build from a component container.
 * The single-purpose methods ignore the id. setEnabled can create further instances of this class
 * with other ids, so id 10 fans out into ids 24, 25 and 26 of the same method. Many setEnabled
 * branches share one pattern: skip the module if ShieldGuard reports it blocked, otherwise run it
 * and pass any Throwable to ShieldGuard.handle for that same module.
 */
package app.dispatch

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.lokalise.sdk.Lokalise
import com.salesforce.marketingcloud.UrlHandler
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener

import io.realm.w_2
import io.realm.x_2

import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Converter

import app.annotations.LocalizedName
import com.facebook.internal.instrument.anrreport.ANRHandler
import app.appevents.AutoLogging
import app.appevents.ShieldSwitch
import app.async.FailureListener
import app.async.ResultMapper
import app.async.ResultSingle
import app.callbacks.ErrorCallback
import app.cloudbridge.SettingsCallback
import app.collections.ListSorting
import app.colorspace.TransferFunction
import app.components.ComponentCreator
import app.components.QualifiedType
import app.concurrent.InlineExecutor
import app.container.ComponentContext
import app.crash.CrashHandler
import app.encoders.requireNonEmptyRequests
import app.errorreport.ErrorReportData
import app.errors.ErrorText
import app.filelock.LockStep
import app.filtering.BackgroundTask
import app.filtering.ParamFilter
import app.filtering.ParamFilterListener
import app.home.MarketingCloudRepository
import app.instrument.InstrumentReport
import app.integrity.BlocklistModule
import app.integrity.IntegrityModule
import app.lang.LangUtils
import app.loading.ReportLoader
import app.lockfailure.LockTimeoutException
import app.logging.LogHelper
import app.models.ModelLoader
import app.platform.AppSettingsLoader
import app.platform.FeatureCallback
import app.platform.FeatureGate
import app.platform.GatedFeature
import app.platform.PlatformUtils
import app.platform.ReportFilter
import app.privacy.PrivacyFilter
import app.processing.EventProcessor
import app.random.RandomSource
import app.refuel2.LocationTracker
import app.requests.RequestFactory
import app.runtime.IndexedComparator
import app.sdk.ApiRequest
import app.sdk.LogCategory
import app.sdk.RequestBatch
import app.sdk.RequestCallback
import app.sdk.RequestMethod
import app.sdk.RequestTask
import app.sdk.SdkCore
import app.sdk.SdkSettings
import app.shield.ShieldGuard
import app.suggestions.SuggestionModule
import app.support.SupportCheck
import app.tracking.TrackingModule
import app.transform.Transform
import app.translations.LokaliseConstants
import app.ui.composables.getInstrumentCacheDir
import app.ui.composables.readCacheJson
import app.ui.composables.sendInstrumentsLog
import app.versions.LibraryVersion
import app.versions.UserAgentSource
import app.versions.VersionRegistry

/**
 * Shared callback implementation; [taskId] selects the behaviour of each callback.
 */
class CallbackDispatcher(
    val taskId: Int
) : TransferFunction,
    SupportCheck,
    ErrorCallback,
    FeatureCallback,
    Transform,
    LockStep,
    ResultMapper,
    w_2,
    FailureListener,
    Converter<Any, Any>,
    UrlHandler,
    SFMCSdkReadyListener,
    InboxMessageManager.InboxRefreshListener,
    ComponentCreator {

    override fun onError(error: Exception) {
    }

    /**
     * Casts the input to Throwable, so any other type fails with ClassCastException. It never
     * returns normally: it always throws a LockTimeoutException with a fixed message and the input
     * as the cause.
     */
    override fun apply(from: Any?): Any {
        val throwable = from as Throwable
        throw LockTimeoutException("Timed out while trying to acquire the lock.", throwable)
    }

    /**
     * Passes the state object straight to Lokalise.e without inspecting it.
     */
    override fun b(state: x_2) {
        Lokalise.e(state)
    }

    // Piecewise transfer curves; other ids pass the value through unchanged.
    override fun transfer(x: Double): Double = when (taskId) {
        // Id 1 is the exact inverse of id 2. The power 0.41666… is 1/2.4, the offset and scale are
        // undone in reverse order, and the threshold 0.0031308 equals 0.04045 × 0.0773994, the
        // point where the two linear pieces meet. Example: x = 0.002 is below the threshold, so
        // the result is 0.002 / 0.0773994 ≈ 0.02584.
        1 -> {
            // Each curve is evaluated on the magnitude only, and copySign restores the input's
            // sign. Negative inputs therefore mirror the positive curve instead of giving Math.pow
            // a negative base, which would yield NaN with a fractional exponent.
            val abs = if (x < 0.0) -x else x
            Math.copySign(
                if (abs >= 0.0031308049535603718)
                    (Math.pow(abs, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                else
                    abs / 0.07739938080495357,
                x
            )
        }

        // From a magnitude of 0.04045 upward, the value is scaled, offset and raised to 2.4; below
        // that it is a straight line. Example: x = 0.5 gives (0.9478673 × 0.5 + 0.0521327)^2.4 =
        // 0.526^2.4 ≈ 0.214, and x = -0.5 gives ≈ -0.214.
        2 -> {
            val abs = if (x < 0.0) -x else x
            Math.copySign(
                if (abs >= 0.04045)
                    Math.pow(0.9478672985781991 * abs + 0.05213270142180095, 2.4)
                else
                    0.07739938080495357 * abs,
                x
            )
        }

        else -> x
    }

    /**
     * Casts to Enum, so a non-enum input throws. It looks up the public field backing the constant
     * and returns its LocalizedName value when present. A constant without the annotation falls
     * back to toString, and reflection errors are logged and fall back the same way.
     */
    override fun convert(from: Any?): Any? {
        val enum = from as Enum<*>
        val annotation = try {
            enum.javaClass.getField(enum.name).getAnnotation(LocalizedName::class.java)
        } catch (e: Exception) {
            Log.e(LokaliseConstants.TAG, e.message, e)
            null
        }
        return annotation?.value ?: enum.toString()
    }

    override fun setEnabled(enable: Boolean) {
        // Only id 23 acts when enable is false; every other branch does nothing on false.
        when (taskId) {
            // Requires both enable and reporting to be on. Each FeatureGate.check gets a fresh
            // dispatcher whose id routes, in this same method, to the crash handler (24), the
            // cached error reports (25) or the ANR handler (the else branch). When those callbacks
            // run is decided by FeatureGate.
            10 -> {
                if (enable && SdkSettings.isReportingEnabled()) {
                    FeatureGate.check(CallbackDispatcher(24), GatedFeature.CrashReport)
                    FeatureGate.check(CallbackDispatcher(25), GatedFeature.ErrorReport)
                    FeatureGate.check(CallbackDispatcher(26), GatedFeature.AnrReport)
                }
            }

            11 -> {
                // The ParamFilterListener is registered before the async settings load starts, so
                // it is already present when the load finishes. A Throwable from either call goes
                // to ShieldGuard.handle instead of escaping.
                if (enable && !ShieldGuard.isBlocked(ParamFilter::class.java)) {
                    try {
                        AppSettingsLoader.listeners.add(ParamFilterListener())
                        AppSettingsLoader.loadAsync()
                    } catch (e: Throwable) {
                        ShieldGuard.handle(ParamFilter::class.java, e)
                    }
                }
            }

            // Ids 12 to 14 do nothing for both true and false.
            12 -> Unit
            13 -> Unit
            14 -> Unit
            15 -> {
                // The inner catch silently swallows ordinary Exceptions from submitting the task.
                // Only Errors and other non-Exception Throwables reach ShieldGuard.handle.
                if (enable && !ShieldGuard.isBlocked(ModelLoader::class.java)) {
                    try {
                        try {
                            SdkCore.executor().execute(BackgroundTask(4))
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        ShieldGuard.handle(ModelLoader::class.java, e)
                    }
                }
            }

            16 -> if (enable) {
                if (!ShieldGuard.isBlocked(EventProcessor::class.java)) {
                    try {
                        // The static flag is set before enable() runs on the shared instance.
                        // PrivacyFilter and IntegrityModule below follow the same order.
                        EventProcessor.enabled = true
                        EventProcessor.INSTANCE.enable()
                    } catch (e: Throwable) {
                        ShieldGuard.handle(EventProcessor::class.java, e)
                    }
                }
            }

            17 -> if (enable) {
                if (!ShieldGuard.isBlocked(TrackingModule::class.java)) {
                    try {
                        PlatformUtils.runInBackground(BackgroundTask(10))
                    } catch (e: Throwable) {
                        ShieldGuard.handle(TrackingModule::class.java, e)
                    }
                }
            }

            18 -> if (enable) {
                if (!ShieldGuard.isBlocked(PrivacyFilter::class.java)) {
                    try {
                        PrivacyFilter.enabled = true
                        PrivacyFilter.INSTANCE.enable()
                    } catch (e: Throwable) {
                        ShieldGuard.handle(PrivacyFilter::class.java, e)
                    }
                }
            }

            19 -> if (enable) {
                if (!ShieldGuard.isBlocked(SuggestionModule::class.java)) {
                    try {
                        SuggestionModule.enabled.set(true)
                        SuggestionModule.initialize()
                    } catch (e: Throwable) {
                        ShieldGuard.handle(SuggestionModule::class.java, e)
                    }
                }
            }

            20 -> if (enable) {
                if (!ShieldGuard.isBlocked(IntegrityModule::class.java)) {
                    try {
                        IntegrityModule.enabled = true
                        IntegrityModule.INSTANCE.enable()
                    } catch (e: Throwable) {
                        ShieldGuard.handle(IntegrityModule::class.java, e)
                    }
                }
            }

            21 -> {
                // Blocking is checked twice, first for the class and then for the instance. Only
                // the instance check guards the settings query.
                if (enable && !ShieldGuard.isBlocked(BlocklistModule::class.java)) {
                    try {
                        val module = BlocklistModule.INSTANCE
                        if (!ShieldGuard.isBlocked(module)) {
                            try {
                                val queryAppSettings = AppSettingsLoader.query(SdkCore.applicationId(), false)
                                // A null query result leaves any earlier config in place.
                                if (queryAppSettings != null) {
                                    BlocklistModule.config = queryAppSettings.featureConfig
                                }
                            } catch (e: Throwable) {
                                ShieldGuard.handle(module, e)
                            }
                        }

                        // The module is enabled whenever a config exists. This includes a config
                        // kept from an earlier call when this query failed or returned nothing.
                        if (BlocklistModule.config != null) {
                            BlocklistModule.enabled = true
                        }
                    } catch (e: Throwable) {
                        ShieldGuard.handle(BlocklistModule::class.java, e)
                    }
                }
            }

            22 -> {
                if (enable) {
                    try {
                        // Builds a GET request to "/cloudbridge_settings" joined with the
                        // application id, with SettingsCallback(0) receiving the response. The
                        // request is logged before it is sent asynchronously. Only JSONException
                        // is caught, and it is logged through ErrorText.describe.
                        val callback = SettingsCallback(0)

                        val settingsRequest = ApiRequest(
                            null,
                            LangUtils.join("/cloudbridge_settings", SdkCore.applicationId()),
                            null,
                            RequestMethod.GET,
                            callback
                        )

                        LogHelper.log(
                            LogCategory.APP_EVENTS, "a3.f",
                            " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                            settingsRequest
                        )
                        settingsRequest.executeAsync()
                    } catch (e: JSONException) {
                        LogHelper.log(
                            LogCategory.APP_EVENTS, "a3.f",
                            " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                            ErrorText.describe(e)
                        )
                    }
                }
            }

            // Mirrors the enable argument into AutoLogging.enabled in both directions. Each
            // direction is guarded by the same blocked check and failure handling.
            23 -> if (enable) {
                if (!ShieldGuard.isBlocked(AutoLogging::class.java)) {
                    try {
                        AutoLogging.enabled.set(true)
                    } catch (e: Throwable) {
                        ShieldGuard.handle(AutoLogging::class.java, e)
                    }
                }
            } else if (!ShieldGuard.isBlocked(AutoLogging::class.java)) {
                try {
                    AutoLogging.enabled.set(false)
                } catch (e: Throwable) {
                    ShieldGuard.handle(AutoLogging::class.java, e)
                }
            }

            24 -> {
                if (enable) {
                    // Holding CrashHandler.LOCK makes the check-and-install atomic, so concurrent
                    // calls install at most one handler. The new handler receives the previous
                    // default handler. A second call only logs a warning, so the handler never
                    // wraps itself.
                    synchronized(CrashHandler.LOCK) {
                        if (SdkSettings.isReportingEnabled()) {
                            LogHelper.prepare()
                        }

                        if (CrashHandler.instance != null) {
                            Log.w(CrashHandler.TAG, "Already enabled!")
                        } else {
                            val handler = Thread.getDefaultUncaughtExceptionHandler()
                            CrashHandler.instance = CrashHandler(handler)
                            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance)
                        }
                    }

                    // ShieldSwitch and ShieldGuard.active are switched on whenever the CrashShield
                    // gate is on, even when reporting is off and no cached report is sent.
                    if (FeatureGate.isOn(GatedFeature.CrashShield)) {
                        ShieldSwitch.enabled = true

                        if (SdkSettings.isReportingEnabled() && !PlatformUtils.isRestricted()) {
                            val cacheDir = getInstrumentCacheDir()
                            // A missing cache directory or a failed listing yields an empty array,
                            // so the loop runs zero times.
                            val files = cacheDir?.let { dir ->
                                dir.listFiles(ReportFilter(3)).orEmpty()
                            }.orEmpty()
                            val requests: MutableList<Any> = mutableListOf()

                            for (file in files) {
                                val report: InstrumentReport = ReportLoader.ofNullable(file)

                                // Only reports passing isValid become requests. Each is POSTed to
                                // "<application id>/instruments" with its text under
                                // "crash_shield", and the report itself goes to RequestCallback(3,
                                // report). A JSONException drops just that one report.
                                if (report.isValid()) {
                                    val parameters = JSONObject()

                                    try {
                                        parameters.put("crash_shield", report.toString())

                                        val crashShieldRequest = RequestFactory.newPost(
                                            null,
                                            String.format("%s/instruments", SdkCore.applicationId()),
                                            parameters,
                                            RequestCallback(3, report)
                                        )

                                        requests.add(crashShieldRequest)
                                    } catch (e: JSONException) {
                                    }
                                }
                            }

                            // An empty list sends nothing. Otherwise all requests go into one
                            // RequestBatch, executed on the SDK executor.
                            if (!requests.isEmpty()) {
                                val batchRequest = RequestBatch(requests)
                                requireNonEmptyRequests(batchRequest)
                                RequestTask(batchRequest).executeOnExecutor(SdkCore.executor(), *arrayOfNulls<Void>(0))
                            }
                        }

                        ShieldGuard.active = true
                    }

                    FeatureGate.isOn(GatedFeature.ThreadCheck)
                }
            }

            25 -> if (enable) {
                if (SdkSettings.isReportingEnabled() && !PlatformUtils.isRestricted()) {
                    val cacheDir = getInstrumentCacheDir()
                    val files: Array<File> = if (cacheDir == null) {
                        arrayOf()
                    } else {
                        cacheDir.listFiles(ReportFilter(4))
                    }
                    val crashReports: MutableList<ErrorReportData> = ArrayList()

                    for (file in files) {
                        val crashReport = ErrorReportData()
                        val name = file.name
                        crashReport.filename = name
                        // readCacheJson is given only the file name. The timestamp defaults to 0
                        // when the key is absent and the message to null, so a report whose JSON
                        // lacks error_message is dropped by the check below.
                        val json = readCacheJson(name)

                        if (json != null) {
                            crashReport.timestamp = json.optLong("timestamp", 0L)
                            crashReport.message = json.optString("error_message", null)
                        }

                        if (crashReport.message != null && crashReport.timestamp != null) {
                            crashReports.add(crashReport)
                        }
                    }

                    // Sorting happens before the cap, so the comparator decides which reports are
                    // sent. Example: with 1500 kept reports, the first 1000 after sorting go into
                    // the JSON array, while RequestCallback(4, crashReports) still receives all
                    // 1500.
                    ListSorting.sortWith(crashReports, IndexedComparator(6))
                    val reportsArray = JSONArray()
                    var i3 = 0

                    while (i3 < crashReports.size && i3 < 1000) {
                        reportsArray.put(crashReports[i3] as Any)
                        ++i3
                    }

                    sendInstrumentsLog("error_reports", reportsArray, RequestCallback(4, crashReports))
                }
            }

            else -> if (enable) {
                // Handles id 26 and any id not listed above.
                // The SDK's ANR handler: it sends pending reports once and starts the detector.
                ANRHandler.enable()
            }
        }
    }

    /**
     * Always false, whatever the id.
     */
    override fun isSupported(): Boolean {
        return false
    }

    /**
     * Ids 0 to 13 map to fixed factories. Any other id, including negative ones, falls through to
     * FirebaseSessionsRegistrar.c.
     */
    override fun createComponent(container: ComponentContext): Any? = when (taskId) {
        0 -> AbtRegistrar.a(container)
        1 -> ExecutorsRegistrar.a.get()
        2 -> ExecutorsRegistrar.c.get()
        3 -> ExecutorsRegistrar.b.get()
        4 -> InlineExecutor.INSTANCE
        5 -> TransportRegistrar.a(container)
        6 -> FirebaseInstallationsRegistrar.a(container)
        7 -> FirebaseMessagingRegistrar.a(container)
        8 -> {
            // Collects every LibraryVersion registered in the container.
            val versions = container.allOf(QualifiedType.of(LibraryVersion::class.java))
            var registry = VersionRegistry.instance
            // Double-checked creation: the unlocked read skips the lock once a registry exists,
            // and the re-read inside the lock stops two threads from both creating one. Every call
            // then shares the same VersionRegistry.
            if (registry == null) {
                synchronized(VersionRegistry::class.java) {
                    registry = VersionRegistry.instance
                    if (registry == null) {
                        registry = VersionRegistry(0)
                        VersionRegistry.instance = registry
                    }
                }
            }
            UserAgentSource(versions, registry)
        }

        9 -> FirebaseSessionsRegistrar.e(container)
        10 -> FirebaseSessionsRegistrar.f(container)
        11 -> FirebaseSessionsRegistrar.a(container)
        12 -> FirebaseSessionsRegistrar.b(container)
        13 -> FirebaseSessionsRegistrar.d(container)
        else -> FirebaseSessionsRegistrar.c(container)
    }

    override fun handleUrl(
        context: Context,
        url: String,
        id: String
    ): PendingIntent {
        // A random request code keeps each PendingIntent distinct, since Android hands back an
        // existing PendingIntent whose request code and intent match. The id argument is not used.
        // FLAG_IMMUTABLE stops receivers from altering the VIEW intent.
        return PendingIntent.getActivity(
            context,
            RandomSource.DEFAULT.nextInt(),
            Intent("android.intent.action.VIEW", Uri.parse(url)),
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Ignores its argument and returns an already completed result holding null.
     */
    override fun createTask(it: Any?): ResultSingle<Void> {
        return PlatformUtils.completedResult(null)
    }

    /**
     * The failure is only logged at debug level under the location tracker tag; nothing is
     * retried.
     */
    override fun onFailure(e: Exception) {
        Log.d(LocationTracker.TAG, e.message, e)
    }

    override fun onRefreshComplete(refreshed: Boolean) {
        Log.d(MarketingCloudRepository.TAG, "Inbox refreshed: $refreshed")
    }

    /**
     * Every lookup uses JSONObject.get with a hard cast. A missing key throws JSONException and a
     * value of another type throws ClassCastException, ending the dump at that point. Nested
     * values are printed with toString(2), indented by two spaces.
     */
    override fun ready(sdk: SFMCSdk) {
        val state = sdk.sdkState.get("PUSH") as JSONObject

        Log.i("~#SdkState", "initConfig: ${state.get("initConfig")}")
        Log.i("~#SdkState", "initStatus: ${state.get("initStatus")}")

        val pushMessageManager = state.get("PushMessageManager") as JSONObject
        Log.i("~#SdkState", "PushMessageManager: ${pushMessageManager.toString(2)}")

        val registrationManager = state.get("RegistrationManager") as JSONObject
        Log.i("~#SdkState", "RegistrationManager: ${registrationManager.toString(2)}")

        val inAppMessageManager = state.get("InAppMessageManager") as JSONObject
        Log.i("~#SdkState", "InAppMessageManager: ${inAppMessageManager.toString(2)}")

        // The messages array comes from the same InAppMessageManager object logged just above.
        val messages = (state.get("InAppMessageManager") as JSONObject).get("messages") as JSONArray
        Log.i("~#SdkState", "InApp Messages: ${messages.toString(2)}")

        val event = state.get("Event") as JSONObject
        Log.i("~#SdkState", "InApp Events: ${event.toString(2)}")
    }
}
