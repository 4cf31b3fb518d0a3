package app.main

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.currentBackStackEntryAsState
import app.fueling2.NavItem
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
            AppContent(userRepository, hostModifier, controller, deepLinkUri, onboardCompleted, isDarkModeOn, onLoadNotifications, onEdgeToEdge)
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
        val graph = remember(navController, loggedIn) {
            @Suppress("UNCHECKED_CAST")
            NavGraphLambda(viewModelStoreOwner, navController, onLoadNotifications, loggedIn, eventForwarder, 3) as NavGraphBuilder.() -> Unit
        }
        AppThemeContent(isDarkModeOn) {
            CompositionLocalProvider(LocalEventForwarder provides eventForwarder) {
            Scaffold(bottomBar = { BottomBar(navController) }) { padding ->
            NavHost(
                navController = navController,
                startDestination = if (onboardCompleted) "home_graph_route" else "onboarding_graph",
                modifier = modifier.padding(padding),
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

    /**
     * The bottom bar (NavItem) on the three root screens, home, stations and profile, as the
     * bar's lowered form (NavigationBarLambda, not yet built) picks them by route.
     */
    @Composable
    private fun BottomBar(navController: NavHostController) {
        val route = navController.currentBackStackEntryAsState().value?.destination?.route
        val roots = mapOf(NavItem.HOME to "home_route", NavItem.STATION to "station_route", NavItem.PROFILE to "profile_route")
        if (route !in roots.values) return
        NavigationBar {
            NavItem.entries.filter { it.enabled }.forEach { item ->
                NavigationBarItem(
                    selected = route == roots[item],
                    onClick = { navController.navigate(if (item == NavItem.STATION) "station_graph" else roots.getValue(item)) { popUpTo("home_route"); launchSingleTop = true } },
                    icon = { Icon(painterResource(item.icon), null) },
                    label = { Text(stringResource(item.titleId)) },
                )
            }
        }
    }
}
