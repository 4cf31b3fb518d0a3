/*
 * Builds the app's complete navigation tree when invoked with a NavGraphBuilder, with one nested
 * graph per feature: onboarding, home, login, payment, station, profile, fueling, food, car wash
 * and offers. Every destination shares the NavHostController held in second; first supplies the
 * ViewModelStoreOwner for the home and station screens, third the loader handed to the
 * notifications screen, and owner the EventForwarder used by payment. loggedIn only picks the
 * login graph's start route. Each nested builder registers its destinations, is built, and is then
 * added to p's builder, so a destination registered after build() would not be part of the graph.
 */
package app.nav

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.compose.runtime.internal.composableLambdaInstance
import app.content.ScreenWithAction
import app.deeplink.DeepLinkConfig
import app.delegates.EventForwarder
import app.food.FoodGraph
import app.fuel.FuelingGraph
import app.graphs.GraphScreenWithActions
import app.home.HomeScreen
import app.layouts.MultiActionScreen
import app.navactions.NavigateAction
import app.navigation4.NavEntryContent
import app.onboarding.OnboardingScreen
import app.payment.PaymentHandler
import app.routes.RouteAction
import app.routes.StationScreens
import app.ui.navigation.DEFAULT_ARG
import app.ui.navigation.EMPTY_STRING_ARG
import app.ui.navigation.NULL_ARG
import app.util.Helpers
import kotlin.jvm.internal.Lambda

/** The navigation graph's builder: invoked with the NavGraphBuilder, it adds every graph of the app. */
class NavGraphLambda : Lambda<Any?>, (Any?) -> Any? {

    val caseIndex: Int
    /**
     * Cast to ViewModelStoreOwner in invoke; the home screen and both station list screens receive
     * it.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val loggedIn: Boolean
    /**
     * Cast to EventForwarder in invoke and passed only to PaymentHandler.
     */
    val owner: Any?

    constructor(first: Any?, second: Any?, third: Any?, loggedIn: Boolean, owner: Any?, caseIndex: Int) : super(1) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
        this.loggedIn = loggedIn
        this.owner = owner
    }

    /**
     * Assigns the same six fields; it differs from the first constructor only in taking loggedIn
     * before third, so which overload runs follows the Boolean's argument position.
     */
    constructor(first: Any?, second: Any?, loggedIn: Boolean, third: Any?, owner: Any?, caseIndex: Int) : super(1) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.loggedIn = loggedIn
        this.third = third
        this.owner = owner
    }

    /**
     * Builds the whole navigation graph into the NavGraphBuilder given. Each body casts first,
     * second, third and owner to its own types, so mismatched constructor arguments fail with
     * ClassCastException.
     */
    override fun invoke(p: Any?): Any? = when (caseIndex) {
        else -> {
            // p must be the outer NavGraphBuilder; its provider is reused for every nested builder
            // so each graph's destinations use the same navigators.
            val graphBuilder = p as NavGraphBuilder
            val navController = second as NavHostController
            val onboardingAction = RouteAction(navController, 11)
            val provider = graphBuilder.provider
            val onboardingGraph = NavGraphBuilder(provider, "onboarding_route", "onboarding_graph")
            val onboardingScreen = OnboardingScreen(onboardingAction, 3)
            Helpers.composable(onboardingGraph, "onboarding_route", null, composableLambdaInstance(-348033210, true, onboardingScreen), 6)
            // The onboarding graph holds one destination, which is also its start route, so
            // building it right after that single composable call is enough.
            graphBuilder.addDestination(onboardingGraph.build())

            val viewModelStoreOwner = first as ViewModelStoreOwner
            val action15 = RouteAction(navController, 15)
            val navigate4 = NavigateAction(navController, 4)
            val action16 = RouteAction(navController, 16)
            val navigate5 = NavigateAction(navController, 5)
            val action17 = RouteAction(navController, 17)
            val action18 = RouteAction(navController, 18)
            val action19 = RouteAction(navController, 19)
            val homeGraph = NavGraphBuilder(provider, "home_route", "home_graph_route")
            // HomeScreen takes seven route and navigate actions by position; reordering these
            // arguments changes which destination each of its callbacks opens.
            val homeScreen = HomeScreen(viewModelStoreOwner, action15, action19, action16, navigate5, action17, navigate4, action18)
            Helpers.composable(homeGraph, "home_route", null, composableLambdaInstance(-56980010, true, homeScreen), 6)
            graphBuilder.addDestination(homeGraph.build())

            val action20 = RouteAction(navController, 20)
            val action3 = RouteAction(navController, 3)
            // loggedIn true starts the login graph at login_route and false at signup_route; both
            // are registered below, so either choice resolves to a destination.
            val loginStart = if (loggedIn) "login_route" else "signup_route"
            val loginGraph = NavGraphBuilder(provider, loginStart, "login_graph_route")
            // Every NavEntryContent in this builder gets a different integer, so each route maps
            // to its own content.
            Helpers.composable(loginGraph, "login_route", null, composableLambdaInstance(1893569162, true, NavEntryContent(navController, 5)), 6)

            // Builds the deep link of the email confirmation screen
            val deepLinkConfig = DeepLinkConfig("exampleapp", 28)
            val deepLinks = listOf(navDeepLink(deepLinkConfig))
            val emailSentArguments = listOf(
                *arrayOf(
                    navArgument("processId", NULL_ARG),
                    navArgument("otp", DEFAULT_ARG)
                )
            )
            Helpers.composableWithDeepLinks(
                loginGraph,
                "email_sent_route",
                emailSentArguments,
                deepLinks,
                composableLambdaInstance(183710387, true, NavEntryContent(navController, 6))
            )
            Helpers.composable(loginGraph, "fill_information_route", null, composableLambdaInstance(777199058, true, NavEntryContent(navController, 7)), 6)
            // action3 is shared by the marketing-permission and signup screens, so both invoke the
            // same RouteAction.
            val marketingScreen = GraphScreenWithActions(action3, navController, action20)
            Helpers.composable(loginGraph, "marketing_permission_route", null, composableLambdaInstance(1370687729, true, marketingScreen), 6)
            val signupScreen = ScreenWithAction(navController, action3, 1)
            Helpers.composable(loginGraph, "signup_route", null, composableLambdaInstance(1964176400, true, signupScreen), 6)
            graphBuilder.addDestination(loginGraph.build())

            val action4 = RouteAction(navController, 4)
            // owner is cast here, so a wrong owner type fails while the graph is built rather than
            // when a payment screen opens.
            val paymentHandler = PaymentHandler(6, navController, owner as EventForwarder)
            val paymentGraph = NavGraphBuilder(provider, "payment_list_route", "payment_graph")
            Helpers.composable(paymentGraph, "payment_list_route", null, composableLambdaInstance(282528226, true, NavEntryContent(navController, 9)), 6)
            Helpers.composable(paymentGraph, "payment_list_external_route", null, composableLambdaInstance(1393441995, true, NavEntryContent(navController, 10)), 6)
            val cardAddedScreen = ScreenWithAction(navController, paymentHandler, 2)
            Helpers.composable(paymentGraph, "payment_card_added_route", null, composableLambdaInstance(1258859306, true, cardAddedScreen), 6)
            Helpers.composable(paymentGraph, "payment_card_detail_route", null, composableLambdaInstance(1124276617, true, NavEntryContent(navController, 11)), 6)
            // action4 goes only to the card-add screen, while the card-added screen gets the
            // paymentHandler built above.
            val cardAddScreen = ScreenWithAction(action4, navController, 3)
            Helpers.composable(paymentGraph, "payment_card_add_route", null, composableLambdaInstance(989693928, true, cardAddScreen), 6)
            Helpers.composable(paymentGraph, "payment_card_name_route", null, composableLambdaInstance(855111239, true, NavEntryContent(navController, 12)), 6)
            Helpers.composable(paymentGraph, "receipt_list_route", null, composableLambdaInstance(720528550, true, NavEntryContent(navController, 13)), 6)
            Helpers.composable(paymentGraph, "receipt_detail_route", null, composableLambdaInstance(585945861, true, NavEntryContent(navController, 14)), 6)
            // The payment graph starts at payment_list_route and holds eight destinations,
            // including the receipt list and detail routes.
            graphBuilder.addDestination(paymentGraph.build())

            val action5 = RouteAction(navController, 5)
            val action6 = RouteAction(navController, 6)
            val navigate2 = NavigateAction(navController, 2)
            val stationGraph = NavGraphBuilder(provider, "station_route", "station_graph")
            // Selectors 0 and 1 of StationScreens give the station and filter destinations, and
            // both share first's ViewModelStoreOwner with the home screen.
            val stationScreen = StationScreens(viewModelStoreOwner, navController, 0)
            Helpers.composable(stationGraph, "station_route", null, composableLambdaInstance(-900401359, true, stationScreen), 6)
            val stationFilterScreen = StationScreens(viewModelStoreOwner, navController, 1)
            Helpers.composable(stationGraph, "station_filter_route", null, composableLambdaInstance(1637984040, true, stationFilterScreen), 6)
            // The navArgument name must match the {stationId} placeholder in the route; navigating
            // to station_detail_route/42 then gives stationId the value 42.
            val stationDetailArguments = listOf(navArgument("stationId", EMPTY_STRING_ARG))
            val stationDetailScreen = MultiActionScreen(action5, action6, navigate2, navController, 15)
            Helpers.composable(
                stationGraph,
                "station_detail_route/{stationId}",
                stationDetailArguments,
                composableLambdaInstance(801189097, true, stationDetailScreen),
                4
            )
            graphBuilder.addDestination(stationGraph.build())

            val action7 = RouteAction(navController, 7)
            val action8 = RouteAction(navController, 8)
            val action9 = RouteAction(navController, 9)
            // third must be a no-argument function; it reaches the notifications screen, and any
            // other type fails this cast while the graph is built.
            val onLoadNotifications = third as Function0<*>
            val profileGraph = NavGraphBuilder(provider, "profile_route", "profile_graph")
            // Only the profile screen receives actions 7 to 9; the account, settings, support,
            // terms and single-notification routes get plain NavEntryContent entries.
            val profileScreen = MultiActionScreen(navController, action7, action8, action9, 14)
            Helpers.composable(profileGraph, "profile_route", null, composableLambdaInstance(713215961, true, profileScreen), 6)
            Helpers.composable(profileGraph, "account_details", null, composableLambdaInstance(-2056033648, true, NavEntryContent(navController, 15)), 6)
            Helpers.composable(profileGraph, "account_sign_out", null, composableLambdaInstance(2125323153, true, NavEntryContent(navController, 16)), 6)
            Helpers.composable(profileGraph, "account_delete", null, composableLambdaInstance(2011712658, true, NavEntryContent(navController, 17)), 6)
            Helpers.composable(profileGraph, "settings_route", null, composableLambdaInstance(1898102163, true, NavEntryContent(navController, 18)), 6)
            Helpers.composable(profileGraph, "profile_support_route", null, composableLambdaInstance(1784491668, true, NavEntryContent(navController, 19)), 6)
            Helpers.composable(profileGraph, "terms_and_conditions_route", null, composableLambdaInstance(1670881173, true, NavEntryContent(navController, 20)), 6)
            val notificationsScreen = ScreenWithAction(navController, onLoadNotifications, 4)
            Helpers.composable(profileGraph, "notifications_route", null, composableLambdaInstance(1557270678, true, notificationsScreen), 6)
            Helpers.composable(profileGraph, "notification_route", null, composableLambdaInstance(1443660183, true, NavEntryContent(navController, 21)), 6)
            // The profile graph starts at profile_route and holds nine destinations, all
            // registered before this build.
            graphBuilder.addDestination(profileGraph.build())

            val action10 = RouteAction(navController, 10)
            // The fueling graph is filled by FuelingGraph rather than a local builder; both its
            // route strings carry {stationId}, matched by the single stationId argument declared
            // here.
            Helpers.navigation(
                graphBuilder,
                "fueling_pumps/{stationId}",
                "fueling_graph/{stationId}",
                listOf(navArgument("stationId", EMPTY_STRING_ARG)),
                FuelingGraph(25, action10, navController),
                8
            )

            val action12 = RouteAction(navController, 12)
            val navigate3 = NavigateAction(navController, 3)
            // Like fueling, the food graph is filled by FoodGraph, here with no arguments, so its
            // routes take no values from the path.
            Helpers.navigation(graphBuilder, "food_route", "food_graph", null, FoodGraph(action12, navigate3, navController, 0), 12)

            val action13 = RouteAction(navController, 13)
            val action14 = RouteAction(navController, 14)
            // The car-wash screen gets action13 and action14; its discount, description and
            // use-code routes are plain entries.
            val carWashGraph = NavGraphBuilder(provider, "car_wash_route", "car_wash_graph")
            val carWashScreen = GraphScreenWithActions(navController, action13, action14)
            Helpers.composable(carWashGraph, "car_wash_route", null, composableLambdaInstance(878491281, true, carWashScreen), 6)
            Helpers.composable(carWashGraph, "discount_code_route", null, composableLambdaInstance(-38824888, true, NavEntryContent(navController, 0)), 6)
            Helpers.composable(carWashGraph, "car_wash_description_route", null, composableLambdaInstance(1451743817, true, NavEntryContent(navController, 1)), 6)
            // These names match the three placeholders of car_wash_use_code_route, so navigating
            // to car_wash_use_code_route/T/C/U sets car_wash_title to T, car_wash_code to C and
            // car_wash_code_url to U.
            val useCodeArguments = listOf(
                *arrayOf(
                    navArgument("car_wash_title", DEFAULT_ARG),
                    navArgument("car_wash_code", DEFAULT_ARG),
                    navArgument("car_wash_code_url", DEFAULT_ARG)
                )
            )
            Helpers.composable(
                carWashGraph,
                "car_wash_use_code_route/{car_wash_title}/{car_wash_code}/{car_wash_code_url}",
                useCodeArguments,
                composableLambdaInstance(-1352654774, true, NavEntryContent(navController, 2)),
                4
            )
            graphBuilder.addDestination(carWashGraph.build())

            // Offers is a one-destination graph whose start route is its only screen.
            val offersGraph = NavGraphBuilder(provider, "offers_route", "offers_graph")
            Helpers.composable(offersGraph, "offers_route", null, composableLambdaInstance(782892699, true, NavEntryContent(navController, 8)), 6)
            graphBuilder.addDestination(offersGraph.build())
            // Returns Unit; all results reach the caller through the destinations added to p.
            Unit
        }
    }
}
