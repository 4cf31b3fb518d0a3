package app.home

import android.Manifest
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.Build
import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.onboarding.LoginUiState
import app.onboarding.LoginViewModel
import app.refuel.StationUiState
import app.screens.StationRow
import app.ui.locals.LocalAppContext
import app.ui.locals.LocalResourceProvider
import app.ui.theme.LocalColors
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalTypography
import collections.ImmutableSortedSetBase
import collections.NaturalOrdering
import collections.SortedIterable
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState
import com.google.android.gms.internal.measurement.L_2
import com.google.android.gms.internal.measurement.M_2
import se.st1.st1mobility.R
import kotlinx.coroutines.flow.Flow
import java.io.File
import java.util.SortedSet

object MessageScreens {

    @OptIn(ExperimentalPermissionsApi::class, ExperimentalMaterial3Api::class)
    @Composable
    fun homeScreen(
        modifier: Modifier = Modifier,
        onHomeEvent: (HomeEvent) -> Unit,
        uiState: StationUiState,
        onFoodNavigation: () -> Unit,
        onCarWashNavigate: () -> Unit,
        onLoginNavigate: () -> Unit,
        onNearestStationNavigate: (StationPrefillData) -> Unit,
        onOffersNavigate: () -> Unit,
        onRefuelNavigate: (RefuelIntentData) -> Unit,
        onRefuelFlow: Flow<Boolean>,
        onStationMapClick: () -> Unit,
    ) {
        val resourceProvider = LocalResourceProvider.current
        val context = LocalAppContext.current
        val locationPermissionState = rememberMultiplePermissionsState(permissions = listOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )

        val notificationPermissionState = rememberPermissionState(
            permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.POST_NOTIFICATIONS
            } else {
                ""
            }
        )

        val lifecycle = LocalLifecycleOwner.current.lifecycle

        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val themeSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        var isCardShowing by remember { mutableStateOf(false) }
        var showThemeDialog by remember { mutableStateOf(false) }
        var showPermissionsDialog by remember { mutableStateOf(false) }
        var isStationModalShowing by remember { mutableStateOf(false) }

        LaunchedEffect(
            key1 = lifecycle,
            block = {
                lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    if (locationPermissionState.allPermissionsGranted) {
                        onHomeEvent(
                            HomeEvent.FetchNearestStation(
                                latitude = null,
                                longitude = null
                            )
                        )
                    }
                }
            }
        )

        LaunchedEffect(
            key1 = uiState.refuelState,
            block = {
                onRefuelFlow.collect { showRefuel ->
                    if (showRefuel) {
                        showThemeDialog = true
                    } else {
                        showThemeDialog = false
                    }
                }
            }
        )

        LaunchedEffect(
            key1 = locationPermissionState.allPermissionsGranted,
            key2 = locationPermissionState.shouldShowRationale,
            block = {
                if (locationPermissionState.allPermissionsGranted) {
                    onHomeEvent(
                        HomeEvent.FetchNearestStation(
                            latitude = null,
                            longitude = null
                        )
                    )
                } else {
                    showPermissionsDialog = true
                }
            }
        )

        LaunchedEffect(
            key1 = notificationPermissionState.status,
            block = {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Reports the current grant each time the status changes, not only when it is
                    // first granted.
                    onHomeEvent(HomeEvent.NotificationPermissionResult(notificationPermissionState.status.isGranted))
                }
            }
        )

        val marketingItem = uiState.marketingItem

        LaunchedEffect(
            key1 = marketingItem,
            block = {
                if (uiState.marketingItem != null) {
                    isStationModalShowing = true
                } else {
                    isStationModalShowing = false
                }
            }
        )

        // Both are checked so the row is never built from a null item, even in a frame where the
        // flag is still true.
        if (isStationModalShowing && marketingItem != null) {
            StationRow(
                sheetState = sheetState,
                uiState = marketingItem,
                onCancel = { isStationModalShowing = false }
            )
        }

        ShowNearestStationCard(
            onDismiss = { isCardShowing = false },
            onRefuelNavigate = { onStationMapClick() },
            isVisible = isCardShowing,
        )
        if (showThemeDialog) {
            ShowThemeDialog(
                onEnable = { onRefuelNavigate(it) },
                onDismiss = { showThemeDialog = false },
                sheetState = themeSheetState,
                secondStateUi = uiState.refuelSheetData
            )
        }

        Scaffold(
            modifier = modifier.testTag("HomeScreen"),
            topBar = {
                MapView(
                    locationPermissionState = locationPermissionState,
                    uiState = uiState,
                    resourceProvider = resourceProvider,
                    context = context,
                    onNearestStation = onNearestStationNavigate,
                )
            },
            content = {
                HomeContent(
                    uiState = uiState,
                    onHomeEvent = onHomeEvent,
                    modifier = modifier,
                    onFoodNavigation = onFoodNavigation,
                    onOffersNavigate = onOffersNavigate,
                    onLoginNavigate = onLoginNavigate,
                    onCarWashNavigate = onCarWashNavigate,
                )
            },
        )
    }

    fun resetDatabasePermissions(
        helper: PendingState,
        sqLiteDatabase: SQLiteDatabase,
    ) {
        // Only takes and releases the class lock; the file changes below run outside it.
        synchronized(M_2::class.java) {}
        // Read and write are first cleared for everyone and then granted to the owner only, so the
        // file ends up owner-only read/write. Running the owner grants first would have them wiped
        // by the clears.
        val path = sqLiteDatabase.getPath()
        val level = L_2.a
        val file = File(path)
        val setReadable = file.setReadable(false, false)
        val warningLog = helper.warningLog
        // A failed permission change is only logged. The method carries on and never throws, so
        // later steps still run on a partial result.
        if (!setReadable) {
            warningLog.log("Failed to turn off database read permission")
        }
        if (!file.setWritable(false, false)) {
            warningLog.log("Failed to turn off database write permission")
        }
        if (!file.setReadable(true, true)) {
            warningLog.log("Failed to turn on database read permission for owner")
        }
        if (!file.setWritable(true, true)) {
            warningLog.log("Failed to turn on database write permission for owner")
        }
    }

    @Composable
    fun infoBox(
        text: String,
    ) {
        val padding = LocalDimensions.current.defaultPadding
        // The clip on the outer Box rounds the corners of the Row's rectangular background.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(LocalDimensions.current.cornerRadius))
                .testTag("InfoBox")
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = LocalColors.current.surface,
                        shape = RectangleShape
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(
                        id = R.drawable.exclamation_point
                    ),
                    contentDescription = "Exclamation Point",
                    modifier = Modifier
                        .padding(start = padding, top = padding)
                        .size(24.dp),
                    tint = LocalColors.current.onSurfaceVariant
                )
                Text(
                    text = text,
                    modifier = Modifier.padding(padding),
                    color = LocalColors.current.onSurface,
                    style = LocalTypography.current.bodyMedium
                )
            }
        }
    }

    fun verifyTable(
        helper: PendingState,
        db: SQLiteDatabase,
        tableName: String,
        createTableStatement: String,
        requiredColumns: String,
        columnsToAdd: Array<String>?,
    ) {
        val t = helper
        var exists = false
        try {
            // `exists` is true only when the cursor has at least one row named `tableName`. If the
            // query throws, it stays false and the create statement below runs anyway.
            exists = db.query(
                "SQLITE_MASTER",
                arrayOf("name"),
                "name=?",
                arrayOf(tableName),
                null,
                null,
                null
            ).use { cursor ->
                cursor.moveToFirst()
            }
        } catch (e: SQLiteException) {
            t.warningLog.logWithValues(tableName, e, "Error querying for table")
        }

        if (!exists) {
            // This runs outside both try blocks, so if the create statement fails, the exception
            // propagates without the "just created" error log.
            db.execSQL(createTableStatement)
        }
        try {
            val dbColumns = getTableColumns(db, tableName)
            // `dropLastWhile` drops empty pieces left by trailing commas, e.g. "id,name," gives
            // [id, name]. A duplicated name fails on its second `remove` and throws.
            for (column in requiredColumns.split(",".toRegex()).dropLastWhile { it.isEmpty() }) {
                // Each matched column is removed, so whatever is left in `dbColumns` at the end is
                // an extra column.
                if (!dbColumns.remove(column)) {
                    throw SQLiteException("Table $tableName is missing required column: $column")
                }
            }
            // columnsToAdd holds pairs: a column name followed by the statement that adds it.
            if (columnsToAdd != null) {
                // Only even indices are read as names, and each one reads the entry after it, so
                // the array must have even length. For example, ["age", "ALTER TABLE t ADD age"]
                // adds `age` only when the table lacks it.
                for (i in columnsToAdd.indices step 2) {
                    if (!dbColumns.remove(columnsToAdd[i])) {
                        db.execSQL(columnsToAdd[i + 1])
                    }
                }
            }
            // No leftover columns means the table matches exactly; extra columns are only logged,
            // never dropped.
            if (dbColumns.isEmpty()) {
                return
            }
            t.warningLog.logWithValues(tableName, TextUtils.join(", ", dbColumns), "Table has extra columns. table, columns")
        } catch (e: SQLiteException) {
            helper.errorLog.logWithValue(tableName, "Failed to verify columns on table that was just created")
            throw e
        }
    }

    @Composable
    fun signUpScreen(
        viewModel: LoginViewModel = hiltViewModel(),
        onBackClick: () -> Unit = {},
        onFillInformationNavigation: () -> Unit = {},
        onMarketingPermissionNavigation: () -> Unit = {},
        onEmailSentNavigation: () -> Unit = {},
    ) {
        // `.value` is read during composition, so each new state from the view model recomposes
        // this screen.
        val uiState = viewModel.uiState.collectAsState().value

        signUpScaffold(
            onBackClick = onBackClick,
            onEmailSentNavigation = onEmailSentNavigation,
            onFillInformationNavigation = onFillInformationNavigation,
            onUserEvent = viewModel::loginEvent,
            onGoogleLoginEvent = viewModel::googleLoginEvent,
            onMarketingPermissionNavigation = onMarketingPermissionNavigation,
            accountTypeFlow = viewModel.phoneEventFlow,
            userTypeFlow = viewModel.emailEventFlow,
            uiState = uiState
        )
    }

    fun hasSameComparator(
        iterable: Iterable<*>,
        comparator: Comparator<*>,
    ): Boolean {
        val ownComparator: Comparator<*> = when (iterable) {
            // A sorted set without a comparator uses natural ordering.
            is SortedSet<*> -> iterable.comparator() ?: NaturalOrdering.INSTANCE
            is SortedIterable<*> -> (iterable as ImmutableSortedSetBase<*>).comparator
            else -> return false
        }
        // Comparators are matched with `equals`, so two distinct but equal comparator objects
        // count as the same.
        return comparator == ownComparator
    }

    @Composable
    fun signUpScaffold(
        modifier: Modifier = Modifier,
        uiState: LoginUiState,
        onBackClick: () -> Unit,
        onEmailSentNavigation: () -> Unit,
        onFillInformationNavigation: () -> Unit,
        onUserEvent: (UserEvents) -> Unit,
        onGoogleLoginEvent: (GoogleLoginData) -> Unit,
        onMarketingPermissionNavigation: () -> Unit,
        accountTypeFlow: Flow<Boolean>,
        userTypeFlow: Flow<Boolean>,
    ) {
        Scaffold(
            topBar = { ShowTopBar(onBackClick) },
            content = {
                SignupContent(
                    modifier = modifier,
                    uiState = uiState,
                    onEmailToSend = onEmailSentNavigation,
                    onSuccessfulLogin = onFillInformationNavigation,
                    onUserEvent = onUserEvent,
                    accountTypeFlow = accountTypeFlow,
                    onMarketingPermissionNavigation = onMarketingPermissionNavigation,
                    userTypeFlow = userTypeFlow,
                    onGoogleLoginEvent = onGoogleLoginEvent
                )
            },
        )
    }
}
