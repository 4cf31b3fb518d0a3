package app.main

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.currentBackStackEntryAsState
import app.fueling2.NavItem
import app.fueling2.PermissionStateSetter
import app.fueling2.RouteEffect
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import app.fueling2.NavigationBarContent
import app.navigation.AppNavigator
import app.refuel.ActionDispatcher
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import app.delegates.SnackbarController
import app.ui.compose.LocalSnackbarController
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import account.SessionViewModel
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.datastore.RegistrationInfo
import app.datastore.RegistrationStatus
import app.analytics.AnalyticsRepository
import app.analytics.FacebookEventLogger
import app.analytics.FirebaseEventLogger
import app.delegates.EventForwarder
import app.delegates.LocalEventForwarder
import app.nav.NavGraphLambda
import app.places.AuthSessionRepository
import app.ui.layout.callComposable
import app.ui.theme.Colors
import app.ui.theme.LocalAppColors
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import fueling.status.FuelingStatus

/** The app itself once the startup gate lets it open, in the form the activity's content calls it. */
object MainScreens {

    /**
     * The app's navigation host: the onboarding graph for a user who has not finished onboarding,
     * otherwise the home graph, with the login, payment, station, profile, fueling, food, car wash
     * and offers graphs beside them. The link the activity was opened with is handed to the
     * navigation controller. A default mask with bit 1 set leaves modifier at Modifier, with bit 2
     * set the controller is a remembered new one.
     */
    @JvmStatic
    fun MainContent(
        userRepository: AuthSessionRepository,
        modifier: Modifier?,
        navController: NavHostController?,
        deepLinkUri: Uri?,
        onboardCompleted: Boolean,
        fuelingStatus: FuelingStatus?,
        isDarkModeOn: Boolean,
        unreadMessages: Int,
        onLoadNotifications: () -> Unit,
        onEdgeToEdge: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val hostModifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier
        composer.callComposable(changed) {
            val controller = if (defaults and 4 != 0 || navController == null) rememberNavController() else navController
            AppContent(userRepository, hostModifier, controller, deepLinkUri, onboardCompleted, isDarkModeOn, unreadMessages, onLoadNotifications, onEdgeToEdge)
        }
    }

    /** The analytics of the screens (LocalEventForwarder), one for the activity's content. */
    @Composable
    private fun rememberEventForwarder(): EventForwarder {
        val context = LocalContext.current
        return remember(context) {
            EventForwarder(AnalyticsRepository(FirebaseEventLogger(FirebaseAnalytics.getInstance(context)), FacebookEventLogger(AppEventsLogger.newLogger(context))))
        }
    }

    /**
     * The app's colours for the given mode, for the content inside, the snackbar that the
     * screens' messages (LocalSnackbarController) show in and the screens' analytics.
     */
    @Composable
    fun AppThemeContent(darkMode: Boolean, content: @Composable () -> Unit) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val snackbarHostState = remember { SnackbarHostState() }
        val snackbarController = remember {
            SnackbarController().also {
                it.context = context
                it.snackbarHolder = snackbarHostState
                it.scope = scope
            }
        }
        CompositionLocalProvider(
            LocalAppColors provides if (darkMode) Colors.darkScheme else Colors.lightScheme,
            LocalSnackbarController provides snackbarController,
            LocalEventForwarder provides rememberEventForwarder(),
        ) {
            MaterialTheme(colorScheme = if (darkMode) darkColorScheme() else lightColorScheme()) {
                Box(Modifier.fillMaxSize()) {
                    content()
                    SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
                }
            }
        }
    }

    @Composable
    private fun AppContent(
        userRepository: AuthSessionRepository,
        modifier: Modifier,
        navController: NavHostController,
        deepLinkUri: Uri?,
        onboardCompleted: Boolean,
        isDarkModeOn: Boolean,
        unreadMessages: Int,
        onLoadNotifications: () -> Unit,
        onEdgeToEdge: (Any?) -> Any?,
    ) {
        // The system bars follow the mode in effect.
        LaunchedEffect(isDarkModeOn) { onEdgeToEdge(isDarkModeOn) }
        val context = LocalContext.current
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
        val eventForwarder = rememberEventForwarder()
        // A registered user's login graph starts at the login screen, anyone else's at sign-up.
        val loggedIn by produceState(false, userRepository) {
            value = (userRepository.observeUserCredential() as? RegistrationInfo)?.accountType == RegistrationStatus.REGISTERED
        }
        // Signing out (the stored user stops being registered) leaves for the login graph; the
        // navigation runs in the composition's effect, on the main thread.
        val storedUser by userRepository.dataStore.data.collectAsState(null)
        val registered = remember { booleanArrayOf(false) }
        LaunchedEffect(storedUser) {
            val info = storedUser ?: return@LaunchedEffect
            val nowRegistered = info.accountType == RegistrationStatus.REGISTERED
            if (registered[0] && !nowRegistered) {
                navController.navigate("login_graph_route") { popUpTo(navController.graph.id) { inclusive = true } }
            }
            registered[0] = nowRegistered
        }
        // A session that the backend no longer accepts (its credentials deleted) signs out.
        val sessionViewModel: SessionViewModel = hiltViewModel(viewModelStoreOwner)
        LaunchedEffect(sessionViewModel) { sessionViewModel.signOutWhenSessionEnds() }
        val graph = remember(navController, loggedIn) {
            @Suppress("UNCHECKED_CAST")
            NavGraphLambda(viewModelStoreOwner, navController, onLoadNotifications, loggedIn, eventForwarder, 3) as NavGraphBuilder.() -> Unit
        }
        // The bottom bar shows on the three root screens, with the item of the screen shown
        // selected; a switch goes to the item's graph with the bar's navigation options.
        val route = navController.currentBackStackEntryAsState().value?.destination?.route
        val selectedItem = when (route) {
            "station_route" -> NavItem.STATION
            "profile_route" -> NavItem.PROFILE
            else -> NavItem.HOME
        }
        val onSelect: (NavItem) -> Unit = remember(navController) {
            { item ->
                @Suppress("UNCHECKED_CAST")
                val options = ActionDispatcher(10, AppNavigator(navController)) as NavOptionsBuilder.() -> Unit
                when (item) {
                    NavItem.HOME -> navController.navigate("home_graph_route", options)
                    NavItem.STATION -> navController.navigate("station_graph", options)
                    NavItem.PROFILE -> navController.navigate("profile_graph", options)
                }
            }
        }
        // The mode that the route effect reports for the system bars of most screens.
        val darkMode = remember { mutableStateOf<Any?>(isDarkModeOn) }
        LaunchedEffect(isDarkModeOn, block = PermissionStateSetter(isDarkModeOn, darkMode, null) as suspend CoroutineScope.() -> Unit)
        AppThemeContent(isDarkModeOn) {
            // Each route shown logs its screen view (with the route below it) and sets the system bars.
            val previousRoute = navController.previousBackStackEntry?.destination?.route
            LaunchedEffect(route, block = RouteEffect(route, LocalSnackbarController.current, onEdgeToEdge, eventForwarder, previousRoute, darkMode, null) as suspend CoroutineScope.() -> Unit)
            CompositionLocalProvider(LocalEventForwarder provides eventForwarder) {
            Scaffold(
                modifier = modifier,
                bottomBar = {
                    AnimatedVisibility(visible = route == "home_route" || route == "station_route" || route == "profile_route") {
                        NavigationBarContent(NavItem.entries, selectedItem, eventForwarder, onSelect, unreadMessages, 1)
                            .invoke(this, currentComposer, 0)
                    }
                },
            ) { padding ->
            NavHost(
                navController = navController,
                startDestination = if (onboardCompleted) "home_graph_route" else "onboarding_graph",
                modifier = Modifier.padding(padding),
                builder = graph,
            )
            }
            }
        }
        LaunchedEffect(deepLinkUri) {
            if (deepLinkUri != null) {
                navController.handleDeepLink(Intent(Intent.ACTION_VIEW, deepLinkUri))
            }
        }
    }
}
