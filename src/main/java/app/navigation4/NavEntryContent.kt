package app.navigation4

import app.accountscreens.DeleteCardDialog
import app.accountscreens.EmailVerificationRoute
import app.accountscreens.PaymentRoute
import app.accountscreens.ProfileRoute
import app.accountscreens.ReceiptRoute
import app.carwash.CarWashViewModel
import app.carwashcode.CarWashCodeCard
import app.carwashscreens.CarWashOptionsScreen
import app.carwashscreens.CarWashScreen
import app.dispatch3.ServiceHolder
import app.navigation2.NavControllerAction
import app.navigation2.NavControllerHandler
import app.navigation3.RouteNavigator
import app.onboarding.LoginViewModel
import app.payment3.PaymentViewModel
import app.payment3.ReceiptsViewModel
import app.paymentscreens.HelpRoute
import app.paymentscreens.PaymentReceiptRoute
import app.paymentscreens.SupportRoute
import app.screens.NotificationDetailScreen
import app.screens.OffersScreen
import app.screens.PaymentCardScreen
import app.screens.SettingsRoute
import app.screens.signUpScreen
import app.settings.InboxViewModel
import app.ui.composables.PumpStationTitle
import app.ui.composables.navigateToLogin
import M.m_2
import M.n_2
import U1.r_2
import U3.v_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.gms.internal.measurement.F1_2
import kotlin.jvm.internal.Lambda
import app.startup2.j_2

/**
 * Renders one navigation destination, chosen by screenIndex, as a three-argument lambda; each
 * instance is built with a fixed index and so always draws the same screen.
 */
class NavEntryContent(
    val navActions: r_2,
    val screenIndex: Int
) : Lambda<Unit>(3), Function3<U1.l_2, n_2, Int, Unit> {

    fun renderEntry(
        entry: U1.l_2,
        composer: n_2
    ) {
        val idx = screenIndex
        when (idx) {
            0 -> {
                val composerImpl = composer as M.r_2
                // Indices 0 and 1 both resolve CarWashViewModel with the same keys, so when the
                // destination has a parent graph the two screens get one shared instance.
                val vm = resolveViewModel(CarWashViewModel::class.java, entry, composerImpl, 959292471, 644959753, 644959827) as CarWashViewModel
                navigateToLogin(vm, NavControllerAction(navActions, 4), composerImpl, 8)
            }
            1 -> {
                val composerImpl = composer as M.r_2
                val vm = resolveViewModel(CarWashViewModel::class.java, entry, composerImpl, 959292471, 644959753, 644959827) as CarWashViewModel
                CarWashScreen(vm, NavControllerAction(navActions, 5), composerImpl, 8)
            }
            2 -> {
                // The arguments bundle may be null, in which case code, title and url are all
                // passed on as null.
                val _args = entry.f
                val title = _args?.getString("car_wash_title")
                val code = _args?.getString("car_wash_code")
                val url = _args?.getString("car_wash_code_url")
                CarWashCodeCard(NavControllerAction(navActions, 6), code, title, url, composer, 0)
            }
            3 -> {
                CarWashOptionsScreen(null, null, NavControllerHandler(navActions, 4), NavControllerAction(navActions, 9), NavControllerAction(navActions, 10), composer, 0, 3)
            }
            4 -> {
                PumpStationTitle(null, null, NavControllerAction(navActions, 11), composer, 0, 3)
            }
            5 -> {
                val composerImpl = composer as M.r_2
                val vm = resolveViewModel(LoginViewModel::class.java, entry, composerImpl, 1762839107, 1738067575, 1738067649) as LoginViewModel
                signUpScreen(vm, NavControllerAction(navActions, 12), NavControllerAction(navActions, 13), NavControllerAction(navActions, 14), NavControllerAction(navActions, 15), composerImpl, 8, 0)
            }
            6 -> {
                val composerImpl = composer as M.r_2
                val vm = resolveViewModel(LoginViewModel::class.java, entry, composerImpl, 1762839107, 1738067575, 1738067649) as LoginViewModel
                val _args = entry.f
                // Missing arguments become empty strings, so the check below treats absent and
                // already-cleared values the same way.
                val processId = (_args?.getString("processId") ?: "")
                val otpVal = (_args?.getString("otp") ?: "")
                // The processId/otp arguments are cleared so they are applied to the state only once.
                if (processId.isNotEmpty() && otpVal.isNotEmpty()) {
                    _args?.putString("processId", "")
                    _args?.putString("otp", "")
                    val stateFlow = vm.uiStateFlow
                    // The otp and processId are copied into the state only while the state has no
                    // email yet; a state that already holds an email is left untouched.
                    if (stateFlow.value.email.isEmpty() && otpVal.isNotEmpty()) {
                        // Retries until the compare-and-set succeeds, so an update made to the
                        // state in between is not overwritten by a stale copy.
                        while (true) {
                            val current = stateFlow.value
                            val updated = current.copy(otp = otpVal, processId = processId)
                            if (stateFlow.compareAndSet(current, updated)) break
                        }
                    }
                }
                // Rendered after the argument handling, so the screen sees the otp and processId
                // in the state on its first frame.
                ServiceHolder.SignupScreen(null, vm, NavControllerAction(navActions, 16), NavControllerAction(navActions, 17), composerImpl, 64, 1)
            }
            7 -> {
                val composerImpl = composer as M.r_2
                val vm = resolveViewModel(LoginViewModel::class.java, entry, composerImpl, 1762839107, 1738067575, 1738067649) as LoginViewModel
                DeleteCardDialog(null, vm, NavControllerAction(navActions, 18), NavControllerAction(navActions, 19), composerImpl, 64, 1)
            }
            8 -> {
                OffersScreen(null, NavControllerAction(navActions, 24), composer, 0, 1)
            }
            9 -> {
                val composerImpl = composer as M.r_2
                val vm = resolveViewModel(PaymentViewModel::class.java, entry, composerImpl, 959292471, 644959753, 644959827) as PaymentViewModel
                PaymentCardScreen(null, vm, NavControllerAction(navActions, 25), NavControllerHandler(navActions, 5), NavControllerAction(navActions, 26), false, composerImpl, 64, 33)
            }
            10 -> {
                val composerImpl = composer as M.r_2
                val vm = resolveViewModel(PaymentViewModel::class.java, entry, composerImpl, 959292471, 644959753, 644959827) as PaymentViewModel
                PaymentCardScreen(null, vm, NavControllerAction(navActions, 27), NavControllerHandler(navActions, 6), NavControllerAction(navActions, 28), true, composerImpl, 196672, 1)
            }
            11 -> {
                val composerImpl = composer as M.r_2
                val vm = resolveViewModel(PaymentViewModel::class.java, entry, composerImpl, 959292471, 644959753, 644959827) as PaymentViewModel
                PaymentRoute(null, vm, NavControllerAction(navActions, 29), RouteNavigator(navActions, 0), composerImpl, 64, 1)
            }
            12 -> {
                val composerImpl = composer as M.r_2
                val vm = resolveViewModel(PaymentViewModel::class.java, entry, composerImpl, 959292471, 644959753, 644959827) as PaymentViewModel
                PaymentReceiptRoute(null, vm, RouteNavigator(navActions, 2), RouteNavigator(navActions, 3), composerImpl, 64, 1)
            }
            13 -> {
                val composerImpl = composer as M.r_2
                val vm = resolveViewModel(ReceiptsViewModel::class.java, entry, composerImpl, 959292471, 644959753, 644959827) as ReceiptsViewModel
                ReceiptRoute(null, vm, RouteNavigator(navActions, 4), RouteNavigator(navActions, 5), composerImpl, 64, 1)
            }
            14 -> {
                val composerImpl = composer as M.r_2
                val vm = resolveViewModel(ReceiptsViewModel::class.java, entry, composerImpl, 959292471, 644959753, 644959827) as ReceiptsViewModel
                ServiceHolder.ReceiptDetailRoute(null, vm, RouteNavigator(navActions, 6), composerImpl, 64, 1)
            }
            15 -> {
                ServiceHolder.PaymentOptionsRoute(null, RouteNavigator(navActions, 12), RouteNavigator(navActions, 13), RouteNavigator(navActions, 14), null, composer, 0, 17)
            }
            16 -> {
                ProfileRoute(null, null, RouteNavigator(navActions, 15), composer, 0, 3)
            }
            17 -> {
                SupportRoute(null, null, RouteNavigator(navActions, 16), composer, 0, 3)
            }
            18 -> {
                SettingsRoute(null, RouteNavigator(navActions, 17), null, composer, 0, 5)
            }
            19 -> {
                EmailVerificationRoute(null, RouteNavigator(navActions, 18), composer, 0, 1)
            }
            20 -> {
                HelpRoute(null, RouteNavigator(navActions, 19), composer, 0, 1)
            }
            else -> {
                val composerImpl = composer as M.r_2
                // Passes its own three keys, unlike the car wash, payment and receipts screens,
                // which share one set.
                val vm = resolveViewModel(InboxViewModel::class.java, entry, composerImpl, -1309836285, -1149281495, -1149281421) as InboxViewModel
                NotificationDetailScreen(vm, RouteNavigator(navActions, 21), composerImpl, 8)
            }
        }
    }

    // Creates the view model in the entry's own store, or in the back stack entry of the
    // parent graph's route when the destination has a parent, so nested screens share it.
    private fun resolveViewModel(
        modelClass: Class<out ViewModel>,
        entry: U1.l_2,
        composer: M.r_2,
        entryGroupKey: Int,
        routeGroupKey: Int,
        parentGroupKey: Int
    ): ViewModel {
        val empty = m_2.d
        composer.W(entryGroupKey)
        val parent = entry.e.e
        val parentRoute = parent?.k
        composer.W(routeGroupKey)
        val viewModel: ViewModel
        // Without a parent route the view model lives in the owner taken from the composition;
        // with one, it lives in the parent graph's back stack entry and is shared by every screen
        // under that graph.
        if (parentRoute == null) {
            composer.W(1890788296)
            val owner: ViewModelStoreOwner = Q1.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = v_2.o(owner, composer)
            composer.W(1729797275)
            // Owners without a default factory get the fallback extras instead of their own
            // creation extras.
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else P1.a_2.b
            viewModel = k5.b_2.i0(modelClass, owner, factory, extras, composer)
            F1_2.x(composer, false, false, false, false)
        } else {
            composer.u(false)
            composer.W(parentGroupKey)
            val entryChanged = composer.h(entry)
            var remembered = composer.L()
            // The parent entry is looked up again only when the entry changes or nothing is
            // remembered yet; other recompositions reuse the remembered parent entry.
            if (entryChanged || remembered === empty) {
                remembered = navActions.f(parentRoute)
                composer.i0(remembered)
            }
            // The cast fails if the remembered value is not a back stack entry.
            val parentEntry = remembered as U1.l_2
            composer.u(false)
            composer.W(1890788296)
            val factory = v_2.o(parentEntry, composer)
            composer.W(1729797275)
            val extras = if (parentEntry is HasDefaultViewModelProviderFactory) parentEntry.defaultViewModelCreationExtras else P1.a_2.b
            viewModel = k5.b_2.i0(modelClass, parentEntry, factory, extras, composer)
            j_2.n(composer, false, false, false)
        }
        return viewModel
    }

    /**
     * The changed flags are ignored, so every call renders the entry in full.
     */
    override fun invoke(entry: U1.l_2, composer: n_2, changed: Int) {
        renderEntry(entry, composer)
    }
}
