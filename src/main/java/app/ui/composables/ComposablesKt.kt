/*
 * Gathers top-level helpers and Jetpack Compose screens: bounds checks and capacity growth for
 * array-backed collections, a cache folder and uploader for Facebook SDK instrument reports, a
 * lookup of a class loader held by a named loader thread, and composables for stations, car wash,
 * food, fueling delivery notes and login. The read, write and delete helpers share the folder from
 * getInstrumentDirectory, and each returns quietly when that folder is unavailable. The class
 * loader lookup keeps its thread and a non-null loader in top-level fields, and it is synchronized
 * so concurrent first callers share one search. The composables read theme values from composition
 * locals and pass callbacks down, while the screen-level ones collect view model flows and hand
 * each value to helper functions.
 */
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)

package app.ui.composables

import android.os.Looper
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavHostController
import app.carwash.CarWashUiState
import app.carwash.CarWashViewModel
import carwash.CarWashEvent
import carwash.CarWashItem
import carwash.SelectPurchasableCarWashItem
import fueling2.FuelingDeliveryNoteUiState
import fueling2.FuelingDeliveryNoteViewModel
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.internal.Utility
import app.ui.common.GoogleSignInButton
import app.ui.common.formatAmount
import app.ui.common.noRippleClickable
import app.ui.components.PrimaryButton
import app.ui.components.AppDialog
import app.ui.components.SuccessAnimation
import app.delegates.LocalEventForwarder
import app.ui.model.ServiceIcon
import app.ui.theme.Colors
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalCustomTypography
import app.ui.widgets.AppTextField
import app.ui.widgets.FoodProductTypeBadge
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import se.st1.st1mobility.R
import se.st1.st1mobility.core.data.model.station.Station
import se.st1.st1mobility.feature.food.data.model.FoodCategory
import se.st1.st1mobility.feature.food.data.model.FoodProduct
import se.st1.st1mobility.feature.food.data.model.FoodProductType
import se.st1.st1mobility.feature.fueling.data.model.FuelingDeliveryNoteStatus
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.LinkedHashSet

/**
 * Cached result of getDynamiteClassLoader. It stays null until a lookup finds a thread with a
 * context class loader, so while it is null every call reads the loader again.
 */
@JvmField
var dynamiteClassLoader: ClassLoader? = null

/**
 * Thread found or started by getDynamiteClassLoader. Once it is set, later calls skip the thread
 * group search and only read this thread's context class loader.
 */
@JvmField
var dynamiteThread: Thread? = null

@JvmField
var cachedIcon: ImageVector? = null

/**
 * Checks a half-open range [fromIndex, toIndex) against a collection of the given size. Bounds are
 * checked before order, so fromIndex -1 with toIndex 0 throws IndexOutOfBoundsException, not
 * IllegalArgumentException.
 */
fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    // toIndex may equal size because the end is exclusive; fromIndex 2, toIndex 5 and size 5 pass.
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    // An empty range with equal indexes is allowed, and only a reversed pair such as 4 and 3 fails
    // here.
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

/**
 * Chains the extra modifiers after the receiver with then, only when condition is true; otherwise
 * the receiver is returned unchanged, so callers keep one unbroken chain. CustomImage uses it to
 * add a fixed size only when one was passed.
 */
fun Modifier.modifyIf(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier = if (condition) then(Modifier.modifier()) else this

/**
 * Removes a cached instrument report. It does nothing when the name is null or the folder cannot
 * be made, and it ignores the result of delete, so a missing file is not an error.
 */
fun deleteInstrumentFile(fileName: String?) {
    val directory = getInstrumentDirectory()
    if (directory != null && fileName != null) {
        File(directory, fileName).delete()
    }
}

/**
 * Plain integer equality, used by loadingStrategyToString to match each encoded strategy value.
 */
fun loadingStrategyEquals(first: Int, second: Int): Boolean = first == second

// Grows by half plus one; when that is still too small, rounds up to the next power of two.
fun expandedCapacity(oldCapacity: Int, minCapacity: Int): Int {
    // A negative minimum means the requested size has already overflowed Int, so no capacity can
    // hold it.
    if (minCapacity < 0) {
        throw AssertionError("cannot store more than MAX_VALUE elements")
    }
    // Example: old 10 and min 12 give 10 + 5 + 1 = 16, which is enough and is returned as is.
    var newCapacity = oldCapacity + (oldCapacity shr 1) + 1
    if (newCapacity < minCapacity) {
        // Example: old 4 and min 100 give 7, which is too small, so highestOneBit(99) = 64 shifted
        // left gives 128. Subtracting one first keeps an exact power such as 64 from doubling:
        // highestOneBit(63) = 32, shifted gives 64.
        newCapacity = Integer.highestOneBit(minCapacity - 1) shl 1
    }
    // Either step can pass Int.MAX_VALUE and wrap to a negative number. For a min above 2^30 the
    // shift yields Int.MIN_VALUE, which is clamped here.
    return if (newCapacity < 0) Int.MAX_VALUE else newCapacity
}

/**
 * Returns the "instrument" folder under the cache directory of the Facebook SDK application
 * context, creating it on first use. Null means the folder neither existed nor could be created,
 * and the read, write and delete helpers treat null as a reason to skip their work.
 */
fun getInstrumentDirectory(): File? {
    val cacheDir = FacebookSdk.getApplicationContext().cacheDir
    val directory = File(cacheDir, "instrument")
    return if (!directory.exists() && !directory.mkdirs()) null else directory
}

/**
 * Builds the ordered icon set for a station header. The fueling entry comes first when
 * fuelingAvailable is true, then one entry per service string in the iteration order of services.
 * Matching tests substrings and the first branch that matches wins, so a service named
 * "carwash_coffee" gets only the carwash entry. Services that match no keyword are skipped.
 * LinkedHashSet keeps insertion order and drops entries equal to one already added.
 */
fun mapServicesToIcons(services: Set<String>, fuelingAvailable: Boolean): LinkedHashSet<ServiceIcon> {
    val icons = LinkedHashSet<ServiceIcon>()
    // The fueling entry uses the fixed key "fueling", whatever the services set holds.
    if (fuelingAvailable) {
        icons.add(ServiceIcon("fueling", 2131165398))
    }
    for (service in services) {
        when {
            service.contains("carwash") -> icons.add(ServiceIcon(service, 2131165385))
            service.contains("coffee") -> icons.add(ServiceIcon(service, 2131165392))
            service.contains("fastfood") -> icons.add(ServiceIcon(service, 2131165448))
            service.contains("boutique") -> icons.add(ServiceIcon(service, 2131165452))
            service.contains("toilet") -> icons.add(ServiceIcon(service, 2131165459))
            service.contains("trailerrent") -> icons.add(ServiceIcon(service, 2131165460))
            service.contains("biogas") -> icons.add(ServiceIcon(service, 2131165399))
        }
    }
    return icons
}

/**
 * Any frame whose class name starts with the com.facebook or com.meta prefix counts as SDK code.
 */
fun isSdkStackTraceElement(element: StackTraceElement): Boolean {
    return element.className.startsWith("com.facebook") || element.className.startsWith("com.meta")
}

// True when the thread runs SDK code, except codeless/suggested-events frames coming from click or touch handlers.
fun isSdkRelatedThread(thread: Thread): Boolean {
    // Frames are scanned from the top of the stack downward, and the first SDK frame that is not
    // an excluded handler settles the answer.
    val stackTrace = thread.stackTrace
    if (stackTrace != null) {
        for (element in stackTrace) {
            if (isSdkStackTraceElement(element)) {
                // SDK frames outside the codeless and suggested-events packages count as SDK work
                // at once.
                if (!element.className.startsWith("com.facebook.appevents.codeless") &&
                    !element.className.startsWith("com.facebook.appevents.suggestedevents")
                ) {
                    return true
                }
                // Inside those two packages, methods starting with onClick, onItemClick or onTouch
                // are skipped and the scan goes on deeper. A stack with a codeless onClick frame
                // above only android.view frames therefore returns false.
                if (element.methodName.startsWith("onClick")) {
                    continue
                }
                if (element.methodName.startsWith("onItemClick")) {
                    continue
                }
                if (element.methodName.startsWith("onTouch")) {
                    continue
                }
                // Any other method in the codeless or suggested-events packages counts as SDK
                // work.
                return true
            }
        }
    }
    // Also reached for an empty stack, which Thread.getStackTrace returns for a thread that is not
    // alive.
    return false
}

/**
 * Navigates to "login_route" with null NavOptions, so nothing is popped and login is pushed on top
 * of the current back stack.
 */
fun NavHostController.navigateToLogin() {
    navigate("login_route", null)
}

/**
 * Reads one cached report and parses it as a single JSON object. Any exception, such as a missing
 * file, unreadable content or text that is not a JSON object, deletes the file and returns null,
 * so a bad entry is dropped rather than read again. Without a folder it returns null and does not
 * touch the disk.
 */
fun readInstrumentFile(fileName: String): JSONObject? {
    val directory = getInstrumentDirectory()
    if (directory != null) {
        val file = File(directory, fileName)
        return try {
            val content = Utility.readStreamToString(FileInputStream(file))
            JSONObject(content)
        } catch (e: Exception) {
            deleteInstrumentFile(fileName)
            null
        }
    }
    return null
}

/**
 * Exposes the latest lifecycle event of the current LifecycleOwner as Compose state, so callers
 * recompose on each event. The value is ON_ANY until the observer's first callback. Adding an
 * observer replays events up to the owner's current state, so a resumed owner moves the value
 * through ON_CREATE, ON_START and ON_RESUME soon after registration.
 */
@Composable
fun rememberLifecycleState(): Lifecycle.Event {
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycleState = remember { mutableStateOf(Lifecycle.Event.ON_ANY) }

    // Keyed on the owner: a new owner disposes the old observer and registers one on the new
    // lifecycle, and leaving composition removes the observer, so it does not outlive the caller.
    DisposableEffect(lifecycleOwner) {
        val lifecycleEventObserver = LifecycleEventObserver { _, event ->
            lifecycleState.value = event
        }
        lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleEventObserver)
        }
    }
    return lifecycleState.value
}

/**
 * Sends all cached reports in one POST to the application's "instruments" Graph path, with the
 * whole array serialized as one string under key. An empty array sends nothing. SDK data
 * processing options, when present, are copied into the same parameters. A JSONException while
 * these are built drops the upload without notice. executeAsync returns at once, and the result
 * reaches only callback, which may be null.
 */
fun sendInstrumentReports(key: String?, reports: JSONArray, callback: GraphRequest.Callback?) {
    if (reports.length() == 0) {
        return
    }
    val params = JSONObject()
    try {
        params.put(key, reports.toString())
        // Each key of the data processing options object is copied as its own top-level parameter
        // next to the reports.
        val extraParams = Utility.dataProcessingOptions
        if (extraParams != null) {
            val keys = extraParams.keys()
            while (keys.hasNext()) {
                val extraKey = keys.next()
                params.put(extraKey, extraParams.get(extraKey))
            }
        }
    } catch (e: JSONException) {
        return
    }
    GraphRequest.newPostRequest(
        null,
        String.format("%s/instruments", FacebookSdk.getApplicationId()),
        params,
        callback
    ).executeAsync()
}

/**
 * Maps the encoded loading strategy to a label: 0 is "Blocking", 1 is "Optional", 2 is "Async",
 * and any other value, such as 5, gives "Invalid(value=5)" instead of throwing.
 */
fun loadingStrategyToString(value: Int): String {
    return if (loadingStrategyEquals(value, 0)) {
        "Blocking"
    } else if (loadingStrategyEquals(value, 1)) {
        "Optional"
    } else if (loadingStrategyEquals(value, 2)) {
        "Async"
    } else {
        "Invalid(value=$value)"
    }
}

/**
 * Writes content as UTF-8 bytes to a file in the instrument folder, replacing any previous
 * content. A null name, null content or missing folder means nothing is written. use closes the
 * stream even when write throws, and readInstrumentFile deletes any file that later fails to
 * parse.
 */
fun writeInstrumentFile(fileName: String?, content: String?) {
    val directory = getInstrumentDirectory()
    if (directory != null && fileName != null && content != null) {
        val file = File(directory, fileName)
        try {
            FileOutputStream(file).use { stream ->
                stream.write(content.toByteArray(Charsets.UTF_8))
            }
        } catch (e: Exception) {
            // Write failures are ignored.
        }
    }
}

// Finds or starts the "GmsDynamite" thread and returns its context class loader.
@Synchronized
fun getDynamiteClassLoader(): ClassLoader? {
    // @Synchronized on a top-level function locks the file's class object, so concurrent first
    // calls run this block one at a time.
    if (dynamiteClassLoader == null) {
        var thread = dynamiteThread
        var loader: ClassLoader? = null
        // The search runs only while no thread has been recorded; a recorded thread is reused on
        // every later call.
        if (thread == null) {
            // Groups are searched under the main thread's group, so every caller searches the same
            // tree, whatever thread it runs on.
            val mainThreadGroup = Looper.getMainLooper().thread.threadGroup
            if (mainThreadGroup != null) {
                // Locking the Void class object orders this search with any other code that locks
                // the same object.
                synchronized(Void::class.java) {
                    var failure: SecurityException? = null
                    var loaderGroup: ThreadGroup? = null
                    try {
                        // enumerate recurses into subgroups by default, so a "dynamiteLoader"
                        // group nested at any depth under the main group can be found.
                        val groupCount = mainThreadGroup.activeGroupCount()
                        val groups = arrayOfNulls<ThreadGroup>(groupCount)
                        mainThreadGroup.enumerate(groups)
                        for (index in 0 until groupCount) {
                            val group = groups[index]!!
                            if ("dynamiteLoader" == group.name) {
                                loaderGroup = group
                                break
                            }
                        }
                        // With no group of that name, one is created directly under the main
                        // thread's group, so a later search can find it by name.
                        if (loaderGroup == null) {
                            loaderGroup = ThreadGroup(mainThreadGroup, "dynamiteLoader")
                        }
                        // enumerate on threads also recurses, so a "GmsDynamite" thread in any
                        // subgroup of the loader group counts.
                        val threadCount = loaderGroup.activeCount()
                        val threads = arrayOfNulls<Thread>(threadCount)
                        loaderGroup.enumerate(threads)
                        for (index in 0 until threadCount) {
                            val candidate = threads[index]!!
                            if ("GmsDynamite" == candidate.name) {
                                thread = candidate
                                break
                            }
                        }
                    } catch (e: SecurityException) {
                        // A SecurityException ends the search; thread is cleared and failure stays
                        // set, so no new thread is started and the problem is only logged.
                        failure = e
                        thread = null
                    }
                    // A new thread is started only when the search ran without error and found no
                    // thread of that name.
                    if (failure == null && thread == null) {
                        try {
                            val created = DynamiteLoaderThread(loaderGroup)
                            thread = created
                            // The new thread starts with a null context class loader, so the read
                            // below returns null until some code sets one. Because null is not
                            // cached, later calls read the recorded thread again.
                            created.contextClassLoader = null
                            created.start()
                        } catch (e: SecurityException) {
                            failure = e
                        }
                    }
                    if (failure != null) {
                        Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + failure.message)
                    }
                }
            }
            // Recorded even when null, which happens after a failure or when the main thread has
            // no group; the next call then searches again.
            dynamiteThread = thread
        }
        val resolvedThread = thread
        if (resolvedThread != null) {
            // The loader is read while holding the thread object's monitor, so any writer that
            // synchronizes on the same thread is seen in a consistent state.
            synchronized(resolvedThread) {
                try {
                    loader = resolvedThread.contextClassLoader
                } catch (e: SecurityException) {
                    Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.message)
                }
            }
        }
        // A null loader leaves the cache empty, so the next call repeats the read.
        dynamiteClassLoader = loader
    }
    return dynamiteClassLoader
}

/**
 * Shows the localized validation message built from error and index, with the error text in
 * extra-bold; nothing renders unless both are given. The bold span starts at the first occurrence
 * of error in the formatted text found by indexOf. If the message were "Check email (2)", error
 * "email" would give the range 6 to 11.
 */
@Composable
fun ValidationError(error: String? = null, index: Int? = null) {
    if (error != null && index != null) {
        val errorMessage = stringResource(R.string.login_validation, error, index.toString())
        val errorStart = errorMessage.indexOf(error)
        val errorEnd = error.length + errorStart
        Text(
            text = AnnotatedString(
                errorMessage,
                listOf(
                    AnnotatedString.Range(
                        SpanStyle(fontWeight = FontWeight.ExtraBold),
                        errorStart,
                        errorEnd
                    )
                )
            )
        )
    }
}

/**
 * The whole card is clickable and sends SelectPurchasableCarWashItem wrapping this item to
 * onCarWashEvent; the body is drawn by CarWashItemContent.
 */
@Composable
fun CarWashItemCard(carWashItem: CarWashItem, onCarWashEvent: (CarWashEvent) -> Unit) {
    Card(
        onClick = { onCarWashEvent(SelectPurchasableCarWashItem(carWashItem)) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalDimensions.current.paddingRegular),
        shape = RoundedCornerShape(LocalDimensions.current.borderRadius),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, LocalAppColors.current.border)
    ) {
        CarWashItemContent(carWashItem)
    }
}

@Composable
fun ConfirmDialog(
    enabled: Boolean = false,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    // Both callbacks are wrapped in lambdas and enabled is passed through unchanged; the dialog
    // body is FoodConfirmDialogContent.
    AppDialog(
        message = stringResource(R.string.food_confirm),
        onCancel = { onCancel() },
        onConfirm = { onConfirm() },
        enabled = enabled,
        content = { FoodConfirmDialogContent() }
    )
}

/**
 * Keeps tabs in step with a pager: the selected tab follows state.currentPage, and a tap launches
 * an animated scroll in a scope tied to this composition, so the scroll is cancelled if the row
 * leaves composition. PagerTabIndicator draws the indicator from the tab positions and pager
 * state, and the empty divider lambda removes the default divider.
 */
@Composable
fun PagerTabRow(tabs: List<String>, state: PagerState) {
    val coroutineScope = rememberCoroutineScope()
    TabRow(
        selectedTabIndex = state.currentPage,
        modifier = Modifier.fillMaxWidth(),
        containerColor = Color.White,
        indicator = { tabPositions -> PagerTabIndicator(tabPositions, state) },
        divider = {}
    ) {
        tabs.forEachIndexed { index, title ->
            Tab(
                selected = state.currentPage == index,
                onClick = { coroutineScope.launch { state.animateScrollToPage(index) } },
                text = { Text(text = title) }
            )
        }
    }
}

/**
 * Loads url with Coil with a 100 ms crossfade, showing the stations placeholder while loading and
 * the same drawable on error. The request is rebuilt on each recomposition of this function.
 */
@Composable
fun CustomImage(url: String? = null, size: Dp? = null, contentScale: ContentScale = ContentScale.FillHeight) {
    val request = ImageRequest.Builder(LocalContext.current)
        .data(url)
        .crossfade(100)
        .build()
    AsyncImage(
        model = request,
        contentDescription = "Custom image",
        modifier = Modifier
            .fillMaxWidth()
            .modifyIf(size != null) {
                // Reached only when size is non-null, because modifyIf tests the condition before
                // it calls this block.
                size(size!!)
            },
        error = painterResource(R.drawable.placeholder_stations),
        placeholder = painterResource(R.drawable.placeholder_stations),
        contentScale = contentScale
    )
}

@Composable
fun StationHeader(station: Station, pumpNumber: String?) {
    var locationOpeningHours = "24h"
    // isOpen24Hours can return null; null and false both fall through to today's opening hours.
    if (station.isOpen24Hours() != true) {
        locationOpeningHours = station.getTodayOpeningHours()
    }

    // A null from isOpenNow is likewise shown as closed.
    val statusString = if (station.isOpenNow() == true) {
        stringResource(R.string.location_open)
    } else {
        stringResource(R.string.location_closed)
    }

    // Icons keep the order of mapServicesToIcons, so the fueling entry, when present, is drawn
    // first.
    val iconList = mapServicesToIcons(station.services, station.isGvrOrTokheimFueling())
    Column(modifier = Modifier.testTag("CustomTopBarContent")) {
        Text(
            text = "$pumpNumber \u2022 $statusString $locationOpeningHours",
            style = LocalCustomTypography.current.body12
        )
        Row {
            // map is used only to emit one 16 dp Icon per entry, and the list it returns is
            // discarded.
            iconList.map { item ->
                Icon(
                    painter = painterResource(item.iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            top = LocalDimensions.current.paddingSmall,
                            end = LocalDimensions.current.paddingExtraSmall
                        )
                        .size(16.dp),
                    tint = LocalAppColors.current.textPrimary
                )
            }
        }
    }
}

@Composable
fun CarWashScreen(viewModel: CarWashViewModel, onBackNavigation: () -> Unit) {
    // Collects uiStateFlow as Compose state and casts each value to CarWashUiState, so the flow
    // must emit only that type. Both callbacks are function references bound to the view model.
    CarWashContent(
        uiState = viewModel.uiStateFlow.collectAsState().value as CarWashUiState,
        onCarWashEvent = viewModel::handleEvent,
        onBackNavigation = onBackNavigation,
        onCodeChange = viewModel::onCodeChange
    )
}

@Composable
fun CarWashContent(
    uiState: CarWashUiState,
    onCarWashEvent: (CarWashEvent) -> Unit,
    onBackNavigation: () -> Unit,
    onCodeChange: (String) -> Unit
) {
    // This is remembered without a key, so it is seeded from uiState.discountCode only on first
    // composition, with the cursor at the end. Later changes to the code in state do not reset the
    // field.
    val codeFieldValue = remember {
        mutableStateOf(TextFieldValue(uiState.discountCode, TextRange(uiState.discountCode.length, uiState.discountCode.length)))
    }
    // codeFieldValue is passed as the MutableState itself, so CarWashBody can both read it and
    // replace it.
    Scaffold(
        topBar = { CarWashTopBar(onBackNavigation) },
        content = {
            CarWashBody(uiState, onCodeChange, codeFieldValue, onBackNavigation, onCarWashEvent)
        }
    )
}

@Composable
fun ConfirmCancelDialog(
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    showCancel: Boolean = true,
    enabled: Boolean = false
) {
    // With showCancel the dialog gets an icon and the cancel title; without it there is no icon
    // and the plain validation title. showCancel is forwarded to AppDialog as well.
    val icon = if (showCancel) R.drawable.icn_post_paid else null
    val titleRes = if (showCancel) R.string.dialog_validation_cancel_title else R.string.dialog_validation_title
    AppDialog(
        message = stringResource(R.string.dialog_validation_message),
        onCancel = onCancel,
        onConfirm = onConfirm,
        showCancel = showCancel,
        enabled = enabled,
        icon = icon,
        titleRes = titleRes,
        content = { ValidationDialogContent() }
    )
}

@Composable
fun ListHeader(modifier: Modifier = Modifier, onListHeaderHeight: (Dp) -> Unit) {
    // Reports the header height in dp through onListHeaderHeight after each placement, converting
    // pixels with the current density; 168 px at density 2.625 gives 64 dp. The callback fires
    // again on every reposition, so callers must accept repeated values.
    val density = LocalDensity.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = LocalDimensions.current.paddingRegular)
            .onGloballyPositioned { coordinates ->
                onListHeaderHeight(with(density) { coordinates.size.height.toDp() })
            }
    ) {
        Text(
            text = stringResource(R.string.stations_food_header),
            style = LocalCustomTypography.current.h5
        )
    }
}

@Composable
fun FoodProductImage(imageUrl: String, type: FoodProductType) {
    val density = LocalDensity.current
    // Image height follows the measured container width. The width starts at 0 dp,
    // onGloballyPositioned stores the real width, and the LaunchedEffect keyed on that width
    // reruns calculateFoodImageHeight whenever it changes. Until the effect has run, the image
    // keeps its initial height of 0 dp.
    val imageHeight = remember { mutableStateOf(0.dp) }
    val containerWidth = remember { mutableStateOf(0.dp) }
    LaunchedEffect(containerWidth.value) {
        imageHeight.value = calculateFoodImageHeight(density, containerWidth.value)
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = LocalDimensions.current.borderRadius,
                    topEnd = LocalDimensions.current.borderRadius
                )
            )
            .background(LocalAppColors.current.surface, RectangleShape)
            .onGloballyPositioned { coordinates ->
                containerWidth.value = with(density) { coordinates.size.width.toDp() }
            }
    ) {
        FoodProductTypeBadge(type)
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(imageHeight.value)
                .clip(
                    RoundedCornerShape(
                        topStart = LocalDimensions.current.borderRadius,
                        topEnd = LocalDimensions.current.borderRadius
                    )
                ),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun FoodProductBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    product: FoodProduct?,
    onDismiss: () -> Unit
) {
    val screenTracker = LocalEventForwarder.current
    // Keyed on Unit, so tracking runs once each time the sheet enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        trackFoodProductSheet(screenTracker)
    }
    val sheetBackground = LocalAppColors.current.background
    // Dismiss requests go to onDismiss; the sheet content also receives sheetState and onDismiss.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = sheetState,
        containerColor = sheetBackground,
        dragHandle = { FoodProductSheetDragHandle() }
    ) {
        FoodProductSheetContent(modifier, product, sheetState, onDismiss)
    }
}

@Composable
fun NavigationHeaderRow(onClick: () -> Unit) {
    val density = LocalDensity.current
    val iconWidth = remember { mutableStateOf(0.dp) }
    // A 56 dp row that is clickable without a ripple. The title column is padded at its end by the
    // measured icon width, so the title is centred across the whole row, not just the space beside
    // the icon. That width is 0 until the first layout reports it, so the title can shift once.
    Row(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth()
            .padding(LocalDimensions.current.paddingRegular)
            .noRippleClickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(2131165388),
            contentDescription = "",
            modifier = Modifier.onGloballyPositioned { coordinates ->
                iconWidth.value = with(density) { coordinates.size.width.toDp() }
            },
            tint = LocalAppColors.current.textPrimary
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = iconWidth.value),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(2131820845),
                style = LocalCustomTypography.current.h6
            )
        }
    }
}

@Composable
fun FoodCategoryItem(
    key: Int,
    category: FoodCategory,
    onItemClick: (Int, FoodCategory) -> Unit,
    enabled: Boolean = false
) {
    // The selected state equals enabled, and a click reports both key and category.
    Tab(
        selected = enabled,
        onClick = { onItemClick(key, category) },
        content = { FoodCategoryTabContent(category, enabled) }
    )
}

@Composable
fun PumpStationTitle(modifier: Modifier = Modifier, pumpNumber: String, stationName: String) {
    // rememberLottieComposition returns a result holder that is still loading at first, and that
    // holder, not a finished composition, is passed to PumpStationContent.
    val compositionResult = rememberLottieComposition(LottieCompositionSpec.RawRes(2131755009))
    Scaffold {
        PumpStationContent(modifier, pumpNumber, stationName, compositionResult)
    }
}

@Composable
fun DeliveryNoteStatus(status: FuelingDeliveryNoteStatus, amount: Double) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(LocalDimensions.current.paddingLarge))
        // A completed status shows the success animation; every other status shows a 64 dp icon
        // tinted with the error color.
        if (status == FuelingDeliveryNoteStatus.COMPLETED) {
            SuccessAnimation()
        } else {
            Icon(
                painter = painterResource(2131165384),
                contentDescription = "",
                modifier = Modifier.size(64.dp),
                tint = LocalAppColors.current.error
            )
        }
        Spacer(modifier = Modifier.height(LocalDimensions.current.paddingSmall))
        // A completed status and every other status each get their own string resource.
        val statusText = if (status == FuelingDeliveryNoteStatus.COMPLETED) {
            stringResource(2131820700)
        } else {
            stringResource(2131820699)
        }
        // Both texts take their color from Colors.lightScheme directly, while the icon tint comes
        // from LocalAppColors.
        Text(
            text = statusText,
            color = Colors.lightScheme.textPrimary,
            style = LocalCustomTypography.current.h6
        )
        // The amount goes through formatAmount and always ends with the fixed suffix " kr".
        Text(
            text = formatAmount(amount) + " kr",
            color = Colors.lightScheme.textPrimary,
            style = LocalCustomTypography.current.h3
        )
    }
}

@Composable
fun FuelingDeliveryNoteScreen(
    modifier: Modifier = Modifier,
    viewModel: FuelingDeliveryNoteViewModel = hiltViewModel(),
    onCloseNavigation: () -> Unit
) {
    // The view model comes from Hilt by default. Its uiState is collected as Compose state, and
    // its eventFlow goes to the content for one-off events.
    val uiState by viewModel.uiState.collectAsState()
    FuelingDeliveryNoteContent(modifier, uiState, onCloseNavigation, viewModel.eventFlow)
}

@Composable
fun FuelingDeliveryNoteContent(
    modifier: Modifier = Modifier,
    uiState: FuelingDeliveryNoteUiState,
    onCloseNavigation: () -> Unit,
    fuelingDeliveryNoteUiFlow: Flow<Any>
) {
    val context = LocalContext.current
    val appEventHandler = LocalEventForwarder.current
    val hapticFeedback = LocalHapticFeedback.current
    // The collector below starts once with key Unit and would otherwise keep the first uiState;
    // rememberUpdatedState lets each event see the latest state.
    val currentUiState by rememberUpdatedState(uiState)
    // Back presses are consumed while the delivery note is shown.
    BackHandler {}
    // Collection starts when the content enters composition and is cancelled when it leaves. Each
    // emitted value goes to handleDeliveryNoteViewState together with haptics, the event
    // forwarder, the context and the close callback.
    LaunchedEffect(Unit) {
        fuelingDeliveryNoteUiFlow.collect { viewState ->
            handleDeliveryNoteViewState(
                viewState,
                currentUiState,
                hapticFeedback,
                appEventHandler,
                context,
                onCloseNavigation
            )
        }
    }
    // Runs on first composition and again only when status changes, not when other fields of
    // uiState change.
    LaunchedEffect(uiState.status) {
        showDeliveryNoteMessage(uiState, context)
    }
    Scaffold {
        FuelingDeliveryNoteBody(modifier, uiState, onCloseNavigation)
    }
}

@Composable
fun ConfirmButton(onClick: () -> Unit) {
    // Fills the available space and centres a title above a primary button; the button never shows
    // a loading state and forwards each click to onClick.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = LocalDimensions.current.paddingRegular)
            .padding(vertical = LocalDimensions.current.paddingExtraLarge),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(2131820882),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            style = LocalCustomTypography.current.h5
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.paddingLarge))
        PrimaryButton(
            isLoading = false,
            text = stringResource(R.string.btn_confirm),
            onClick = {
                onClick()
            }
        )
    }
}

@Composable
fun LoginGoogleProvider(
    enabled: Boolean = false,
    onLoginCompleted: () -> Unit,
    onLoginEvent: (LoginEvent) -> Unit,
    accountTypeFlow: Flow<LoginAccountType<GoogleSignInAccount?>>
) {
    val context = LocalContext.current
    val appEventHandler = LocalEventForwarder.current
    // Collection runs once per composition of this provider, and each emitted account goes to
    // handleGoogleAccount together with onLoginCompleted.
    LaunchedEffect(Unit) {
        accountTypeFlow.collect { googleSignInAccount ->
            handleGoogleAccount(context, googleSignInAccount, appEventHandler, onLoginCompleted)
        }
    }
    Box(modifier = Modifier.testTag("LoginGoogleProviderTag")) {
        // enabled is passed as the button's isLoading flag. A tap first emits OnLoginClicked, then
        // starts sign-in through a new GoogleUtils; its success becomes OnLoginAccount and its
        // failure becomes OnLoginError.
        GoogleSignInButton(
            isLoading = enabled,
            onClick = {
                onLoginEvent(LoginEvent.OnLoginClicked())
                GoogleUtils(
                    context,
                    onSuccess = { data ->
                        onLoginEvent(
                            LoginEvent.OnLoginAccount(
                                accountType = data
                            )
                        )
                    },
                    onFailure = { exception -> onLoginEvent(LoginEvent.OnLoginError(error = exception)) }
                ).signIn()
            }
        )
    }
}

@Composable
fun NameTextField(
    label: String,
    initialText: String = "",
    errorMessage: String = "",
    isError: Boolean = false,
    onTextChange: (String) -> Unit,
    keyboardActions: KeyboardActions,
    keyboardOptions: KeyboardOptions,
    readOnly: Boolean = false
) {
    // Letters (including Swedish ones), whitespace and hyphens only.
    val nameRegex = remember { Regex("[a-zA-Z\u00d6\u00c4\u00c5\u00f6\u00e4\u00e5\\s\\-]*") }
    // Seeded from initialText only on first composition, with the cursor at the end; a later
    // initialText is ignored.
    val textFieldValue = remember {
        mutableStateOf(TextFieldValue(initialText, TextRange(initialText.length, initialText.length)))
    }
    AppTextField(
        value = textFieldValue.value,
        label = label,
        isError = isError,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        errorMessage = errorMessage,
        onValueChange = { newValue ->
            if (nameRegex.matches(newValue.text)) {
                // Reached only when the whole new text matches. Otherwise the field keeps its
                // previous value and onTextChange is not called, so typing "Anna1" leaves "Anna".
                // Empty text matches because of the star, so the field can be cleared.
                textFieldValue.value = newValue
                onTextChange(newValue.text)
            }
        },
        readOnly = readOnly
    )
}

@Composable
fun RemoteImage(url: String?, description: String?, size: Float) {
    // A non-blank second url takes precedence and is shown at the larger height.
    val imageData = if (description != null && !description.isBlank()) {
        Pair(description, LocalDimensions.current.carouselImageLargeHeight)
    } else {
        Pair(url, LocalDimensions.current.carouselImageHeight)
    }
    // The request is rebuilt on each recomposition, with a 300 ms crossfade and the same drawable
    // for placeholder and error.
    val request = ImageRequest.Builder(LocalContext.current)
        .data(imageData.first)
        .crossfade(300)
        .build()
    AsyncImage(
        model = request,
        contentDescription = "",
        modifier = Modifier
            .height(imageData.second)
            .fillMaxWidth()
            .graphicsLayer {
                // graphicsLayer scales the drawing about its centre on both axes without changing
                // the measured size; 1.1 draws the image 10 percent larger inside the same slot.
                scaleX = size
                scaleY = size
            },
        error = painterResource(2131165317),
        placeholder = painterResource(2131165317),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun SectionTitle(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = LocalCustomTypography.current.body16
) {
    // The default style is read from LocalCustomTypography at the call site, and the explicit
    // SemiBold weight overrides any weight in the style passed in.
    Column(
        modifier = modifier
            .padding(horizontal = LocalDimensions.current.paddingRegular)
            .padding(bottom = LocalDimensions.current.paddingSmall)
    ) {
        Text(
            text = text,
            fontWeight = FontWeight.SemiBold,
            style = style
        )
    }
}

@Composable
fun UsedCarWashCard(title: String, purchaseDate: String, carWashCode: String, usedDate: String) {
    // The text color is read once here and handed to UsedCarWashContent.
    val textColor = LocalAppColors.current.textPrimary
    // The spacer is emitted before the card, so in a vertical parent it leaves a gap above the
    // card.
    Spacer(modifier = Modifier.size(LocalDimensions.current.paddingRegular))
    Card(
        modifier = Modifier
            .padding(horizontal = LocalDimensions.current.paddingRegular)
            .fillMaxWidth(),
        shape = RoundedCornerShape(LocalDimensions.current.borderRadius),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, LocalAppColors.current.border)
    ) {
        UsedCarWashContent(textColor, title, purchaseDate, carWashCode, usedDate)
    }
}

/**
 * Valid element indexes run from 0 to size - 1, so a size of 0 rejects every index.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * A position index may equal size, the slot just after the last element, so a size of 0 accepts
 * only 0.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}
