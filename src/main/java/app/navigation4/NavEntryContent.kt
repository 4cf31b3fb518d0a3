/*
 * Supplies the composable content for one navigation destination, chosen by a fixed screen index.
 * When invoked with a back stack entry and a Composer, it picks the screen for that index. Screens
 * that need a view model first get one from resolveViewModel. That method scopes the model to the
 * parent graph's back stack entry when the destination is nested, and otherwise to the current
 * ViewModelStoreOwner. Each screen then receives callback objects built from the same controller
 * and a number, and a few screens first read string arguments from the entry's bundle.
 */
package app.navigation4

import app.carwash.CarWashViewModel
import app.carwashcode.CarWashCodeCard
import app.carwashscreens.CarWashOptionsScreen
import app.ui.composables.CarWashScreen
import app.dispatch3.ServiceHolder
import app.encoders.FillInformationRoute
import app.onboarding.EmailSentScreen
import app.settings.AccountDeleteScreen
import app.settings.AccountDetailsScreen
import app.ui.composables.FuelingDeliveryNoteScreen
import app.navigation2.NavigationActions
import app.navigation2.RouteCallbacks
import app.navigation3.RouteNavigator
import app.onboarding.LoginUiState
import app.onboarding.LoginViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.payment3.PaymentViewModel
import app.payment3.ReceiptsViewModel
import app.paymentscreens.HelpRoute
import app.paymentscreens.PaymentReceiptRoute
import app.encoders.PaymentRoute
import app.encoders.ProfileRoute
import app.encoders.ReceiptRoute
import app.encoders.SupportRoute
import app.home.MessageScreens
import app.settings.InboxViewModel
import app.ui.composables.navigateToLogin
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.layout.callComposable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Implements the three-argument function type so one instance can serve as a destination's
 * content. screenIndex is fixed at construction, so a given instance always renders the same
 * screen.
 */
class NavEntryContent(
    val navActions: NavHostController,
    val screenIndex: Int
) : Lambda<Unit>(3), Function3<NavBackStackEntry, Composer, Int, Unit> {

    /**
     * Dispatches on screenIndex. Indices 0 to 20 each map to one screen, and any other value,
     * negative ones included, falls to the else branch and shows the notification detail screen.
     */
    fun renderEntry(
        entry: NavBackStackEntry,
        composer: Composer
    ) {
        val idx = screenIndex
        when (idx) {
            0 -> {
                val composerImpl = composer
                // Cases 0 and 1 resolve CarWashViewModel with the same group keys and no key
                // string, so when both destinations sit under the same parent graph they receive
                // the same instance from that graph's store.
                val vm = resolveViewModel(CarWashViewModel::class.java, entry, composerImpl, 959292471, 644959753, 644959827) as CarWashViewModel
                composerImpl.callComposable(8) { navigateToLogin(vm, NavigationActions(navActions, 4)) }
            }
            1 -> {
                val composerImpl = composer
                val vm = resolveViewModel(CarWashViewModel::class.java, entry, composerImpl, 959292471, 644959753, 644959827) as CarWashViewModel
                composerImpl.callComposable(8) { CarWashScreen(vm, NavigationActions(navActions, 5)) }
            }
            2 -> {
                // arguments can be null, in which case title, code and url are all null and are
                // passed on as such; the card takes code before title.
                val _args = entry.arguments
                val title = _args?.getString("car_wash_title")
                val code = _args?.getString("car_wash_code")
                val url = _args?.getString("car_wash_code_url")
                composer.callComposable(0) { CarWashCodeCard(NavigationActions(navActions, 6), code, title, url) }
            }
            3 -> {
                // No view model is resolved here; each of the three callbacks is built from the
                // same controller with its own number.
                composer.callComposable(0) { CarWashOptionsScreen(onDeliveryNoteNavigation = RouteCallbacks(navActions, 4), onFuelingCancelled = NavigationActions(navActions, 9), onBackNavigation = NavigationActions(navActions, 10)) }
            }
            4 -> {
                composer.callComposable(0) { FuelingDeliveryNoteScreen(onCloseNavigation = NavigationActions(navActions, 11)) }
            }
            5 -> {
                val composerImpl = composer
                val vm = resolveViewModel(LoginViewModel::class.java, entry, composerImpl, 1762839107, 1738067575, 1738067649) as LoginViewModel
                composerImpl.callComposable(8) { MessageScreens.signUpScreen(vm, NavigationActions(navActions, 12), NavigationActions(navActions, 13), NavigationActions(navActions, 14), NavigationActions(navActions, 15)) }
            }
            6 -> {
                val composerImpl = composer
                val vm = resolveViewModel(LoginViewModel::class.java, entry, composerImpl, 1762839107, 1738067575, 1738067649) as LoginViewModel
                val _args = entry.arguments
                // A missing bundle and a missing key both yield an empty string, which keeps the
                // block below from running.
                val processId = (_args?.getString("processId") ?: "")
                val otpVal = (_args?.getString("otp") ?: "")
                // The processId/otp arguments are cleared so they are applied to the state only once.
                if (processId.isNotEmpty() && otpVal.isNotEmpty()) {
                    // The keys are cleared even when the email check below skips the state update,
                    // so a link arriving after an email is set is dropped rather than kept for
                    // later.
                    _args?.putString("processId", "")
                    _args?.putString("otp", "")
                    @Suppress("UNCHECKED_CAST")
                    val stateFlow = vm.uiState as MutableStateFlow<LoginUiState>
                    // Only a state with no email yet takes the link values: with processId "p1"
                    // and otp "123456" and an empty email both are copied in, while a state that
                    // already has an email is left unchanged.
                    if (stateFlow.value.email.isEmpty() && otpVal.isNotEmpty()) {
                        // Read, copy and compareAndSet loop: if another writer changes the value
                        // between the read and the set, compareAndSet fails and the copy is
                        // rebuilt from the newer value, so that writer's change is not lost.
                        while (true) {
                            val current = stateFlow.value
                            // Builds the replacement through the generated copy helper, carrying
                            // otpVal and processId into the new state.
                            val updated = LoginUiState.`copy$default`(current, null, null, false, false, false, false, null, false, false, otpVal, null, processId, null, 30207)
                            if (stateFlow.compareAndSet(current, updated)) break
                        }
                    }
                }
                composerImpl.callComposable(64) { EmailSentScreen(vm, NavigationActions(navActions, 16), NavigationActions(navActions, 17)) }
            }
            7 -> {
                val composerImpl = composer
                val vm = resolveViewModel(LoginViewModel::class.java, entry, composerImpl, 1762839107, 1738067575, 1738067649) as LoginViewModel
                composerImpl.callComposable(64) { FillInformationRoute(viewModel = vm, onEmailSentNavigation = NavigationActions(navActions, 18), onFillInformationBackClick = NavigationActions(navActions, 19)) }
            }
            8 -> {
                composer.callComposable(0) { MessageScreens.OffersScreen(onBackClick = NavigationActions(navActions, 24)) }
            }
            9 -> {
                val composerImpl = composer
                val vm = resolveViewModel(PaymentViewModel::class.java, entry, composerImpl, 959292471, 644959753, 644959827) as PaymentViewModel
                // Cases 9 and 10 show the same card screen with the same view model class; they
                // differ only in enabled and in the numbers given to their callbacks.
                composerImpl.callComposable(64) { MessageScreens.PaymentCardScreen(viewModel = vm, onBackNavigation = NavigationActions(navActions, 25), onPaymentCardDetailNavigation = RouteCallbacks(navActions, 5), onPaymentCardAddedNavigation = NavigationActions(navActions, 26), enabled = false) }
            }
            10 -> {
                val composerImpl = composer
                val vm = resolveViewModel(PaymentViewModel::class.java, entry, composerImpl, 959292471, 644959753, 644959827) as PaymentViewModel
                composerImpl.callComposable(64) { MessageScreens.PaymentCardScreen(viewModel = vm, onBackNavigation = NavigationActions(navActions, 27), onPaymentCardDetailNavigation = RouteCallbacks(navActions, 6), onPaymentCardAddedNavigation = NavigationActions(navActions, 28), enabled = true) }
            }
            11 -> {
                val composerImpl = composer
                val vm = resolveViewModel(PaymentViewModel::class.java, entry, composerImpl, 959292471, 644959753, 644959827) as PaymentViewModel
                composerImpl.callComposable(64) { PaymentRoute(viewModel = vm, onBackNavigation = NavigationActions(navActions, 29), onCardNameNavigation = RouteNavigator(navActions, 0)) }
            }
            12 -> {
                val composerImpl = composer
                val vm = resolveViewModel(PaymentViewModel::class.java, entry, composerImpl, 959292471, 644959753, 644959827) as PaymentViewModel
                composerImpl.callComposable(64) { PaymentReceiptRoute(viewModel = vm, onBackNavigation = RouteNavigator(navActions, 2), onCardNamed = RouteNavigator(navActions, 3)) }
            }
            13 -> {
                val composerImpl = composer
                // Cases 13 and 14 resolve ReceiptsViewModel with the same keys, so under a shared
                // parent graph the list and detail screens work on one instance.
                val vm = resolveViewModel(ReceiptsViewModel::class.java, entry, composerImpl, 959292471, 644959753, 644959827) as ReceiptsViewModel
                composerImpl.callComposable(64) { ReceiptRoute(viewModel = vm, onBackNavigation = RouteNavigator(navActions, 4), onReceiptDetailNavigation = RouteNavigator(navActions, 5)) }
            }
            14 -> {
                val composerImpl = composer
                val vm = resolveViewModel(ReceiptsViewModel::class.java, entry, composerImpl, 959292471, 644959753, 644959827) as ReceiptsViewModel
                composerImpl.callComposable(64) { ServiceHolder.ReceiptDetailRoute(viewModel = vm, onBackNavigation = RouteNavigator(navActions, 6)) }
            }
            15 -> {
                // Cases 15 and 17 hand the whole controller to the screen instead of prebuilt
                // callbacks.
                composer.callComposable(0) { AccountDetailsScreen(navActions) }
            }
            16 -> {
                composer.callComposable(0) { ProfileRoute(onBackNavigation = RouteNavigator(navActions, 15)) }
            }
            17 -> {
                // account_delete: the confirmation on AccountDeleteViewModel (the call's shape is
                // modifier, view model, back; the support screen takes no view model).
                composer.callComposable(0) { AccountDeleteScreen(navActions) }
            }
            18 -> {
                composer.callComposable(0) { MessageScreens.SettingsRoute(onBackClick = RouteNavigator(navActions, 17)) }
            }
            19 -> {
                // profile_support_route: the support screen (modifier, back).
                composer.callComposable(0) { SupportRoute(onBackClick = RouteNavigator(navActions, 18)) }
            }
            20 -> {
                composer.callComposable(0) { HelpRoute(onBackNavigation = RouteNavigator(navActions, 19)) }
            }
            else -> {
                val composerImpl = composer
                // The else branch is the only one using this group key triple, paired with
                // InboxViewModel.
                val vm = resolveViewModel(InboxViewModel::class.java, entry, composerImpl, -1309836285, -1149281495, -1149281421) as InboxViewModel
                composerImpl.callComposable(8) { MessageScreens.NotificationDetailScreen(vm, RouteNavigator(navActions, 21)) }
            }
        }
    }

    // Creates the view model in the entry's own store, or in the back stack entry of the
    // parent graph's route when the destination has a parent, so nested screens share it.
    private fun resolveViewModel(
        modelClass: Class<out ViewModel>,
        entry: NavBackStackEntry,
        composer: Composer,
        entryGroupKey: Int,
        routeGroupKey: Int,
        parentGroupKey: Int
    ): ViewModel {
        // Composer.Empty is the sentinel that rememberedValue returns when nothing has been stored
        // in the slot yet; it is compared by identity below.
        val empty = Composer.Empty
        // Group starts and ends must stay matched on both branches. The no-parent branch opens
        // four groups and closes four. The parent branch closes the route group early, opens
        // parent, factory and extras groups, and closes everything still open at the end.
        composer.startReplaceableGroup(entryGroupKey)
        val parent = entry.destination.parent
        val parentRoute = parent?.route
        composer.startReplaceableGroup(routeGroupKey)
        val viewModel: ViewModel
        if (parentRoute == null) {
            composer.startReplaceableGroup(1890788296)
            // A missing owner is an error rather than a fallback, since there is no store to hold
            // the view model.
            val owner: ViewModelStoreOwner = composer.callComposable(0) { LocalViewModelStoreOwner.current }
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            // Only a NavBackStackEntry owner gets a HiltViewModelFactory; for any other owner the
            // factory is null and viewModel() uses the owner's default factory.
            val factory = composer.callComposable(0) { if (owner is NavBackStackEntry) HiltViewModelFactory(LocalContext.current, owner) else null }
            composer.startReplaceableGroup(1729797275)
            // Owners without a default factory contribute no creation extras, so the model is
            // created from CreationExtras.Empty.
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            // The key is null, so the model is stored under a default key derived from its class,
            // and a second request for the same class in the same store returns the existing
            // instance.
            viewModel = composer.callComposable(0) { @Suppress("UNCHECKED_CAST") viewModel(modelClass as Class<ViewModel>, owner, null, factory, extras) }
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        } else {
            // Closes the route group opened above before opening the parent group, so the
            // remembered parent entry gets its own slot.
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(parentGroupKey)
            // The parent entry is looked up again on first composition or when entry differs from
            // the previous composition; otherwise the stored result is reused, sparing a back
            // stack search on each recomposition.
            val entryChanged = composer.changed(entry)
            var remembered = composer.rememberedValue()
            if (entryChanged || remembered === empty) {
                // getBackStackEntry throws when no entry with that route is on the back stack, so
                // a nested destination can only be shown while its parent graph's entry is
                // present.
                remembered = navActions.getBackStackEntry(parentRoute)
                composer.updateRememberedValue(remembered)
            }
            val parentEntry = remembered as NavBackStackEntry
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(1890788296)
            // Here the factory is always Hilt's, built for the parent entry.
            val factory = composer.callComposable(0) { HiltViewModelFactory(LocalContext.current, parentEntry) }
            composer.startReplaceableGroup(1729797275)
            val extras = if (parentEntry is HasDefaultViewModelProviderFactory) parentEntry.defaultViewModelCreationExtras else CreationExtras.Empty
            // Held in the parent entry's store, the instance outlives this destination, lasts as
            // long as the parent graph's entry, and is shared with sibling screens that request
            // the same class.
            viewModel = composer.callComposable(0) { @Suppress("UNCHECKED_CAST") viewModel(modelClass as Class<ViewModel>, parentEntry, null, factory, extras) }
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // This last close ends entryGroupKey, because the route group was already closed
            // before the parent group opened.
            composer.endReplaceableGroup()
        }
        // Callers cast the result to the class they passed in, so modelClass and the cast must
        // name the same type or the cast fails.
        return viewModel
    }

    /**
     * changed is not forwarded, because renderEntry takes only the entry and the composer.
     */
    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        renderEntry(entry, composer)
    }
}
