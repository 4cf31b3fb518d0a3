package app.nav

import androidx.lifecycle.ViewModelStoreOwner
import app.collections.StateDeque
import app.content.FuelingArguments
import app.content.ScreenWithAction
import app.deeplink.DeepLinkConfig
import app.delegates.EventForwarder
import app.editor.StationEditor
import app.events.FocusCallback
import app.events.FocusEvent
import app.events.InputChange
import app.events.OffsetMapper
import app.focus.ListenerHolder
import app.food.FoodGraph
import app.fuel.FuelingGraph
import app.graphs.CarWashArguments
import app.graphs.GraphScreen
import app.graphs.GraphScreenWithActions
import app.home.HomeScreen
import app.layouts.MultiActionScreen
import app.navactions.NavigateAction
import app.navigation.NavArgumentBuilders
import app.navigation2.BackStackEntry
import app.navigation2.DeepLink
import app.navigation2.DeepLinkDslBuilder
import app.navigation2.GraphBuilder
import app.navigation2.HostController
import app.navigation2.NavBackStack
import app.onboarding.OnboardingScreen
import app.payment.PaymentHandler
import app.platform.FocusTargetWrapper
import app.routes.RouteAction
import app.routes.StationArguments
import app.routes.StationScreens
import app.runtime.ComposableContent
import app.signup.SignupArguments
import app.station.ui.StationId
import app.types.RefinerHolder
import app.ui.layout.ComposeHelpers
import app.ui2.LocaleHelper
import app.util.Helpers
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/** Several lambdas merged into one class; [caseIndex] selects the body that runs. */
class NavGraphLambda : Lambda<Any?>, (Any?) -> Any? {

    val caseIndex: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val loggedIn: Boolean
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
     * This constructor stores the same fields as the one above, with loggedIn and third swapped in
     * the argument list.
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
     * The value of caseIndex picks the body that runs. 0 handles a tap at a text offset, 1 pops
     * the back stack, 2 refreshes, and any other value builds the whole navigation graph. Each
     * body casts first, second, third and owner to its own types, so mismatched constructor
     * arguments fail with ClassCastException.
     */
    override fun invoke(p: Any?): Any? = when (caseIndex) {
        0 -> {
            val offset = (p as StationId).value
            val fieldState = first as FieldState
            val focusRequester = second as ListenerHolder
            // In this case loggedIn acts as a keyboard switch, and the keyboard event is only sent
            // when it is false.
            val showKeyboard = !loggedIn
            // An unfocused field only gets a focus request. The keyboard event is only sent to a
            // field that is already focused.
            if (!fieldState.isFocused()) {
                focusRequester.requestFocus()
            } else if (showKeyboard) {
                val focusTarget = fieldState.focusTarget
                if (focusTarget != null) {
                    val focusHolder = (focusTarget as FocusTargetWrapper).holder
                    // The event is sent only while the holder's reference is still set.
                    if (focusHolder.ref.get() != null) {
                        (focusHolder.callback as FocusCallback).send(FocusEvent.ShowKeyboard)
                    }
                }
            }
            // Checked again after the focus request above. If the field is still unfocused, the
            // tap ends here.
            if (fieldState.isFocused()) {
                // In Selection mode the offset goes to the editor as a selection instead of moving
                // the cursor.
                if (fieldState.mode() != InputMode.Selection) {
                    val layout = fieldState.selection()
                    if (layout != null) {
                        // The tap offset is mapped through the layout, then through the mapper in
                        // owner. The result becomes a collapsed range (start equals end), which
                        // places the cursor without selecting text.
                        val newCursorOffset = (owner as OffsetMapper).map(layout.map(offset, true))
                        val newInputValue = InputChange.copy(
                            fieldState.state.text,
                            null,
                            ComposeHelpers.range(newCursorOffset, newCursorOffset),
                            5
                        )
                        fieldState.onChange.invoke(newInputValue)
                        // Cursor mode is only switched on when the field has text. An empty field
                        // keeps its current mode.
                        if (fieldState.input.content.text.length > 0) {
                            fieldState.cursorMode.value = InputMode.Cursor
                        }
                    }
                } else {
                    (third as StationEditor).select(StationId(offset))
                }
            }
            Unit
        }
        1 -> {
            // Both flags are set before pop runs, so they already read true during the pop.
            val entry = p as BackStackEntry
            (first as Ref.BooleanRef).element = true
            (second as Ref.BooleanRef).element = true
            (third as NavBackStack).pop(entry, loggedIn, owner as StateDeque)
            Unit
        }
        2 -> {
            (first as RefinerHolder).refresh()
            null
        }
        else -> {
            // Each nested GraphBuilder takes the provider, a start route and its own route, and
            // the start route must be one of the routes composed into it. Every built graph is
            // added to graphBuilder's destinations.
            val graphBuilder = p as GraphBuilder
            val navController = second as HostController
            val onboardingAction = RouteAction(navController, 11)
            val provider = graphBuilder.route
            val onboardingGraph = GraphBuilder(provider, "onboarding_route", "onboarding_graph")
            val onboardingScreen = OnboardingScreen(onboardingAction, 3)
            Helpers.composable(onboardingGraph, "onboarding_route", null, ComposableContent(onboardingScreen, true, -348033210), 6)
            val destinations = graphBuilder.destinations
            destinations.add(onboardingGraph.build())

            // The same ViewModelStoreOwner is shared by the home and station screens.
            val viewModelStoreOwner = first as ViewModelStoreOwner
            val action15 = RouteAction(navController, 15)
            val navigate4 = NavigateAction(navController, 4)
            val action16 = RouteAction(navController, 16)
            val navigate5 = NavigateAction(navController, 5)
            val action17 = RouteAction(navController, 17)
            val action18 = RouteAction(navController, 18)
            val action19 = RouteAction(navController, 19)
            val homeGraph = GraphBuilder(provider, "home_route", "home_graph_route")
            val homeScreen = HomeScreen(viewModelStoreOwner, action15, action19, action16, navigate5, action17, navigate4, action18)
            Helpers.composable(homeGraph, "home_route", null, ComposableContent(homeScreen, true, -56980010), 6)
            destinations.add(homeGraph.build())

            val action20 = RouteAction(navController, 20)
            val action3 = RouteAction(navController, 3)
            // Logged-in users start this graph at login_route and everyone else at signup_route.
            // Both routes are registered below.
            val loginStart = if (loggedIn) "login_route" else "signup_route"
            val loginGraph = GraphBuilder(provider, loginStart, "login_graph_route")
            Helpers.composable(loginGraph, "login_route", null, ComposableContent(GraphScreen(navController, 5), true, 1893569162), 6)

            // Builds the deep link of the email confirmation screen
            val deepLinkConfig = DeepLinkConfig("exampleapp", 28)
            val deepLinkBuilder = DeepLinkDslBuilder()
            deepLinkConfig.invoke(deepLinkBuilder)
            val uriPattern = deepLinkBuilder.uriPattern
            // The deep link needs a uri pattern or an action. If both are null, an
            // IllegalStateException is thrown.
            if (uriPattern == null && deepLinkBuilder.action == null) {
                throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
            }
            val linkParts = deepLinkBuilder.builder
            if (uriPattern != null) {
                linkParts.uriPattern = uriPattern
            }
            val deepLinkAction = deepLinkBuilder.action
            if (deepLinkAction != null) {
                // When an action is given it must be non-empty, otherwise an
                // IllegalArgumentException is thrown.
                if (deepLinkAction.length <= 0) {
                    throw IllegalArgumentException("The NavDeepLink cannot have an empty action.")
                }
                linkParts.action = deepLinkAction
            }
            // The link carries only the uri pattern and action copied into linkParts above.
            val deepLinks = LocaleHelper.listOf(DeepLink(linkParts.uriPattern, linkParts.action, null))
            // These are the argument keys of email_sent_route. That route has no {} placeholders,
            // so they are not path segments.
            val emailSentArguments = LocaleHelper.listOf(
                arrayOf(
                    NavArgumentBuilders.navArgument("processId", SignupArguments.processId),
                    NavArgumentBuilders.navArgument("otp", SignupArguments.otp)
                )
            )
            Helpers.composableWithDeepLinks(
                loginGraph,
                "email_sent_route",
                emailSentArguments,
                deepLinks,
                ComposableContent(GraphScreen(navController, 6), true, 183710387)
            )
            Helpers.composable(loginGraph, "fill_information_route", null, ComposableContent(GraphScreen(navController, 7), true, 777199058), 6)
            val marketingScreen = GraphScreenWithActions(action3, navController, action20)
            Helpers.composable(loginGraph, "marketing_permission_route", null, ComposableContent(marketingScreen, true, 1370687729), 6)
            val signupScreen = ScreenWithAction(navController, action3, 1)
            Helpers.composable(loginGraph, "signup_route", null, ComposableContent(signupScreen, true, 1964176400), 6)
            destinations.add(loginGraph.build())

            val action4 = RouteAction(navController, 4)
            // Here owner must be an EventForwarder, while case 0 needs an OffsetMapper. One
            // instance serves only the case it was built for.
            val paymentHandler = PaymentHandler(6, navController, owner as EventForwarder)
            val paymentGraph = GraphBuilder(provider, "payment_list_route", "payment_graph")
            Helpers.composable(paymentGraph, "payment_list_route", null, ComposableContent(GraphScreen(navController, 9), true, 282528226), 6)
            Helpers.composable(paymentGraph, "payment_list_external_route", null, ComposableContent(GraphScreen(navController, 10), true, 1393441995), 6)
            val cardAddedScreen = ScreenWithAction(navController, paymentHandler, 2)
            Helpers.composable(paymentGraph, "payment_card_added_route", null, ComposableContent(cardAddedScreen, true, 1258859306), 6)
            Helpers.composable(paymentGraph, "payment_card_detail_route", null, ComposableContent(GraphScreen(navController, 11), true, 1124276617), 6)
            val cardAddScreen = ScreenWithAction(action4, navController, 3)
            Helpers.composable(paymentGraph, "payment_card_add_route", null, ComposableContent(cardAddScreen, true, 989693928), 6)
            Helpers.composable(paymentGraph, "payment_card_name_route", null, ComposableContent(GraphScreen(navController, 12), true, 855111239), 6)
            Helpers.composable(paymentGraph, "receipt_list_route", null, ComposableContent(GraphScreen(navController, 13), true, 720528550), 6)
            Helpers.composable(paymentGraph, "receipt_detail_route", null, ComposableContent(GraphScreen(navController, 14), true, 585945861), 6)
            destinations.add(paymentGraph.build())

            val action5 = RouteAction(navController, 5)
            val action6 = RouteAction(navController, 6)
            val navigate2 = NavigateAction(navController, 2)
            val stationGraph = GraphBuilder(provider, "station_route", "station_graph")
            val stationScreen = StationScreens(viewModelStoreOwner, navController, 0)
            Helpers.composable(stationGraph, "station_route", null, ComposableContent(stationScreen, true, -900401359), 6)
            val stationFilterScreen = StationScreens(viewModelStoreOwner, navController, 1)
            Helpers.composable(stationGraph, "station_filter_route", null, ComposableContent(stationFilterScreen, true, 1637984040), 6)
            // The name "stationId" must match the {stationId} placeholder in the route below.
            val stationDetailArguments = LocaleHelper.listOf(NavArgumentBuilders.navArgument("stationId", StationArguments.stationId))
            val stationDetailScreen = MultiActionScreen(action5, action6, navigate2, navController, 15)
            Helpers.composable(
                stationGraph,
                "station_detail_route/{stationId}",
                stationDetailArguments,
                ComposableContent(stationDetailScreen, true, 801189097),
                4
            )
            destinations.add(stationGraph.build())

            val action7 = RouteAction(navController, 7)
            val action8 = RouteAction(navController, 8)
            val action9 = RouteAction(navController, 9)
            // third is taken as a no-argument function and handed to the notifications screen.
            val onLoadNotifications = third as Function0<*>
            val profileGraph = GraphBuilder(provider, "profile_route", "profile_graph")
            val profileScreen = MultiActionScreen(navController, action7, action8, action9, 14)
            Helpers.composable(profileGraph, "profile_route", null, ComposableContent(profileScreen, true, 713215961), 6)
            Helpers.composable(profileGraph, "account_details", null, ComposableContent(GraphScreen(navController, 15), true, -2056033648), 6)
            Helpers.composable(profileGraph, "account_sign_out", null, ComposableContent(GraphScreen(navController, 16), true, 2125323153), 6)
            Helpers.composable(profileGraph, "account_delete", null, ComposableContent(GraphScreen(navController, 17), true, 2011712658), 6)
            Helpers.composable(profileGraph, "settings_route", null, ComposableContent(GraphScreen(navController, 18), true, 1898102163), 6)
            Helpers.composable(profileGraph, "profile_support_route", null, ComposableContent(GraphScreen(navController, 19), true, 1784491668), 6)
            Helpers.composable(profileGraph, "terms_and_conditions_route", null, ComposableContent(GraphScreen(navController, 20), true, 1670881173), 6)
            val notificationsScreen = ScreenWithAction(navController, onLoadNotifications, 4)
            Helpers.composable(profileGraph, "notifications_route", null, ComposableContent(notificationsScreen, true, 1557270678), 6)
            Helpers.composable(profileGraph, "notification_route", null, ComposableContent(GraphScreen(navController, 21), true, 1443660183), 6)
            destinations.add(profileGraph.build())

            val action10 = RouteAction(navController, 10)
            // The fueling and food graphs get their destinations from FuelingGraph and FoodGraph.
            // No local GraphBuilder is filled for them here. Both the start route and the graph
            // route carry {stationId}, which must match the argument name.
            Helpers.navigation(
                graphBuilder,
                "fueling_pumps/{stationId}",
                "fueling_graph/{stationId}",
                LocaleHelper.listOf(NavArgumentBuilders.navArgument("stationId", FuelingArguments.stationId)),
                FuelingGraph(25, action10, navController),
                8
            )

            val action12 = RouteAction(navController, 12)
            val navigate3 = NavigateAction(navController, 3)
            Helpers.navigation(graphBuilder, "food_route", "food_graph", null, FoodGraph(action12, navigate3, navController, 0), 12)

            val action13 = RouteAction(navController, 13)
            val action14 = RouteAction(navController, 14)
            val carWashGraph = GraphBuilder(provider, "car_wash_route", "car_wash_graph")
            val carWashScreen = GraphScreenWithActions(navController, action13, action14)
            Helpers.composable(carWashGraph, "car_wash_route", null, ComposableContent(carWashScreen, true, 878491281), 6)
            Helpers.composable(carWashGraph, "discount_code_route", null, ComposableContent(GraphScreen(navController, 0), true, -38824888), 6)
            Helpers.composable(carWashGraph, "car_wash_description_route", null, ComposableContent(GraphScreen(navController, 1), true, 1451743817), 6)
            // Each of these three names must match one placeholder in the route below.
            val useCodeArguments = LocaleHelper.listOf(
                arrayOf(
                    NavArgumentBuilders.navArgument("car_wash_title", CarWashArguments.title),
                    NavArgumentBuilders.navArgument("car_wash_code", CarWashArguments.code),
                    NavArgumentBuilders.navArgument("car_wash_code_url", CarWashArguments.codeUrl)
                )
            )
            Helpers.composable(
                carWashGraph,
                "car_wash_use_code_route/{car_wash_title}/{car_wash_code}/{car_wash_code_url}",
                useCodeArguments,
                ComposableContent(GraphScreen(navController, 2), true, -1352654774),
                4
            )
            destinations.add(carWashGraph.build())

            val offersGraph = GraphBuilder(provider, "offers_route", "offers_graph")
            Helpers.composable(offersGraph, "offers_route", null, ComposableContent(GraphScreen(navController, 8), true, 782892699), 6)
            destinations.add(offersGraph.build())
            Unit
        }
    }
}
